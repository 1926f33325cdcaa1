/*
 * Declares the product stock list request, taking a raw parameter map, an Rx transformer and a
 * JSON callback.
 */
package com.torronia.merchantclient.model;

import com.ry.common.utils.network.callback.ResponseJsonCallBack;

import java.util.Map;

import rx.Observable;

public interface ProductStockModel {
    void requestProductStockList(Map map, Observable.Transformer transformer,ResponseJsonCallBack callBack);
}
