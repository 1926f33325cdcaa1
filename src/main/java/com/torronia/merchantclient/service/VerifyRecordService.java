/*
 * ARouter provider contract that hands out a VerifyRecordPresenter and a VerifyRecordModel.
 */
package com.torronia.merchantclient.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.torronia.merchantclient.model.VerifyRecordModel;
import com.torronia.merchantclient.presenter.VerifyRecordPresenter;

public interface VerifyRecordService extends IProvider{
    VerifyRecordPresenter createPresenter();
    VerifyRecordModel createModel();
}
