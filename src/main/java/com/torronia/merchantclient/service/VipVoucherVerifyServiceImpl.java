/*
 * Provides the VIP voucher verification presenter and model through ARouter. Each is created
 * lazily and cached in a field, so every caller of this provider instance shares one presenter and
 * one model; init does nothing.
 */
package com.torronia.merchantclient.service;

import android.content.Context;

import com.torronia.merchantclient.model.VipVoucherVerifyModel;
import com.torronia.merchantclient.model.VipVoucherVerifyModelImpl;
import com.torronia.merchantclient.presenter.VipVoucherVerifyPresenter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torronia.resource.PathConstant;

/**
 * The route path is the lookup key that ARouter uses when a caller asks for this provider.
 */
@Route(path = PathConstant.VIP_VOUCHER_VERIFY_SERVICE)
public class VipVoucherVerifyServiceImpl implements VipVoucherVerifyService {
    private VipVoucherVerifyPresenter presenter;
    private VipVoucherVerifyModel model;

    @Override
    public VipVoucherVerifyPresenter createPresenter() {
        // The presenter is built only when the field is still null, so later calls reuse it.
        if (presenter == null) {
            presenter = new VipVoucherVerifyPresenter();
        }
        return presenter;
    }

    @Override
    public VipVoucherVerifyModel createModel() {
        // The model is cached separately, so it can be created before or after the presenter.
        if (model == null) {
            model = new VipVoucherVerifyModelImpl();
        }
        return model;
    }

    @Override
    public void init(Context context) {

    }
}
