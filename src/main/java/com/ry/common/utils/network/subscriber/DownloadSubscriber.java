package com.ry.common.utils.network.subscriber;

import android.content.Context;

import com.ry.common.utils.network.callback.ResponseStringCallBack;
import com.ry.common.utils.network.download.DownInfo;
import com.ry.common.utils.network.download.DownloadProgressListener;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * Desc: 文件下载订阅
 */
public class DownloadSubscriber<T> extends BaseSubscriber<ResponseBody> implements DownloadProgressListener {

    private Context mContext;
    private ResponseStringCallBack mResponseCallBack;
    private DownInfo mDownModel;

    /**
     * downInfo is only taken as a constructor argument here; progress is not reported, and the
     * body is delivered as a single string.
     */
    public DownloadSubscriber(Context context, DownInfo downInfo, ResponseStringCallBack responseCallBack) {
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
    public void onCompleted() {
        mResponseCallBack.onCompleted();
    }

    /**
     * Reads the whole body into memory and decodes it as UTF-8. A null body skips straight to
     * onCompleted.
     */
    @Override
    public void onNext(ResponseBody responseBody) {
        if (responseBody != null) {
            //转换数据
            String responseStr = "";
            try {
                byte[] bytes = responseBody.bytes();
                responseStr = new String(bytes, "UTF-8");
            } catch (IOException e) {
                mResponseCallBack.onError(e.getMessage());
            }
            mResponseCallBack.onSuccess(responseStr);
        }
        mResponseCallBack.onCompleted();
    }

    /**
     * Errors from BaseSubscriber are forwarded, then completion is signalled, so the callback also
     * gets onCompleted on failure.
     */
    @Override
    protected void onError(String message) {
        mResponseCallBack.onError(message);
        onCompleted();
    }

    /**
     * Progress updates are ignored; the callback receives no progress events.
     */
    @Override
    public void update(long read, long total, boolean done) {
    }
}
