/*
 * Declares the voucher-verify-success query, taking a parameter map, an Rx transformer and a JSON
 * callback.
 */
package com.torronia.merchantclient.model;

import com.ry.common.utils.network.callback.ResponseJsonCallBack;

import java.util.Map;

import rx.Observable;

public interface VoucherVerifySuccessModel {
    void queryVoucherInfo(Map<String, Object> map, Observable.Transformer transformer, ResponseJsonCallBack callBack);
}
