/*
 * Declares one call that sends a verify-code parameter map with a caller's Rx transformer and JSON
 * callback.
 */
package com.torronia.merchantclient.model;

import com.ry.common.utils.network.callback.ResponseJsonCallBack;

import java.util.Map;

import rx.Observable;

public interface InputVerifyModel {
    void verifyCode(Map<String,Object> maps, Observable.Transformer transformer, ResponseJsonCallBack callBack);
}
