/*
 * Declares the voucher detail query: a parameter map, an Rx transformer and a JSON callback.
 */
package com.torronia.merchantclient.model;

import com.ry.common.utils.network.callback.ResponseJsonCallBack;

import java.util.Map;

import rx.Observable;

public interface VoucherVerifyDetailModel {
    void queryVoucherInfo(Map<String, Object> map, Observable.Transformer transformer, ResponseJsonCallBack callBack);
}
