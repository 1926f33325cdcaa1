/*
 * Registered under PathConstant.STORE_ORDER_LIST_SERVICE, this provider creates the store order
 * list presenter and model on first request. It keeps them in fields, so later callers receive the
 * same objects. init is empty.
 */
package com.torronia.merchantclient.service;

import android.content.Context;

import com.torronia.merchantclient.model.StoreOrderListFragmentModel;
import com.torronia.merchantclient.model.StoreOrderListFragmentModelImpl;
import com.torronia.merchantclient.presenter.StoreOrderListFragmentPresenter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torronia.resource.PathConstant;

@Route(path = PathConstant.STORE_ORDER_LIST_SERVICE)
public class StoreOrderListFragmentServiceImpl implements StoreOrderListFragmentService {
    /**
     * Null until createPresenter or createModel first runs; after that each holds the one shared
     * instance.
     */
    StoreOrderListFragmentPresenter presenter;
    StoreOrderListFragmentModel model;
    @Override
    public void init(Context context) {

    }
    @Override
    public StoreOrderListFragmentPresenter createPresenter() {
        if (presenter==null){
            presenter=new StoreOrderListFragmentPresenter();
        }
        return presenter;
    }
    @Override
    public StoreOrderListFragmentModel createModel() {
        if (model==null){
            model=new StoreOrderListFragmentModelImpl();
        }
        return model;
    }
}
