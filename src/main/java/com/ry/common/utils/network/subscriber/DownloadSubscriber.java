/*
 * Forwards an Rx download's lifecycle to a ResponseStringCallBack. The base start handling runs
 * first, then the callback's onStart. Every onNext ignores the emitted item and reports the save
 * path held by the DownInfo. An error reports its message and then onCompleted, so the callback is
 * closed out on both the success and the failure path.
 */
package com.ry.common.utils.network.subscriber;

import android.content.Context;

import com.ry.common.utils.network.callback.ResponseStringCallBack;
import com.ry.common.utils.network.download.DownInfo;
import com.ry.common.utils.network.download.DownloadProgressListener;

/**
 * Desc: 文件下载订阅
 */
public class DownloadSubscriber<T> extends BaseSubscriber<T> implements DownloadProgressListener {

    private Context mContext;
    private ResponseStringCallBack mResponseCallBack;
    private DownInfo mDownModel;

    /**
     * Progress is not reported. Each item (the download, once its bytes are written to the file)
     * hands downInfo's savePath to the callback.
     */
    public DownloadSubscriber(Context context, DownInfo downInfo, ResponseStringCallBack responseCallBack) {
        super(context);
        mContext = context;
        mResponseCallBack = responseCallBack;
        mDownModel = downInfo;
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
    public void onNext(T item) {
        mResponseCallBack.onSuccess(mDownModel.getSavePath());
    }

    @Override
    protected void onError(String message) {
        mResponseCallBack.onError(message);
        // Calls this class's onCompleted so the callback receives onCompleted right after onError.
        onCompleted();
    }

    @Override
    public void update(long read, long total, boolean done) {
    }
}
