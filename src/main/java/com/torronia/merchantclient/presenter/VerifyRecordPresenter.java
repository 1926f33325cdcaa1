/*
 * Binds the verify record view contract to a service field marked for ARouter injection; fetch has
 * an empty body, so this presenter sends no request.
 */
package com.torronia.merchantclient.presenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.torronia.merchantclient.contract.VerifyRecordContract;
import com.torronia.merchantclient.service.VerifyRecordService;
import com.ry.common.utils.base.BasePresenter;

public class VerifyRecordPresenter extends BasePresenter<VerifyRecordContract.View> implements VerifyRecordContract.Presenter {

    @Autowired
    VerifyRecordService service;


    @Override
    public void fetch() {

    }
}
