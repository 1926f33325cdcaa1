/*
 * Declares the login call: a parameter map sent with a caller's Rx transformer and JSON callback.
 */
package com.torronia.merchantclient.model;

import com.ry.common.utils.network.callback.ResponseJsonCallBack;

import java.util.Map;

import rx.Observable;

public interface LoginModel {
    void login(Map<String, Object> map, Observable.Transformer transformer, ResponseJsonCallBack callBack);
}
