/*
 * Sends login credentials to the login service and passes the returned LoginBean to the view. The
 * password is replaced by its MD5 hash before it goes into the request, and error callbacks only
 * defer to the base handler.
 */
package com.torronia.merchantclient.presenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.torronia.merchantclient.bean.LoginBean;
import com.torronia.merchantclient.common.MD5Util;
import com.torronia.merchantclient.contract.LoginContract;
import com.torronia.merchantclient.service.LoginService;
import com.ry.common.utils.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    @Autowired
    LoginService mLoginService;

    @Override
    public void login(String userName, String password) {

        Map<String, Object> lMap = new HashMap<>();
        lMap.put("userName", userName);
        // Only the hash goes into the request map, under the password key.
        lMap.put("password", MD5Util.md5Encode(password));
        mLoginService.createModel().login(lMap, getView().bindToLifecycle(), new NetWorkRequestHandle<LoginBean>() {
            @Override
            public void onSuccess(LoginBean loginBean) {
                getView().loginResult(loginBean);
            }

            @Override
            public void onError(String msg) {
                // This presenter adds nothing to the base error handling, so loginResult is
                // reached only from onSuccess.
                super.onError(msg);
            }

            @Override
            public void onErrorData(int code, String msg) {
                super.onErrorData(code, msg);
            }
        });
    }

    @Override
    public void fetch() {

    }
}
