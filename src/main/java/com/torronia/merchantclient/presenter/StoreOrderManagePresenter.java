/*
 * Binds the store order management view contract to a service field marked for ARouter injection.
 * Its fetch entry point has an empty body and sends no request.
 */
package com.torronia.merchantclient.presenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.torronia.merchantclient.contract.StoreOrderManagerContract;
import com.torronia.merchantclient.service.StoreOrderManageService;
import com.ry.common.utils.base.BasePresenter;

public class StoreOrderManagePresenter extends BasePresenter<StoreOrderManagerContract.View> implements StoreOrderManagerContract.Presenter {

    @Autowired
    StoreOrderManageService service;


    @Override
    public void fetch() {

    }
}
