/*
 * Handles a POST reply for a ResponseStringCallBack. The body is decoded, logged and parsed as
 * BaseBean only to check the success flag; on success the raw string itself goes to onSuccess, so
 * the caller does its own parsing. A failure flag sends the error code and message to onErrorData,
 * and unparsable JSON sends code 500. Every method checks the callback for null first, so a
 * subscriber built without one consumes the stream silently.
 */
package com.ry.common.utils.network.subscriber;

import android.content.Context;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.ry.common.utils.base.BaseBean;
import com.ry.common.utils.network.callback.ResponseStringCallBack;
import com.torronia.resource.ConstantUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * Desc: post请求订阅
 *
 */
public class PostStringSubscriber extends BaseSubscriber<ResponseBody> {

    private Context mContext;

    private ResponseStringCallBack mResponseCallBack;

    public PostStringSubscriber(Context context, ResponseStringCallBack responseCallBack) {
        super(context);
        mContext = context;
        this.mResponseCallBack = responseCallBack;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mResponseCallBack != null) {
            mResponseCallBack.onStart();
        }
    }

    @Override
    protected void onError(String message) {
        if (mResponseCallBack != null) {
            mResponseCallBack.onError(message);
            // onCompleted is only chained when a callback exists, since it would do nothing
            // otherwise.
            onCompleted();
        }
    }

    @Override
    public void onCompleted() {
        if (mResponseCallBack != null) {
            mResponseCallBack.onCompleted();
        }
    }

    @Override
    public void onNext(ResponseBody responseBody) {
        // A null body or a null callback skips all work, including reading the body.
        if (responseBody != null && mResponseCallBack != null) {
            //转换数据
            String responseStr = "";
            try {
                byte[] bytes = responseBody.bytes();
                responseStr = new String(bytes, ConstantUtil.DEFAULT_CHARSET);
                Logger.json(responseStr);
            } catch (IOException e) {
                e.printStackTrace();
                mResponseCallBack.onError(e.getMessage());
                return;
            }
            //转换BaseBean类数据
            BaseBean baseBean = null;
            try {
                baseBean = new Gson().fromJson(responseStr, BaseBean.class);
            } catch (Exception e) {
            }

            if (baseBean != null) {
                if (baseBean.getSuccess()) {
                    // Unlike PostJsonSubscriber, the string is not parsed a second time.
                    mResponseCallBack.onSuccess(responseStr);
                } else {
                    mResponseCallBack.onErrorData(baseBean.getErrorCode(), baseBean.getErrorMsg());
                }
            } else {
                mResponseCallBack.onErrorData(500, "服务器数据异常");
            }
        }
    }

}
