/*
 * Registered with ARouter under PathConstant.INPUT_VERIFY_SERVICE, this provider creates its model
 * and presenter lazily and caches them. Repeated calls return the same objects, and init does
 * nothing.
 */
package com.torronia.merchantclient.service;

import android.content.Context;

import com.torronia.merchantclient.model.InputVerifyModel;
import com.torronia.merchantclient.model.InputVerifyModelImpl;
import com.torronia.merchantclient.presenter.InputVerifyPresenter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torronia.resource.PathConstant;

@Route(path = PathConstant.INPUT_VERIFY_SERVICE)
public class InputVerifyServiceImpl implements InputVerifyService {
    /**
     * Stays null until the first create call; afterwards it holds the single instance every later
     * call returns.
     */
    InputVerifyModel model;
    InputVerifyPresenter presenter;
    @Override
    public void init(Context context) {

    }
    @Override
    public InputVerifyPresenter createPresenter() {
        if (presenter==null){
            presenter=new InputVerifyPresenter();
        }
        return presenter;
    }
    @Override
    public InputVerifyModel createModel() {
        if (model==null){
            model=new InputVerifyModelImpl();
        }
        return model;
    }
}
