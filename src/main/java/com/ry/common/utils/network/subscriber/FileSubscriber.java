/*
 * Saves a ResponseBody to the file at mFilePath by copying its byte stream in 4096-byte chunks,
 * then reports the path through onSuccess. Any IOException while opening, copying or flushing is
 * reported through onError with the exception message, and the finally block closes whichever
 * streams were opened. Start, error and completion events are forwarded to the same
 * ResponseStringCallBack, and an error is followed by onCompleted.
 */
package com.ry.common.utils.network.subscriber;

import android.content.Context;

import com.ry.common.utils.network.callback.ResponseStringCallBack;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * Desc: 文件下载订阅
 */
public class FileSubscriber extends BaseSubscriber<ResponseBody> {


    private Context mContext;
    private ResponseStringCallBack mResponseStringCallBack;
    private String mFilePath;

    public FileSubscriber(Context context, String filePath, ResponseStringCallBack responseStringCallBack) {
        super(context);
        mContext = context;
        mResponseStringCallBack = responseStringCallBack;
        mFilePath = filePath;
    }

    @Override
    public void onStart() {
        super.onStart();
        mResponseStringCallBack.onStart();
    }

    @Override
    protected void onError(String message) {
        mResponseStringCallBack.onError(message);
        onCompleted();
    }

    @Override
    public void onCompleted() {
        mResponseStringCallBack.onCompleted();
    }

    @Override
    public void onNext(ResponseBody responseBody) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            byte[] fileReader = new byte[4096];
            inputStream = responseBody.byteStream();
            outputStream = new FileOutputStream(mFilePath);
            while (true) {
                int read = inputStream.read(fileReader);
                if (read == -1) {
                    break;
                }
                // Only the first read bytes are written, because the last chunk is usually
                // partial: a 10000-byte body can arrive as reads of 4096, 4096 and 1808, followed
                // by -1.
                outputStream.write(fileReader, 0, read);
            }
            outputStream.flush();
            mResponseStringCallBack.onSuccess(mFilePath);
        } catch (IOException e) {
            mResponseStringCallBack.onError(e.getMessage());
        } finally {
            // Each stream is closed in its own try, so a failure closing the input does not skip
            // closing the output.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    mResponseStringCallBack.onError(e.getMessage());
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    mResponseStringCallBack.onError(e.getMessage());
                }
            }
        }
    }


}
