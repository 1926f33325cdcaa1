/*
 * Served by ARouter at PathConstant.VERIFY_RECORD_SERVICE, this provider creates the verify record
 * presenter and model on first use. It returns those cached instances afterwards, and init does
 * nothing.
 */
package com.torronia.merchantclient.service;

import android.content.Context;

import com.torronia.merchantclient.model.VerifyRecordModel;
import com.torronia.merchantclient.model.VerifyRecordModelImpl;
import com.torronia.merchantclient.presenter.VerifyRecordPresenter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torronia.resource.PathConstant;

@Route(path = PathConstant.VERIFY_RECORD_SERVICE)
public class VerifyRecordServiceImpl implements VerifyRecordService{
    VerifyRecordPresenter presenter;
    VerifyRecordModel model;
    @Override
    public void init(Context context) {

    }
    @Override
    public VerifyRecordPresenter createPresenter() {
        if (presenter==null){
            presenter=new VerifyRecordPresenter();
        }
        return presenter;
    }
    /**
     * Creates the VerifyRecordModelImpl only while the field is still null.
     */
    @Override
    public VerifyRecordModel createModel() {
        if (model==null){
            model=new VerifyRecordModelImpl();
        }
        return model;
    }
}
