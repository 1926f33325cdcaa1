/*
 * Base presenter that holds its view through a weak reference and shares the host's
 * progress-dialog, toast, preferences, activity-manager and bus tools with inner callback base
 * classes for network requests. Tools arrive by ARouter injection in the constructor, or later
 * through setUtils. Call attachView before getView, and detachView when the view goes away. Each
 * callback class drives the dialog from onStart, onCompleted and the error hooks, and some of them
 * route error code 122 to the login screen. The callback classes are inner (non-static), so they
 * reach the enclosing presenter's tools directly.
 */
package com.ry.common.utils.base;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ry.common.utils.network.callback.ResponseErrorMsgCallBack;
import com.ry.common.utils.network.callback.ResponseJsonCallBack;
import com.ry.common.utils.network.callback.ResponseStringCallBack;
import com.ry.common.utils.tools.ActivityManager;
import com.ry.common.utils.tools.AppBus;
import com.ry.common.utils.tools.ProgressDialogUtils;
import com.ry.common.utils.tools.ShareprefectUtils;
import com.ry.common.utils.tools.ToastUtils;
import com.torronia.resource.PathConstant;

import java.lang.ref.WeakReference;

/**
 * 基类
 */

public class BasePresenter<T> {
    /**
     * Every dialog method null-checks this field, so a presenter without it still runs.
     */
    @Autowired
    public ProgressDialogUtils mProgressDialogUtils;
    /**
     * The handlers below call this without a null check, so it must be set by injection or
     * setUtils before any request can report an error.
     */
    @Autowired
     public  ToastUtils mToastUtils;

    /**
     * Overwrites all five tools at once, injected values included, so a host can hand over its own
     * instances, for example an activity passing the fields it filled in getTools.
     */
    public void setUtils(ProgressDialogUtils mProgressDialogUtils, ToastUtils mToastUtils, ShareprefectUtils mShareprefectUtils, ActivityManager mActivityManager, AppBus mAppBus) {
        this.mProgressDialogUtils = mProgressDialogUtils;
        this.mToastUtils = mToastUtils;
        this.mShareprefectUtils = mShareprefectUtils;
        this.mActivityManager = mActivityManager;
        this.mAppBus = mAppBus;
    }

    public ShareprefectUtils mShareprefectUtils;


    /**
     * 弱引用唤者
     */
    protected WeakReference<T> mTWeakReference;


    public BasePresenter() {
        ARouter.getInstance().inject(this);
    }

    /**
     * A weak reference does not keep the view alive after its screen is gone.
     */
    public void attachView(T view) {
        this.mTWeakReference = new WeakReference<T>(view);
    }

    /**
     * Only dismisses the dialog; the weak reference stays as it is.
     */
    public void detachView() {
        closeDialog();
    }

    /**
     * Requires attachView to have run; once the view has been collected this throws instead of
     * returning null.
     */
    protected T getView() {
        T view = mTWeakReference.get();
        if (view == null) {
            throw new IllegalStateException("view not attached");
        }
        return view;
    }


    @Autowired
    public ActivityManager mActivityManager;

    @Autowired
    public AppBus mAppBus;

    /**
     * 显示dialog
     */
    public void showDialog() {
        if (mProgressDialogUtils != null) {
            mProgressDialogUtils.show();
        }
    }

    /**
     * 显示dialog
     */
    public void showDialogTwo() {
        // Same as showDialog, except that isClose(false) is applied to the dialog tool first.
        if (mProgressDialogUtils != null) {
            mProgressDialogUtils.isClose(false).show();
        }
    }

    /**
     * 关闭dialog
     */
    public void closeDialog() {
        if (mProgressDialogUtils != null) {
            mProgressDialogUtils.dismiss();
        }
    }

    /**
     * Shows the dialog with showDialog on start and closes it on completion and on both error
     * hooks. Without a context, navigation falls back to ARouter's own context, and greenChannel
     * skips route interceptors.
     */
    public abstract class NetWorkRequestHandle<T> implements ResponseJsonCallBack<T> {

        @Override
        public void onError(String message) {
            closeDialog();
            mToastUtils.showShort(message);
        }

