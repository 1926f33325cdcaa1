package com.torronia.merchantclient.contract;

import com.torronia.merchantclient.bean.VerifyResultBean;
import com.ry.common.utils.base.BasePresenterInterface;
import com.ry.common.utils.base.BaseView;

/**
 * Verification contract: the presenter checks a code for a given store id, and the view receives
 * the VerifyResultBean through verifyCodeResult.
 */
public interface InputVerifyContract {

    interface Presenter extends BasePresenterInterface {

        void verifyCode(String code, String storeId);
    }

    interface View extends BaseView {

        void verifyCodeResult(VerifyResultBean verifyResultBean);

    }

}
