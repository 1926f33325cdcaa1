/*
 * Maps a POST reply to a typed result for a ResponseJsonCallBack. onNext decodes the body as a
 * string and parses it as BaseBean to check the success flag; on success it parses the string
 * again into mType for onSuccess. A failure flag sends the server's error code and message to
 * onErrorData, and a body that Gson cannot read as BaseBean goes to onErrorData with code 500.
 * Only a body read failure, or an error from the base subscriber, goes to onError.
 */
package com.ry.common.utils.network.subscriber;

import android.content.Context;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.ry.common.utils.base.BaseBean;
import com.ry.common.utils.network.callback.ResponseJsonCallBack;
import com.torronia.resource.ConstantUtil;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * Desc: post请求订阅
 */
public class PostJsonSubscriber<T> extends BaseSubscriber<ResponseBody> {

    private Context mContext;
    //数据回调封装
    private ResponseJsonCallBack<T> mResponseCallBack;
    //返回数据解析类型
    public Type mType;

    public PostJsonSubscriber(Context context, Type type, ResponseJsonCallBack<T> responseCallBack) {
        super(context);
        mContext = context;
        mResponseCallBack = responseCallBack;
        mType = type;
    }

    @Override
    public void onStart() {
        super.onStart();
        mResponseCallBack.onStart();
    }

    @Override
    public void onCompleted() {
        mResponseCallBack.onCompleted();
    }

    @Override
    public void onNext(ResponseBody responseBody) {
        if (responseBody != null) {
            //转换数据
            String responseStr = "";
            try {
                byte[] bytes = responseBody.bytes();
                responseStr = new String(bytes, ConstantUtil.DEFAULT_CHARSET);
                Logger.json(responseStr);
            } catch (IOException e) {
                mResponseCallBack.onError(e.getMessage());
                return;
            }
            //转换BaseBean类数据
            BaseBean baseBean = null;
            try {
                // Any parse exception is swallowed, so baseBean stays null and falls through to
                // the 500 branch below.
                baseBean = new Gson().fromJson(responseStr, BaseBean.class);
            } catch (Exception e) {
            }
            //转换为实体
            if (baseBean != null) {
                if (baseBean.getSuccess()) {
                    // The body string is parsed twice: once as BaseBean for the flag, then into
                    // the caller's type.
                    T data = new Gson().fromJson(responseStr, mType);
                    mResponseCallBack.onSuccess(data);
                } else {
                    mResponseCallBack.onErrorData(baseBean.getErrorCode(), baseBean.getErrorMsg());
                }
            } else {
                mResponseCallBack.onErrorData(500, "服务器数据异常");
            }
        }
    }

    @Override
    protected void onError(String message) {
        mResponseCallBack.onError(message);
        onCompleted();
    }

}
