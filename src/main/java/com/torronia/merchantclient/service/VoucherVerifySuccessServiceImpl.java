package com.torronia.merchantclient.service;

import android.content.Context;

import com.torronia.merchantclient.model.VoucherVerifySuccessModel;
import com.torronia.merchantclient.model.VoucherVerifySuccessModelImpl;
import com.torronia.merchantclient.presenter.VoucherVerifySuccessPresenter;

public class VoucherVerifySuccessServiceImpl implements VoucherVerifySuccessService {
    private VoucherVerifySuccessPresenter presenter;
    private VoucherVerifySuccessModel model;

    @Override
    public VoucherVerifySuccessPresenter createPresenter() {
        if (presenter == null) {
            presenter = new VoucherVerifySuccessPresenter();
        }
        return presenter;
    }

    @Override
    public VoucherVerifySuccessModel createModel() {
        if (model == null) {
            model = new VoucherVerifySuccessModelImpl();
        }
        return model;
    }

    @Override
    public void init(Context context) {

    }
}
