/*
 * ARouter provider contract whose implementation is expected to return the
 * VipVoucherVerifyDetailPresenter and the VipVoucherVerifyDetailModel.
 */
package com.torronia.merchantclient.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.torronia.merchantclient.model.VipVoucherVerifyDetailModel;
import com.torronia.merchantclient.presenter.VipVoucherVerifyDetailPresenter;

public interface VipVoucherVerifyDetailService extends IProvider{
    VipVoucherVerifyDetailPresenter createPresenter();
    VipVoucherVerifyDetailModel createModel();
}
