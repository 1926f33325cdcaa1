/*
 * Verifies VIP vouchers: verifyVoucher posts the map to PathConstant.VIP_VOUCHER_VERIFY_URL
 * through postJson on the inherited mRetrofitClient, handing the transformer and callback on
 * unchanged.
 */
package com.torronia.merchantclient.model;

import com.ry.common.utils.base.BaseModel;
import com.ry.common.utils.network.callback.ResponseJsonCallBack;
import com.torronia.resource.PathConstant;

import java.util.Map;

import rx.Observable;

public class VipVoucherVerifyModelImpl extends BaseModel implements VipVoucherVerifyModel {

    @Override
    public void queryVoucherInfo() {

    }

    @Override
    public void verifyVoucher(Map<String, Object> map, Observable.Transformer transformer, ResponseJsonCallBack callBack) {
        mRetrofitClient.builder().postJson(PathConstant.VIP_VOUCHER_VERIFY_URL,map,transformer,callBack);
    }
}
