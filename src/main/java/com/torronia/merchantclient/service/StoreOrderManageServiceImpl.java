/*
 * Exposed through ARouter at PathConstant.STORE_ORDER_MANAGE_SERVICE, this provider builds its
 * presenter and model the first time each is asked for. It returns the cached object on every
 * later call, and init does no work.
 */
package com.torronia.merchantclient.service;

import android.content.Context;

import com.torronia.merchantclient.model.StoreOrderManageModel;
import com.torronia.merchantclient.model.StoreOrderManageModelImpl;
import com.torronia.merchantclient.presenter.StoreOrderManagePresenter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torronia.resource.PathConstant;

@Route(path = PathConstant.STORE_ORDER_MANAGE_SERVICE)
public class StoreOrderManageServiceImpl implements StoreOrderManageService {
    StoreOrderManagePresenter presenter;
    StoreOrderManageModel model;
    @Override
    public void init(Context context) {

    }
    @Override
    public StoreOrderManagePresenter createPresenter() {
        if (presenter==null){
            presenter=new StoreOrderManagePresenter();
        }
        return presenter;
    }
    /**
     * The null check means a StoreOrderManageModelImpl is constructed once per provider instance.
     */
    @Override
    public StoreOrderManageModel createModel() {
        if (model==null){
            model=new StoreOrderManageModelImpl();
        }
        return model;
    }
}
