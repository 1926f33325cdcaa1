/*
 * ARouter provider contract that supplies the VipVerifiedListPresenter and the
 * VipVerifiedListModel.
 */
package com.torronia.merchantclient.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.torronia.merchantclient.model.VipVerifiedListModel;
import com.torronia.merchantclient.presenter.VipVerifiedListPresenter;

public interface VipVerifiedListService extends IProvider{
    VipVerifiedListPresenter createPresenter();
    VipVerifiedListModel createModel();
}
