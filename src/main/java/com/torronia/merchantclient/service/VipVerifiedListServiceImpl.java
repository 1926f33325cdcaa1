/*
 * Registered under PathConstant.VIP_VERIFY_RECORD_SERVICE, this provider lazily constructs one
 * presenter and one model. It hands back the same objects on each later call, so all its callers
 * share them. init is empty.
 */
package com.torronia.merchantclient.service;

import android.content.Context;

import com.torronia.merchantclient.model.VipVerifiedListModel;
import com.torronia.merchantclient.model.VipVerifiedListModelImpl;
import com.torronia.merchantclient.presenter.VipVerifiedListPresenter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torronia.resource.PathConstant;

@Route(path = PathConstant.VIP_VERIFY_RECORD_SERVICE)
public class VipVerifiedListServiceImpl implements VipVerifiedListService{
    /**
     * Remain null until the matching create method is first called.
     */
    VipVerifiedListPresenter presenter;
    VipVerifiedListModel model;
    @Override
    public void init(Context context) {

    }
    @Override
    public VipVerifiedListPresenter createPresenter() {
        if (presenter==null){
            presenter=new VipVerifiedListPresenter();
        }
        return presenter;
    }
    @Override
    public VipVerifiedListModel createModel() {
        if (model==null){
            model=new VipVerifiedListModelImpl();
        }
        return model;
    }

}
