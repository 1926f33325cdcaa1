/*
 * ARouter provider contract for login: instance yields the LoginPresenter and createModel yields
 * the LoginModel.
 */
package com.torronia.merchantclient.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.torronia.merchantclient.model.LoginModel;
import com.torronia.merchantclient.presenter.LoginPresenter;

public interface LoginService extends IProvider {

    LoginPresenter instance();

    LoginModel createModel();

}
