/*
 * ARouter provider for the voucher verification success screen that lazily creates one presenter
 * and one model and returns the same instances on every later call. init performs no setup.
 */
package com.torronia.merchantclient.service;

import android.content.Context;

import com.torronia.merchantclient.model.VoucherVerifySuccessModel;
import com.torronia.merchantclient.model.VoucherVerifySuccessModelImpl;
import com.torronia.merchantclient.presenter.VoucherVerifySuccessPresenter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torronia.resource.PathConstant;

/**
 * ARouter resolves this provider by this path constant, so the two must stay in step.
 */
@Route(path = PathConstant.VOUCHER_VERIFY_SUCCESS_SERVICE)
public class VoucherVerifySuccessServiceImpl implements VoucherVerifySuccessService {
    private VoucherVerifySuccessPresenter presenter;
    private VoucherVerifySuccessModel model;

    @Override
    public VoucherVerifySuccessPresenter createPresenter() {
        // Only a null field triggers construction, so all callers share one presenter.
        if (presenter == null) {
            presenter = new VoucherVerifySuccessPresenter();
        }
        return presenter;
    }

    @Override
    public VoucherVerifySuccessModel createModel() {
        // The model is created once and reused, just as the presenter is.
        if (model == null) {
            model = new VoucherVerifySuccessModelImpl();
        }
        return model;
    }

    @Override
    public void init(Context context) {

    }
}
