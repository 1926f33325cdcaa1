/*
 * Loads the verified list by posting the raw map to PathConstant.VERIFIED_LIST_URL through
 * postJson on the inherited client's builder, passing the transformer and callback on unchanged.
 */
package com.torronia.merchantclient.model;

import com.ry.common.utils.base.BaseModel;
import com.ry.common.utils.network.callback.ResponseJsonCallBack;
import com.torronia.resource.PathConstant;

import java.util.Map;

import rx.Observable;

public class VerifiedListFragmentModelImpl extends BaseModel implements VerifiedListFragmentModel {
    @Override
    public void loadVerifiedList(Map map, Observable.Transformer transformer, ResponseJsonCallBack callBack) {
        mRetrofitClient.builder().postJson(PathConstant.VERIFIED_LIST_URL, map, transformer, callBack);
    }
}
