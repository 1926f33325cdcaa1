/*
 * Runs an AsyncTask by calling the task's own execute with the given arguments and adds no
 * scheduling of its own.
 */
package com.torronia.merchantclient.common.zxing.common.executor;

import android.os.AsyncTask;

/**
 * 默认实现，直接执行异步任务
 * */
public final class DefaultAsyncTaskExecInterface implements AsyncTaskExecInterface {
  @Override
  public <T> void execute(AsyncTask<T, ?, ?> task, T... args) {
    task.execute(args);
  }
}
