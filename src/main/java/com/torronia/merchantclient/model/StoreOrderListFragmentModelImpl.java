/*
 * Sends store order requests on the inherited mRetrofitClient. Both methods use postJson and
 * differ only in their fixed PathConstant path.
 */
package com.torronia.merchantclient.model;

import com.ry.common.utils.base.BaseModel;
import com.ry.common.utils.network.callback.ResponseJsonCallBack;
import com.torronia.resource.PathConstant;

import java.util.Map;

import rx.Observable;

public class StoreOrderListFragmentModelImpl extends BaseModel implements StoreOrderListFragmentModel {
    @Override
    public void loadOrderList(Map map, Observable.Transformer transformer, ResponseJsonCallBack callBack) {
        mRetrofitClient.builder().postJson(PathConstant.STORE_ORDER_LIST_URL, map, transformer, callBack);
    }

    /**
     * Posts to ORDER_SIGN_FINISH_URL. Which order gets marked depends only on what the caller put
     * in the map, since nothing is added here.
     */
    @Override
    public void markOrderFinished(Map map, Observable.Transformer transformer, ResponseJsonCallBack callBack) {
        mRetrofitClient.builder().postJson(PathConstant.ORDER_SIGN_FINISH_URL, map, transformer, callBack);
    }
}
