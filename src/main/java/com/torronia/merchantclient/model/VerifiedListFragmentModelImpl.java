package com.torronia.merchantclient.model;

import com.ry.common.utils.base.BaseModel;
import com.ry.common.utils.network.callback.ResponseJsonCallBack;

import java.util.Map;

import rx.Observable;

public class VerifiedListFragmentModelImpl extends BaseModel implements VerifiedListFragmentModel {
    @Override
    public void loadVerifiedList(Map map, Observable.Transformer transformer, ResponseJsonCallBack callBack) {
        // StoreController list, while the Vip counterpart uses /rightInterests/queryList instead.
        mRetrofitClient.builder().postJson("/StoreController/queryList", map, transformer, callBack);
    }
}
