/*
 * ARouter provider contract that supplies an OrderDetailModel and an OrderDetailPresenter to its
 * callers.
 */
package com.torronia.merchantclient.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.torronia.merchantclient.model.OrderDetailModel;
import com.torronia.merchantclient.presenter.OrderDetailPresenter;

public interface OrderDetailService extends IProvider {
    OrderDetailModel createModel();
    OrderDetailPresenter createPresenter();
}
