/*
 * Verifies vouchers: verifyVoucher posts the map to PathConstant.VOUCHER_VERIFY_URL with postJson
 * on the inherited mRetrofitClient. Apart from that path, it matches VipVoucherVerifyModelImpl.
 */
package com.torronia.merchantclient.model;

import com.ry.common.utils.base.BaseModel;
import com.ry.common.utils.network.callback.ResponseJsonCallBack;
import com.torronia.resource.PathConstant;

import java.util.Map;

import rx.Observable;

public class VoucherVerifyModelImpl extends BaseModel implements VoucherVerifyModel {

    @Override
    public void queryVoucherInfo() {

    }

    @Override
    public void verifyVoucher(Map<String, Object> map, Observable.Transformer transformer, ResponseJsonCallBack callBack) {
        mRetrofitClient.builder().postJson(PathConstant.VOUCHER_VERIFY_URL,map,transformer,callBack);
    }
}
