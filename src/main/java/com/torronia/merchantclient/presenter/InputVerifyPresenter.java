/*
 * Sends a card code and store id to the verification service and always ends in
 * getView().verifyCodeResult, so the view gets one callback for both outcomes. On success it
 * receives the server's VerifyResultBean; on error data it receives a failure bean built here. The
 * request is tied to the view's lifecycle through bindToLifecycle.
 */
package com.torronia.merchantclient.presenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.torronia.merchantclient.bean.VerifyResultBean;
import com.torronia.merchantclient.contract.InputVerifyContract;
import com.torronia.merchantclient.service.InputVerifyService;
import com.ry.common.utils.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class InputVerifyPresenter extends BasePresenter<InputVerifyContract.View> implements
                                                                                  InputVerifyContract.Presenter {

    @Autowired
    InputVerifyService service;

    @Override
    public void verifyCode(String code, String storeId) {
        // The request keys are cardNo and storeId, and the code argument is sent under cardNo.
        Map<String, Object> map = new HashMap<>();
        map.put("cardNo", code);
        map.put("storeId", storeId);

        service.createModel().verifyCode(map, getView().bindToLifecycle(), new OnlineRequestHandle<VerifyResultBean>() {
            @Override
            public void onSuccess(VerifyResultBean data) {
                getView().verifyCodeResult(data);
            }

            /**
             * Reports a failed verification to the view.
             */
            @Override
            public void onErrorData(int code, String msg) {
                // A fresh bean marked unsuccessful stands in for the missing server result; the
                // error code and message are not passed to the view.
                VerifyResultBean data= new VerifyResultBean();
                data.setSuccess(false) ;
                getView().verifyCodeResult(data);
            }
        });
    }

    @Override
    public void fetch() {

    }
}
