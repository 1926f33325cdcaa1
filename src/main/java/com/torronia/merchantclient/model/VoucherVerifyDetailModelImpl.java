/*
 * Queries voucher details by posting the map to PathConstant.VOUCHER_VERIFY_DETAIL_URL through
 * postJson on the inherited client's builder; the VIP version differs only in its path.
 */
package com.torronia.merchantclient.model;

import com.ry.common.utils.base.BaseModel;
import com.ry.common.utils.network.callback.ResponseJsonCallBack;
import com.torronia.resource.PathConstant;

import java.util.Map;

import rx.Observable;

public class VoucherVerifyDetailModelImpl extends BaseModel implements VoucherVerifyDetailModel {
    @Override
    public void queryVoucherInfo(Map<String, Object> map, Observable.Transformer transformer, ResponseJsonCallBack callBack) {
        mRetrofitClient.builder().postJson(PathConstant.VOUCHER_VERIFY_DETAIL_URL,map,transformer,callBack);
    }
}
