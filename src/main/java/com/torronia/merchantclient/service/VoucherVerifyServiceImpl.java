/*
 * Supplies the voucher verification presenter and model through ARouter, creating each lazily and
 * caching it. getPresenter exposes the cached presenter without creating one, so it stays null
 * until createPresenter has run at least once.
 */
package com.torronia.merchantclient.service;

import android.content.Context;

import com.torronia.merchantclient.model.VoucherVerifyModel;
import com.torronia.merchantclient.model.VoucherVerifyModelImpl;
import com.torronia.merchantclient.presenter.VoucherVerifyPresenter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torronia.resource.PathConstant;

@Route(path = PathConstant.VOUCHER_VERIFY_SERVICE)
public class VoucherVerifyServiceImpl implements VoucherVerifyService {
    private VoucherVerifyPresenter presenter;
    private VoucherVerifyModel model;

    @Override
    public VoucherVerifyPresenter createPresenter() {
        // The presenter is created on first call; later calls return the same object.
        if (presenter == null) {
            presenter = new VoucherVerifyPresenter();
        }
        return presenter;
    }

    @Override
    public VoucherVerifyModel createModel() {
        // The model is cached independently of the presenter.
        if (model == null) {
            model = new VoucherVerifyModelImpl();
        }
        return model;
    }

    /**
     * Returns the stored field only, which means null if createPresenter has never been called on
     * this instance.
     */
    @Override
    public VoucherVerifyPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void init(Context context) {

    }
}
