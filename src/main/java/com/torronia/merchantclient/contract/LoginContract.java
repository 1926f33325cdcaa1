/*
 * Login contract: the presenter's login takes an account and a password, and the view receives the
 * resulting LoginBean through loginResult.
 */
package com.torronia.merchantclient.contract;

import com.torronia.merchantclient.bean.LoginBean;
import com.ry.common.utils.base.BasePresenterInterface;
import com.ry.common.utils.base.BaseView;

/**
 * 登陆-contract
 */

public interface LoginContract {

    interface Presenter extends BasePresenterInterface {

        //登录
        void login(String mAccount, String mPassword);

    }

    interface View extends BaseView {

        void loginResult(LoginBean loginBean);

    }

}
