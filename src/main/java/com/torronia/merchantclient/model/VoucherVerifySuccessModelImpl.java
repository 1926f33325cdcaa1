/*
 * Runs the voucher-verify-success query by posting the map to
 * PathConstant.VOUCHER_VERIFY_SUCCESS_URL through postJson on the inherited client's builder, with
 * the transformer and callback unchanged.
 */
package com.torronia.merchantclient.model;

import com.ry.common.utils.base.BaseModel;
import com.ry.common.utils.network.callback.ResponseJsonCallBack;
import com.torronia.resource.PathConstant;

import java.util.Map;

import rx.Observable;

public class VoucherVerifySuccessModelImpl extends BaseModel implements VoucherVerifySuccessModel {
    
    @Override
    public void queryVoucherInfo(Map<String, Object> map, Observable.Transformer transformer, ResponseJsonCallBack callBack) {
        mRetrofitClient.builder().postJson(PathConstant.VOUCHER_VERIFY_SUCCESS_URL,map,transformer,callBack);
    }
}
