package com.torronia.merchantclient.common.zxing.common.executor;

import android.os.AsyncTask;

/**
 * 异步任务执行接口
 * */
public interface AsyncTaskExecInterface {
  <T> void execute(AsyncTask<T, ?, ?> task, T... args);
}
