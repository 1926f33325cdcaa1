/*
 * Turns a raw ResponseBody into a typed result for a ResponseErrorMsgCallBack. onNext decodes the
 * body to a string and parses it once as BaseBean, only to read the success flag and error code.
 * It then parses the same string again into mType. A success goes to onSuccess, a failure flag
 * goes to onErrorData with the code and the typed payload, and a body that is not BaseBean JSON
 * goes to onError. Errors from the base subscriber are forwarded and followed by onCompleted.
 */
package com.ry.common.utils.network.subscriber;

import android.content.Context;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.ry.common.utils.base.BaseBean;
import com.ry.common.utils.network.callback.ResponseErrorMsgCallBack;
import com.torronia.resource.ConstantUtil;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * Desc: 错误信息
 *
 */
public class ErrorMsgSubscriber<T> extends BaseSubscriber<ResponseBody> {

    private Context mContext;
    //数据回调封装
    private ResponseErrorMsgCallBack<T> mResponseCallBack;
    //返回数据解析类型
    public Type mType;

    public ErrorMsgSubscriber(Context context, Type type, ResponseErrorMsgCallBack<T> responseCallBack) {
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
        // A null body produces no callback at all, not even onError.
        if (responseBody != null) {
            //转换数据
            String responseStr = "";
            try {
                // bytes() pulls the whole body into memory, so this path is for JSON replies
                // rather than large files; a read failure ends onNext with onError and skips
                // parsing.
                byte[] bytes = responseBody.bytes();
                responseStr = new String(bytes, ConstantUtil.DEFAULT_CHARSET);
                Logger.json(responseStr);
            } catch (IOException e) {
                mResponseCallBack.onError(e.getMessage());
                return;
            }

            //转换BaseBean类数据
            BaseBean baseBean = null;
            // If the body is not valid BaseBean JSON, the exception is swallowed and baseBean
            // stays null; the callback then gets onError.
            try {
                baseBean = new Gson().fromJson(responseStr, BaseBean.class);
            } catch (Exception e) {
            }
            //转换为实体
            if (baseBean != null) {
                if (baseBean.getSuccess()) {
                    T data = new Gson().fromJson(responseStr, mType);
                    mResponseCallBack.onSuccess(data);
                } else {
                    // Unlike PostJsonSubscriber, the failure case still deserializes the full body
                    // into the target type, so the callback gets the error code together with any
                    // data the server sent.
                    T data = new Gson().fromJson(responseStr, mType);
                    mResponseCallBack.onErrorData(baseBean.getErrorCode(), data);
                }
            } else {
                mResponseCallBack.onError("服务器数据异常");
            }
        }
    }

    @Override
    protected void onError(String message) {
        mResponseCallBack.onError(message);
        onCompleted();
    }

}
