/*
 * ARouter provider contract that hands out an InputVerifyModel and an InputVerifyPresenter.
 */
package com.torronia.merchantclient.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.torronia.merchantclient.model.InputVerifyModel;
import com.torronia.merchantclient.presenter.InputVerifyPresenter;

public interface InputVerifyService extends IProvider {
    public InputVerifyModel createModel();
    public InputVerifyPresenter createPresenter();
}
