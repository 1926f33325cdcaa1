/*
 * Declares the verified list request: a raw parameter map, an Rx transformer and a JSON callback.
 */
package com.torronia.merchantclient.model;

import com.ry.common.utils.network.callback.ResponseJsonCallBack;

import java.util.Map;

import rx.Observable;

public interface VerifiedListFragmentModel {
    void loadVerifiedList(Map map, Observable.Transformer transformer, ResponseJsonCallBack callBack);
}
