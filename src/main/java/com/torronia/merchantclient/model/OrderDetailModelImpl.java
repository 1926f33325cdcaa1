/*
 * Implements the order-detail requests on the inherited mRetrofitClient. queryVoucherInfo posts to
 * the fixed PathConstant.ORDER_DETAIL_URL, while both commonExecute overloads post to whatever url
 * the caller passes. The two overloads differ only in which builder method they use.
 */
package com.torronia.merchantclient.model;

import com.torronia.merchantclient.bean.OrderDetailBean;
import com.ry.common.utils.base.BaseModel;
import com.ry.common.utils.network.callback.ResponseJsonCallBack;
import com.ry.common.utils.network.callback.ResponseStringCallBack;
import com.torronia.resource.PathConstant;

import java.util.Map;

import rx.Observable;

public class OrderDetailModelImpl extends BaseModel implements OrderDetailModel {
    @Override
    public void queryVoucherInfo(Map<String, Object> map, Observable.Transformer transformer, ResponseJsonCallBack<OrderDetailBean> callBack) {
        mRetrofitClient.builder().postJson(PathConstant.ORDER_DETAIL_URL, map, transformer, callBack);
    }

    /**
     * Goes through postString rather than postJson, to match the ResponseStringCallBack that this
     * overload receives.
     */
    @Override
    public void commonExecute(String url, Map<String, Object> map, Observable.Transformer transformer, ResponseStringCallBack callBack) {
        mRetrofitClient.builder().postString(url, map, transformer, callBack);
    }

    /**
     * Uses the same caller-chosen url as the string overload but goes through postJson. Nothing
     * here checks the url, so the caller must supply one the client accepts.
     */
    @Override
    public void commonExecute(String url, Map<String, Object> map, Observable.Transformer transformer, ResponseJsonCallBack callBack) {
        mRetrofitClient.builder().postJson(url, map, transformer, callBack);
    }
}
