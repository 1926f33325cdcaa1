/*
 * Declares the merchant-info fetch for the main page, taking a parameter map, Rx transformer and
 * JSON callback.
 */
package com.torronia.merchantclient.model;

import com.ry.common.utils.network.callback.ResponseJsonCallBack;

import java.util.Map;

import rx.Observable;

public interface MainPageModel {

    void getMerchantInfo(Map<String, Object> map,
                         Observable.Transformer transformer, ResponseJsonCallBack callBack);
}
