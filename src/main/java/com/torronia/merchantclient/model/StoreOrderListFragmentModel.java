/*
 * Declares the two store order requests, loading the order list and marking an order finished,
 * each sent with a caller-built map.
 */
package com.torronia.merchantclient.model;

import com.ry.common.utils.network.callback.ResponseJsonCallBack;

import java.util.Map;

import rx.Observable;

public interface StoreOrderListFragmentModel {
    void loadOrderList(Map map, Observable.Transformer transformer, ResponseJsonCallBack callBack);
    void markOrderFinished(Map map, Observable.Transformer transformer, ResponseJsonCallBack callBack);
}
