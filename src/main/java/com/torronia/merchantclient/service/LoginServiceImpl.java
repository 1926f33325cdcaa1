/*
 * Registered with ARouter at PathConstant.LOGIN_SERVICE, this provider builds its presenter and
 * model on first request and reuses them afterwards. init is empty.
 */
package com.torronia.merchantclient.service;

import android.content.Context;

import com.torronia.merchantclient.model.LoginModel;
import com.torronia.merchantclient.model.LoginModelImpl;
import com.torronia.merchantclient.presenter.LoginPresenter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torronia.resource.PathConstant;

@Route(path = PathConstant.LOGIN_SERVICE)
public class LoginServiceImpl implements LoginService {

    private LoginPresenter mLoginPresenter;
    private LoginModel mLoginModel;

    @Override
    public void init(Context context) {

    }

    @Override
    public LoginPresenter instance() {

        if (mLoginPresenter == null) {
            mLoginPresenter = new LoginPresenter();

        }

        return mLoginPresenter;
    }

    @Override
    public LoginModel createModel() {
        if (mLoginModel == null) {
            mLoginModel = new LoginModelImpl();
        }
        return mLoginModel;
    }
}
