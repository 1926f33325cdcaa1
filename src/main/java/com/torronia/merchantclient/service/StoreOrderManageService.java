/*
 * ARouter provider contract supplying the StoreOrderManagePresenter and the StoreOrderManageModel.
 */
package com.torronia.merchantclient.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.torronia.merchantclient.model.StoreOrderManageModel;
import com.torronia.merchantclient.presenter.StoreOrderManagePresenter;

public interface StoreOrderManageService extends IProvider {
    StoreOrderManagePresenter createPresenter();
    StoreOrderManageModel createModel();
}
