/*
 * Logs in by posting the map to PathConstant.LOGIN_URL through postJson on the builder of
 * mRetrofitClient, inherited from BaseModel, passing the transformer and callback through
 * unchanged.
 */
package com.torronia.merchantclient.model;

import com.ry.common.utils.base.BaseModel;
import com.ry.common.utils.network.callback.ResponseJsonCallBack;
import com.torronia.resource.PathConstant;

import java.util.Map;

import rx.Observable;

public class LoginModelImpl extends BaseModel implements LoginModel {
    @Override
    public void login(Map<String, Object> map, Observable.Transformer transformer, ResponseJsonCallBack callBack) {
        mRetrofitClient.builder().postJson(PathConstant.LOGIN_URL, map, transformer, callBack);
    }
}
