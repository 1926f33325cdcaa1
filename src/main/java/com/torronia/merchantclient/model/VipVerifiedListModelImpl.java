/*
 * Loads the VIP verified list by posting the raw map to PathConstant.VIP_VERIFIED_LIST_URL with
 * postJson; only the path differs from VerifiedListFragmentModelImpl.
 */
package com.torronia.merchantclient.model;

import com.ry.common.utils.base.BaseModel;
import com.ry.common.utils.network.callback.ResponseJsonCallBack;
import com.torronia.resource.PathConstant;

import java.util.Map;

import rx.Observable;

public class VipVerifiedListModelImpl extends BaseModel implements VipVerifiedListModel {
    @Override
    public void loadVerifiedList(Map map, Observable.Transformer transformer, ResponseJsonCallBack callBack) {
        mRetrofitClient.builder().postJson(PathConstant.VIP_VERIFIED_LIST_URL, map, transformer, callBack);
    }
}
