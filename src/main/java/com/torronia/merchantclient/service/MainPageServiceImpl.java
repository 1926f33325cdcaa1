/*
 * Provides the main page's presenter and model under PathConstant.MAIN_PAGE_SERVICE. Each is built
 * on its first request and cached in a field, so every later caller gets that same object.
 */
package com.torronia.merchantclient.service;

import android.content.Context;

import com.torronia.merchantclient.model.MainPageModel;
import com.torronia.merchantclient.model.MainPageModelImpl;
import com.torronia.merchantclient.presenter.MainPagePresenter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torronia.resource.PathConstant;

@Route(path = PathConstant.MAIN_PAGE_SERVICE)
public class MainPageServiceImpl implements MainPageService {
    private MainPagePresenter presenter;
    private MainPageModel model;
    @Override
    public void init(Context context) {

    }
    @Override
    public MainPagePresenter createPresenter() {
        if (presenter==null){
            presenter=new MainPagePresenter();
        }
        return presenter;
    }
    /**
     * Returns a MainPageModelImpl typed as MainPageModel, created only when the field is still
     * null.
     */
    @Override
    public MainPageModel createModel() {
        if (model==null){
            model=new MainPageModelImpl();
        }
        return model;
    }
}
