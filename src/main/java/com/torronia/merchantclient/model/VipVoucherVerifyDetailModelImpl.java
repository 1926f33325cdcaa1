/*
 * Queries VIP voucher details by posting the map to PathConstant.VIP_VOUCHER_VERIFY_DETAIL_URL via
 * postJson on the inherited client's builder; the transformer and callback pass through unchanged.
 */
package com.torronia.merchantclient.model;

import com.ry.common.utils.base.BaseModel;
import com.ry.common.utils.network.callback.ResponseJsonCallBack;
import com.torronia.resource.PathConstant;

import java.util.Map;

import rx.Observable;

public class VipVoucherVerifyDetailModelImpl extends BaseModel implements VipVoucherVerifyDetailModel {
    @Override
    public void queryVipVoucherInfo(Map<String, Object> map, Observable.Transformer transformer, ResponseJsonCallBack callBack) {
        mRetrofitClient.builder().postJson(PathConstant.VIP_VOUCHER_VERIFY_DETAIL_URL,map,transformer,callBack);
    }
}
