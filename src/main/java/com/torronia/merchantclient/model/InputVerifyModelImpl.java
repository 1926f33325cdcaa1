/*
 * Sends the verify-code request by handing the map, transformer and callback unchanged to postJson
 * on the builder of mRetrofitClient, inherited from BaseModel, with the path fixed to
 * PathConstant.VERIFY_CODE_URL; the class adds no fields.
 */
package com.torronia.merchantclient.model;

import com.ry.common.utils.base.BaseModel;
import com.ry.common.utils.network.callback.ResponseJsonCallBack;
import com.torronia.resource.PathConstant;

import java.util.Map;

import rx.Observable;

public class InputVerifyModelImpl extends BaseModel implements InputVerifyModel {
    @Override
    public void verifyCode(Map<String, Object> maps, Observable.Transformer transformer, ResponseJsonCallBack callBack) {
        mRetrofitClient.builder().postJson(PathConstant.VERIFY_CODE_URL,maps,transformer,callBack);
    }
}
