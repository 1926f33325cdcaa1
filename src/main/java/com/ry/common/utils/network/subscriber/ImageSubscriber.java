/*
 * Decodes a response body straight from its byte stream into a Bitmap and hands it to a
 * ResponseImageCallBack. Start, error and completion events are forwarded to the same callback,
 * and an error is followed by onCompleted.
 */
package com.ry.common.utils.network.subscriber;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ry.common.utils.network.callback.ResponseImageCallBack;

import okhttp3.ResponseBody;

/**
 * Desc: 图片获取
 */
public class ImageSubscriber extends BaseSubscriber<ResponseBody> {

    private Context mContext;
    private ResponseImageCallBack mResponseCallBack;

    public ImageSubscriber(Context context, ResponseImageCallBack responseCallBack) {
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
        if (responseBody != null) {
            //转换数据为图片
            Bitmap bitmap = BitmapFactory.decodeStream(responseBody.byteStream());
            // BitmapFactory.decodeStream returns null when the bytes are not a decodable image,
            // and that case is reported as an error instead of passing null to onSuccess.
            if (bitmap == null) {
                mResponseCallBack.onError("图片解析失败");
            } else {
                mResponseCallBack.onSuccess(bitmap);
            }
        }
    }

}
