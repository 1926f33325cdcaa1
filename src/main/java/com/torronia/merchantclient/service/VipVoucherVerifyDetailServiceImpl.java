/*
 * Registers, under an ARouter path, a provider that supplies the presenter and model for the VIP
 * voucher verification detail screen. Each object is created on first request and the same
 * instance is returned afterwards; init does no setup.
 */
package com.torronia.merchantclient.service;

import android.content.Context;

import com.torronia.merchantclient.model.VipVoucherVerifyDetailModel;
import com.torronia.merchantclient.model.VipVoucherVerifyDetailModelImpl;
import com.torronia.merchantclient.presenter.VipVoucherVerifyDetailPresenter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torronia.resource.PathConstant;

/**
 * ARouter uses this path to find the provider, so it must match the constant that callers use.
 */
@Route(path = PathConstant.VIP_VOUCHER_VERIFY_DETAIL_SERVICE)
public class VipVoucherVerifyDetailServiceImpl implements VipVoucherVerifyDetailService {
    private VipVoucherVerifyDetailPresenter presenter;
    private VipVoucherVerifyDetailModel model;

    @Override
    public VipVoucherVerifyDetailPresenter createPresenter() {
        // Lazy creation: only the first call constructs the presenter, and every later call gets
        // the same object.
        if (presenter == null) {
            presenter = new VipVoucherVerifyDetailPresenter();
        }
        return presenter;
    }

    @Override
    public VipVoucherVerifyDetailModel createModel() {
        // The model is cached in the same way, independently of the presenter.
        if (model == null) {
            model = new VipVoucherVerifyDetailModelImpl();
        }
        return model;
    }

    @Override
    public void init(Context context) {

    }
}
