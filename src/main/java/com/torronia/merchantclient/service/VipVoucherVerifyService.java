/*
 * Contract that ARouter can locate as a provider, supplying the presenter and model pair for VIP
 * voucher verification.
 */
package com.torronia.merchantclient.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.torronia.merchantclient.model.VipVoucherVerifyModel;
import com.torronia.merchantclient.presenter.VipVoucherVerifyPresenter;

public interface VipVoucherVerifyService extends IProvider {
    VipVoucherVerifyPresenter createPresenter();

    VipVoucherVerifyModel createModel();
}
