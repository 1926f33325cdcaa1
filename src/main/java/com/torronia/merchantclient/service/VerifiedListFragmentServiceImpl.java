/*
 * Registered under PathConstant.VERIFIED_LIST_FRAGMENT_SERVICE, this provider lazily builds one
 * presenter and one model and caches both. Every caller after the first shares the same objects,
 * and init is empty.
 */
package com.torronia.merchantclient.service;

import android.content.Context;

import com.torronia.merchantclient.model.VerifiedListFragmentModel;
import com.torronia.merchantclient.model.VerifiedListFragmentModelImpl;
import com.torronia.merchantclient.presenter.VerifiedListFragmentPresenter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torronia.resource.PathConstant;

@Route(path = PathConstant.VERIFIED_LIST_FRAGMENT_SERVICE)
public class VerifiedListFragmentServiceImpl implements VerifiedListFragmentService {
    /**
     * Both start null; each create method fills its field once and returns it thereafter.
     */
    VerifiedListFragmentModel model;
    VerifiedListFragmentPresenter presenter;
    @Override
    public void init(Context context) {

    }
    @Override
    public VerifiedListFragmentPresenter createPresenter() {
        if (presenter==null){
            presenter=new VerifiedListFragmentPresenter();

        }
        return presenter;
    }
    @Override
    public VerifiedListFragmentModel createModel() {
        if (model==null){
            model=new VerifiedListFragmentModelImpl();
        }
        return model;
    }
}