        @Override
        public void onErrorData(int code, String message) {
            closeDialog();
            // With code 122 the message is not toasted; any other code, for example 500, only
            // shows its message.
            if (code == 122) {
                //重新登录
                ARouter.getInstance().build(PathConstant.LOGIN_ACTIVITY).greenChannel().navigation();
            } else {
                mToastUtils.showShort(message);
            }
        }

        @Override
        public void onStart() {
            showDialog();
        }

        @Override
        public void onCompleted() {
            closeDialog();
        }
    }

    /**
     * Uses showDialogTwo and toasts every error code, 122 included, without redirecting to login.
     */
    public abstract class RequestHandle<T> implements ResponseJsonCallBack<T> {

        @Override
        public void onError(String message) {
            closeDialog();
            mToastUtils.showShort(message);
        }

        @Override
        public void onErrorData(int code, String message) {
            closeDialog();
            mToastUtils.showShort(message);
        }

        @Override
        public void onStart() {
            showDialogTwo();
        }

        @Override
        public void onCompleted() {
            closeDialog();
        }
    }

    /**
     * Shows no dialog at all: onStart and onCompleted are empty, and errors only toast or
     * redirect.
     */
    public abstract class AsyncRequestHandle<T> implements ResponseJsonCallBack<T> {

        @Override
        public void onError(String message) {

            mToastUtils.showShort(message);
        }

        @Override
        public void onErrorData(int code, String message) {

            // Prefers the current activity as the navigation context with FLAG_ACTIVITY_CLEAR_TOP.
            // If the ActivityManager is missing or reports no activity, it navigates without a
            // context or flags.
            if (code == 122) {
                //重新登录
                Activity currentActivity = null;
                if (mActivityManager != null) {
                    currentActivity = mActivityManager.currentActivity();
                }
                if (currentActivity != null) {
                    ARouter.getInstance().build(PathConstant.LOGIN_ACTIVITY).withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation(currentActivity);
                } else {
                    ARouter.getInstance().build(PathConstant.LOGIN_ACTIVITY).navigation();
                }


            } else {
                mToastUtils.showShort(message);
            }
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onCompleted() {
        }
    }

    /**
     * Combines the dialog behaviour of showDialogTwo with the same code-122 login routing as
     * AsyncRequestHandle.
     */
    public abstract class OnlineRequestHandle<T> implements ResponseJsonCallBack<T> {

        @Override
        public void onError(String message) {
            closeDialog();
            mToastUtils.showShort(message);
        }

        @Override
        public void onErrorData(int code, String message) {

            closeDialog();
            if (code == 122) {
                //重新登录
                Activity currentActivity = null;
                if (mActivityManager != null) {
                    currentActivity = mActivityManager.currentActivity();
                }
                if (currentActivity != null) {
                    ARouter.getInstance().build(PathConstant.LOGIN_ACTIVITY).withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation(currentActivity);
                } else {
                    ARouter.getInstance().build(PathConstant.LOGIN_ACTIVITY).navigation();
                }


            } else {
                mToastUtils.showShort(message);
            }
        }

        @Override
        public void onStart() {
            showDialogTwo();
        }

        @Override
        public void onCompleted() {
            closeDialog();
        }
    }

    /**
     * On error data this variant only closes the dialog and shows nothing, so a subclass that
     * wants the message must override onErrorData.
     */
    public abstract class OnlineRequestStringHandle implements ResponseStringCallBack {

        @Override
        public void onError(String message) {
            closeDialog();
            mToastUtils.showShort(message);
        }

        @Override
        public void onErrorData(int code, String message) {
            closeDialog();
        }

        @Override
        public void onStart() {
            showDialogTwo();
        }

        @Override
        public void onCompleted() {
            closeDialog();
        }
    }

    /**
     * The error payload arrives typed as T rather than as a message, and the base only closes the
     * dialog, leaving interpretation to subclasses.
     */
    public abstract class OnlineRequestErrorMsgHandle<T> implements ResponseErrorMsgCallBack<T> {

        @Override
        public void onError(String message) {
            closeDialog();
            mToastUtils.showShort(message);
        }

        @Override
        public void onErrorData(int code, T t) {
            closeDialog();
        }

        @Override
        public void onStart() {
            showDialogTwo();
        }

        @Override
        public void onCompleted() {
            closeDialog();
        }
    }


}
