/*
 * ARouter provider that lazily creates one RetrofitClient from the Context stored by init and
 * passes base-URL changes to it.
 */
package com.ry.common.utils.network.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ry.common.utils.network.util.RetrofitClient;

@Route(path = "/netWork/NetworkService")
public class NetworkServiceImpl implements NetworkService {

    RetrofitClient mRetrofitClient;
    Context mContext;

    @Override
    public RetrofitClient retrofitClient() {
        // Created on first use and reused after that, so init must have stored the Context before
        // the first call.
        if (mRetrofitClient == null) {
            mRetrofitClient = new RetrofitClient(mContext);
        }
        return mRetrofitClient;
    }

    @Override
    public void setBaseUrl(String baseUrl) {
        // Goes through retrofitClient(), so setting a base URL before any other use still creates
        // the client first.
        retrofitClient().setBaseUrl(baseUrl);
    }

    @Override
    public void init(Context context) {
        ARouter.getInstance().inject(this);
        mContext = context;
    }

}
