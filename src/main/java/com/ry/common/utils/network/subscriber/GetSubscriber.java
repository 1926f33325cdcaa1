/*
 * Delivers a response body to a ResponseStringCallBack as a plain string decoded with
 * ConstantUtil.DEFAULT_CHARSET and logged as JSON. Unlike the POST subscribers, it does not check
 * a BaseBean success flag. Start, error and completion are forwarded to the callback, and an error
 * is followed by onCompleted.
 */
package com.ry.common.utils.network.subscriber;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.ry.common.utils.network.callback.ResponseStringCallBack;
import com.torronia.resource.ConstantUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * Desc: get请求订阅
 */
public class GetSubscriber extends BaseSubscriber<ResponseBody> {

    private Context mContext;
    private ResponseStringCallBack mResponseCallBack;

    public GetSubscriber(Context context, ResponseStringCallBack responseCallBack) {
        super(context);
        mContext = context;
        mResponseCallBack = responseCallBack;
    }

    @Override
    public void onStart() {
        super.onStart();
        mResponseCallBack.onStart();
    }

    @Override
    protected void onError(String message) {
        mResponseCallBack.onError(message);
        onCompleted();
    }

    @Override
    public void onCompleted() {
        mResponseCallBack.onCompleted();
    }

    @Override
    public void onNext(ResponseBody responseBody) {
        // A null body triggers no callback; a read failure reports onError and returns before
        // onSuccess.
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
            mResponseCallBack.onSuccess(responseStr);
        }
    }

}
