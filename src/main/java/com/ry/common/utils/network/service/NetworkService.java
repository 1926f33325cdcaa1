/*
 * ARouter provider exposing a shared RetrofitClient and letting callers change its base URL.
 */
package com.ry.common.utils.network.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.ry.common.utils.network.util.RetrofitClient;

public interface NetworkService extends IProvider {

     RetrofitClient retrofitClient();

    void setBaseUrl(String baseUrl);
}
