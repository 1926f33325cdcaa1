/*
 * Declares the VIP voucher calls; only verifyVoucher takes a map, transformer and callback for a
 * request.
 */
package com.torronia.merchantclient.model;

import com.ry.common.utils.network.callback.ResponseJsonCallBack;

import java.util.Map;

import rx.Observable;

public interface VipVoucherVerifyModel {
    void queryVoucherInfo();

    void verifyVoucher(Map<String, Object> map, Observable.Transformer transformer, ResponseJsonCallBack callBack);
}
