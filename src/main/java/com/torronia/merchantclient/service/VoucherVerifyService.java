/*
 * Provider contract for voucher verification that supplies a presenter and a model, plus read
 * access to the presenter already made.
 */
package com.torronia.merchantclient.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.torronia.merchantclient.model.VoucherVerifyModel;
import com.torronia.merchantclient.presenter.VoucherVerifyPresenter;

public interface VoucherVerifyService extends IProvider {
    VoucherVerifyPresenter createPresenter();

    VoucherVerifyModel createModel();

    VoucherVerifyPresenter getPresenter();
}
