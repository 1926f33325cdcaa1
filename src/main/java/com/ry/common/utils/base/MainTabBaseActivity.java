/*
 * Base for tabbed main screens that keeps one visible fragment in mFragment and swaps fragments by
 * hiding and showing them. It also provides dialog helpers guarded by isFinishing, and request
 * callback classes that open the login screen from this activity on code 122. onCreate runs the
 * parent setup, then stores the saved state and calls startView.
 */
package com.ry.common.utils.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ry.common.utils.network.callback.ResponseJsonCallBack;
import com.torronia.resource.PathConstant;

public abstract class MainTabBaseActivity extends CommonBaseActivity {


    /**
     * Kept so startView and subclasses can tell a fresh start (null) from a recreation.
     */
    protected Bundle mSavedInstanceState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
        // startView runs after the parent's onCreate, so the layout, tools and ButterKnife
        // bindings are ready.
        startView();
    }

    public void showDialog() {
        // Skipped while finishing, so no dialog is shown on a closing window.
        if (!isFinishing() && mProgressDialogUtils != null) mProgressDialogUtils.show();
    }

    public void showDialogTwo() {
        if (!isFinishing() && mProgressDialogUtils != null)
            mProgressDialogUtils.isClose(false).show();
    }

    public void closeDialog() {
        if (!isFinishing() && mProgressDialogUtils != null) mProgressDialogUtils.dismiss();
    }

    public abstract class NetWorkRequestHandle<T> implements ResponseJsonCallBack<T> {

        @Override
        public void onError(String message) {
            closeDialog();
            mToastUtils.showShort(message);
        }

        @Override
        public void onErrorData(int code, String message) {
            closeDialog();
            // Navigation uses this activity as context with FLAG_ACTIVITY_CLEAR_TOP; any other
            // code only toasts its message.
            if (code == 122) {
                //重新登录
                ARouter.getInstance().build(PathConstant.LOGIN_ACTIVITY).withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation(MainTabBaseActivity.this);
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
     * Unlike the presenter's RequestHandle, this one uses showDialog and toasts every error code
     * without a login redirect.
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
            showDialog();
        }

        @Override
        public void onCompleted() {
            closeDialog();
        }
    }

    /**
     * Shows no dialog: the lifecycle hooks are empty, and errors only toast or redirect.
     */
    public abstract class AsyncRequestHandle<T> implements ResponseJsonCallBack<T> {

        @Override
        public void onError(String message) {

            mToastUtils.showShort(message);
        }

        @Override
        public void onErrorData(int code, String message) {

            if (code == 122) {
                //重新登录
                ARouter.getInstance().build(PathConstant.LOGIN_ACTIVITY).withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation(MainTabBaseActivity.this);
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
     * Uses showDialogTwo and closes the dialog on both error paths before routing code 122 to
     * login.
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
                ARouter.getInstance().build(PathConstant.LOGIN_ACTIVITY).withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation(MainTabBaseActivity.this);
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
     * Starts as null in each new instance, including after recreation, so fragments restored by
     * the FragmentManager are not tracked until setmFragment or a switch sets this.
     */
    private Fragment mFragment;

    protected Fragment switchFragment(Fragment targetFragment, int containViewId) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Example: with A shown and B not yet added, A is hidden and B is added, shown and
        // committed, so mFragment becomes B. Switching back to A hides B and shows the already
        // added A.
        if (mFragment != targetFragment) {
            if (mFragment != null) {
                transaction.hide(mFragment);
            }
            if (!targetFragment.isAdded()) {
                // A plain commit throws if the activity state has already been saved, so switching
                // must happen while the activity is active.
                transaction.add(containViewId, targetFragment).show(targetFragment).commit();
            } else {
                transaction.show(targetFragment).commit();
            }
            mFragment = targetFragment;
        } else if (!targetFragment.isAdded()) {
            // The tracked fragment is added again only if it was removed meanwhile.
            transaction.add(containViewId, targetFragment).show(targetFragment).commitAllowingStateLoss();
        }
        return mFragment;
    }


    /**
     * When isClearPre is false this does nothing and returns the current fragment. When true, it
     * hides the current fragment, then removes and re-adds the target in one transaction, without
     * changing mFragment, so the returned value is the previous fragment.
     */
    protected Fragment switchFragment(Fragment targetFragment, int containViewId, boolean isClearPre) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

            if (isClearPre) {
                if (mFragment != null) {
                    transaction.hide(mFragment);
                }
                transaction.remove(targetFragment);

                transaction.add(containViewId, targetFragment).show(targetFragment).commit();
            }
        return mFragment;
    }

    /**
     * 获取当前显示的Fragment
     *
     * @return mFragment
     */
    public Fragment getmFragment() {
        return mFragment;
    }


    /**
     * Lets a subclass point the tracker at a fragment it added itself, so the next switchFragment
     * hides it.
     */
    public void setmFragment(Fragment mFragment) {
        this.mFragment = mFragment;
    }


    @Override
    protected void onDestroy() {
        // Dismissed before the parent clears the dialog tool, and also while finishing, when
        // closeDialog skips.
        if (mProgressDialogUtils != null) mProgressDialogUtils.dismiss();
        super.onDestroy();

        // The parent has already cleared this field in its onDestroy.
        mProgressDialogUtils = null;
    }

}
