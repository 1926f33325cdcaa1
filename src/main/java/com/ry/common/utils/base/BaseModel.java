package com.ry.common.utils.base;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ry.common.utils.network.service.NetworkService;
import com.ry.common.utils.network.util.RetrofitClient;

/**
 * Model基类
 *
 */
public class BaseModel {

    /**
     * RetrofitClient
     */
    protected RetrofitClient mRetrofitClient = ARouter.getInstance().navigation(NetworkService.class).retrofitClient();

}
