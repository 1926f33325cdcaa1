/*
 * Provider contract, looked up through ARouter, that supplies the presenter and model for the
 * voucher verification success screen.
 */
package com.torronia.merchantclient.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.torronia.merchantclient.model.VoucherVerifySuccessModel;
import com.torronia.merchantclient.presenter.VoucherVerifySuccessPresenter;

public interface VoucherVerifySuccessService extends IProvider {
    VoucherVerifySuccessPresenter createPresenter();

    VoucherVerifySuccessModel createModel();
}
