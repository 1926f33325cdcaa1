/*
 * Declares the order-detail calls: a voucher query whose callback is typed to OrderDetailBean, and
 * a commonExecute that posts to any caller-given URL. commonExecute is overloaded by callback
 * type, and Java picks the overload from the callback's static type.
 */
package com.torronia.merchantclient.model;

import com.torronia.merchantclient.bean.OrderDetailBean;
import com.ry.common.utils.network.callback.ResponseJsonCallBack;
import com.ry.common.utils.network.callback.ResponseStringCallBack;

import java.util.Map;

import rx.Observable;

public interface OrderDetailModel {
    void queryVoucherInfo(Map<String, Object> map, Observable.Transformer transformer, ResponseJsonCallBack<OrderDetailBean> callBack);

    //基本请求体
    void commonExecute(String url, Map<String, Object> map, Observable.Transformer transformer, ResponseStringCallBack callBack);

    //基本请求体
    void commonExecute(String url, Map<String, Object> map, Observable.Transformer transformer, ResponseJsonCallBack callBack);
}
