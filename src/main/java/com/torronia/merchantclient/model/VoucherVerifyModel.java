/*
 * Declares the voucher calls; only verifyVoucher takes the map, transformer and callback needed
 * for a request.
 */
package com.torronia.merchantclient.model;

import com.ry.common.utils.network.callback.ResponseJsonCallBack;

import java.util.Map;

import rx.Observable;

public interface VoucherVerifyModel {
    void queryVoucherInfo();

    void verifyVoucher(Map<String, Object> map, Observable.Transformer transformer, ResponseJsonCallBack callBack);
}
