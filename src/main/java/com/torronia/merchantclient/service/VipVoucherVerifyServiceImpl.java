package com.torronia.merchantclient.service;

import android.content.Context;

import com.torronia.merchantclient.model.VipVoucherVerifyModel;
import com.torronia.merchantclient.model.VipVoucherVerifyModelImpl;
import com.torronia.merchantclient.presenter.VipVoucherVerifyPresenter;

public class VipVoucherVerifyServiceImpl implements VipVoucherVerifyService {
    private VipVoucherVerifyPresenter presenter;
    private VipVoucherVerifyModel model;

    @Override
    public VipVoucherVerifyPresenter createPresenter() {
        if (presenter == null) {
            presenter = new VipVoucherVerifyPresenter();
        }
        return presenter;
    }

    @Override
    public VipVoucherVerifyModel createModel() {
        if (model == null) {
            model = new VipVoucherVerifyModelImpl();
        }
        return model;
    }

    @Override
    public void init(Context context) {

    }
}
