/*
 * Base activity that runs startView after setup and gives subclasses a shared progress dialog plus
 * inner callback classes for network requests. Each callback is a non-static inner class, so it
 * reaches the activity's dialog and toast tools and uses the activity as the navigation context.
 * The variants differ in which dialog method onStart uses, whether they touch the dialog at all,
 * and whether client code 122 opens the login page; success handling is left to subclasses.
 */
package com.ry.common.utils.base;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ry.common.utils.network.callback.ResponseErrorMsgCallBack;
import com.ry.common.utils.network.callback.ResponseJsonCallBack;
import com.torronia.resource.PathConstant;

/**
 * 基类Activity
 */
public abstract class BaseActivity extends CommonBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The subclass entry point runs only after the parent onCreate has completed, so it sees
        // whatever the parent set up.
        super.onCreate(savedInstanceState);
        // 入口
        startView();
    }

    /**
     * 显示Dialog
     */
    public void showDialog() {
        // Skipped while finishing, so a late request callback does not show a dialog on a closing
        // window; a null dialog tool is also ignored.
        if (isFinishing()) {
            return;
        }
        if (null != mProgressDialogUtils) {
            mProgressDialogUtils.show();
        }
    }

    /**
     * 显示Dialog
     */
    public void showDialogTwo() {
        if (isFinishing()) {
            return;
        }
        if (null != mProgressDialogUtils) {
            // Unlike showDialog, the dialog is first configured with isClose(false);
            // OnlineRequestHandle, RequestHandle and OnlineRequestErrorMsgHandle start through
            // this method.
            mProgressDialogUtils.isClose(false).show();
        }
    }

    /**
     * 关闭Dialog
     */
    public void closeDialog() {
        if (isFinishing()) {
            return;
        }
        if (null != mProgressDialogUtils) {
            mProgressDialogUtils.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the parent clears the dialog tool, and also while finishing, when
        // closeDialog skips.
        if (null != mProgressDialogUtils) {
            mProgressDialogUtils.dismiss();
        }
        super.onDestroy();
    }


    /**
     * 线上请求实体回调
     *
     * @param <T>
     */
    public abstract class OnlineRequestHandle<T> implements ResponseJsonCallBack<T> {

        /**
         * 错误回调（这里一般给用户提示）
         *
         * @param msg 内容
         */
        @Override
        public void onError(String msg) {
            closeDialog();
            mToastUtils.showShort(msg);
        }

        /**
         * clientCode等于122：提示线上跳到登录页面
         * 默认为弹出提示
         *
         * @param clientCode 错误码
         * @param msg        内容
         */
        @Override
        public void onErrorData(int clientCode, String msg) {
            closeDialog();
            // Code 122 replaces the toast with a trip to the login page; FLAG_ACTIVITY_CLEAR_TOP
            // brings an existing login activity forward and clears the activities above it.
            if (clientCode == 122) {
                ARouter.getInstance().build(PathConstant.LOGIN_ACTIVITY).withFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation(BaseActivity.this);
            } else {
                mToastUtils.showShort(msg);
            }
        }

        /**
         * 请求开始（一般用来开启弹框）
         */
        @Override
        public void onStart() {
            showDialogTwo();
        }

        /**
         * 请求完成（一般用来关闭弹框）
         */
        @Override
        public void onCompleted() {
            closeDialog();
        }
    }

    /**
     * 线上请求实体回调(点击不可取消)
     *
     * @param <T>
     */
    public abstract class RequestHandle<T> implements ResponseJsonCallBack<T> {

        /**
         * 错误回调（这里一般给用户提示）
         *
         * @param msg 内容
         */
        @Override
        public void onError(String msg) {
            closeDialog();
            mToastUtils.showShort(msg);
        }

        /**
         * 弹出提示
         *
         * @param clientCode 错误码
         * @param msg        内容
         */
        @Override
        public void onErrorData(int clientCode, String msg) {
            // Same as OnlineRequestHandle except that code 122 gets no login redirect; every
            // error-data code, 122 included, only shows the toast.
            closeDialog();
            mToastUtils.showShort(msg);
        }

        /**
         * 请求开始（一般用来开启弹框）
         */
        @Override
        public void onStart() {
            showDialogTwo();
        }

        /**
         * 请求完成（一般用来关闭弹框）
         */
        @Override
        public void onCompleted() {
            closeDialog();
        }
    }

    /**
     * 异步请求实体回调
     *
     * @param <T>
     */
    public abstract class AsyncRequestHandle<T> implements ResponseJsonCallBack<T> {

        /**
         * 请求开始（一般用来开启弹框）
         */
        @Override
        public void onStart() {
        }

        /**
         * 请求完成（一般用来关闭弹框）
         */
        @Override
        public void onCompleted() {
        }

        /**
         * 错误回调（这里一般给用户提示）
         *
         * @param msg 内容
         */
        @Override
        public void onError(String msg) {
            // No dialog is opened or closed by this handler, so errors are reported by toast
            // alone.
            mToastUtils.showShort(msg);
        }

        /**
         * clientCode等于122：提示线上跳到登录页面
         * 默认为弹出提示
         *
         * @param clientCode 错误码
         * @param msg        内容
         */
        @Override
        public void onErrorData(int clientCode, String msg) {
            if (clientCode == 122) {
                ARouter.getInstance().build(PathConstant.LOGIN_ACTIVITY).withFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation(BaseActivity.this);
            } else {
                mToastUtils.showShort(msg);
            }
        }
    }

    /**
     * 线上请求实体回调
     *
     * @param <T>
     */
    public abstract class NetWorkRequestHandle<T> implements ResponseJsonCallBack<T> {

        /**
         * 错误回调（这里一般给用户提示）
         *
         * @param msg 内容
         */
        @Override
        public void onError(String msg) {
            closeDialog();
            mToastUtils.showShort(msg);
        }

        /**
         * clientCode等于122：提示线上跳到登录页面
         * 默认为弹出提示
         *
         * @param clientCode 错误码
         * @param msg        内容
         */
        @Override
        public void onErrorData(int clientCode, String msg) {
            closeDialog();
            if (clientCode == 122) {
                ARouter.getInstance().build(PathConstant.LOGIN_ACTIVITY).withFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation(BaseActivity.this);
            } else {
                mToastUtils.showShort(msg);
            }
        }

        /**
         * 请求开始（一般用来开启弹框）
         */
        @Override
        public void onStart() {
            // The only handler that opens the dialog with plain showDialog rather than
            // showDialogTwo; its error handling matches OnlineRequestHandle.
            showDialog();
        }

        /**
         * 请求完成（一般用来关闭弹框）
         */
        @Override
        public void onCompleted() {
            closeDialog();
        }
    }

    /**
     * 线上请求实体回调(点击不可取消)
     *
     * @param <T>
     */
    public abstract class OnlineRequestErrorMsgHandle<T> implements ResponseErrorMsgCallBack<T> {

        /**
         * 错误回调（这里一般给用户提示）
         *
         * @param msg 内容
         */
        @Override
        public void onError(String msg) {
            closeDialog();
            mToastUtils.showShort(msg);
        }

        /**
         * @param clientCode 错误码
         * @param orData     内容
         */
        @Override
        public void onErrorData(int clientCode, T orData) {
            // The error payload arrives typed as T instead of a message, so no toast is shown
            // here; a subclass overriding this keeps the dialog handling only by calling super.
            closeDialog();
        }

        /**
         * 请求开始（一般用来开启弹框）
         */
        @Override
        public void onStart() {
            showDialogTwo();
        }

        /**
         * 请求完成（一般用来关闭弹框）
         */
        @Override
        public void onCompleted() {
            closeDialog();
        }
    }

}
