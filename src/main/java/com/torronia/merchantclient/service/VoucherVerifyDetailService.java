/*
 * Provider contract, found through ARouter, that supplies the presenter and model for the voucher
 * verification detail screen.
 */
package com.torronia.merchantclient.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.torronia.merchantclient.model.VoucherVerifyDetailModel;
import com.torronia.merchantclient.presenter.VoucherVerifyDetailPresenter;

public interface VoucherVerifyDetailService extends IProvider {
    VoucherVerifyDetailPresenter createPresenter();

    VoucherVerifyDetailModel createModel();
}
