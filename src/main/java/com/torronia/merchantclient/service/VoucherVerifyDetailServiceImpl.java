/*
 * Provider registered under an ARouter path that returns one cached presenter and one cached model
 * for the voucher verification detail screen. Both are created on first request; init performs no
 * setup.
 */
package com.torronia.merchantclient.service;

import android.content.Context;

import com.torronia.merchantclient.model.VoucherVerifyDetailModel;
import com.torronia.merchantclient.model.VoucherVerifyDetailModelImpl;
import com.torronia.merchantclient.presenter.VoucherVerifyDetailPresenter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torronia.resource.PathConstant;

/**
 * This path must match the constant that callers use to look up this provider through ARouter.
 */
@Route(path = PathConstant.VOUCHER_VERIFY_DETAIL_SERVICE)
public class VoucherVerifyDetailServiceImpl implements VoucherVerifyDetailService {
    private VoucherVerifyDetailPresenter presenter;
    private VoucherVerifyDetailModel model;

    @Override
    public VoucherVerifyDetailPresenter createPresenter() {
        // The presenter is created once; repeated calls return the stored instance.
        if (presenter == null) {
            presenter = new VoucherVerifyDetailPresenter();
        }
        return presenter;
    }

    @Override
    public VoucherVerifyDetailModel createModel() {
        // The model follows the same create-once rule.
        if (model == null) {
            model = new VoucherVerifyDetailModelImpl();
        }
        return model;
    }

    @Override
    public void init(Context context) {

    }
}
