/*
 * Fetches merchant info by posting the map to PathConstant.MERCHANT_INFO_URL with postJson on the
 * inherited client's builder; the class adds no fields, and the transformer and callback go
 * through unchanged.
 */
package com.torronia.merchantclient.model;

import com.ry.common.utils.base.BaseModel;
import com.ry.common.utils.network.callback.ResponseJsonCallBack;
import com.torronia.resource.PathConstant;

import java.util.Map;

import rx.Observable;

public class MainPageModelImpl extends BaseModel implements MainPageModel {
    @Override
    public void getMerchantInfo(Map<String, Object> map,
                                Observable.Transformer transformer, ResponseJsonCallBack callBack) {
        mRetrofitClient.builder().postJson(PathConstant.MERCHANT_INFO_URL, map, transformer, callBack);
    }
}
