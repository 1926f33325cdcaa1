package com.ry.common.utils.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * 基类
 */
public abstract class BaseMvpActivity<V, T extends BasePresenter<V>> extends CommonBaseActivity {

    /**************************************Mvp设置****************************************/

    /**
     * 创建Presenter
     *
     * @return
     */
    protected abstract T createPresenter();

    /**
     * Presenter
     */
    public T presenter;

    /**************************************Mvp设置****************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept before startView so subclasses can tell first creation from recreation.
        mSavedInstanceState = savedInstanceState;

        // 创建Presenter
        presenter = createPresenter();
        // 设置View
        presenter.attachView((V) this);
        // 设置工具类
        presenter.setUtils(mProgressDialogUtils, mToastUtils, mShareprefectUtils, mActivityManager, mAppBus);

        /**
         * 入口
         */
        startView();
    }

    /**
     * 保存上一次的状态
     */
    protected Bundle mSavedInstanceState;

    /**
     * 当前Fragment
     */
    private Fragment mFragment;

    /**
     * 转换Fragment（考虑初始化的性能）
     *
     * @param fragment
     * @param id
     * @return
     */
    protected Fragment switchFragment(Fragment fragment, int id) {
        FragmentManager fm = getSupportFragmentManager();

        FragmentTransaction transaction = fm.beginTransaction();

        // The previous fragment is hidden, not removed, so its views and state survive and showing
        // it again is cheap. mFragment tracks the one currently shown.
        if (mFragment != fragment) {
            if (mFragment != null) {
                transaction.hide(mFragment);
            }
            if (!fragment.isAdded()) {
                transaction.add(id, fragment).show(fragment).commit();
            } else {
                transaction.show(fragment).commit();
            }
            mFragment = fragment;
        } else if (!fragment.isAdded()) {
            // The tracked fragment is added again only if it was removed meanwhile.
            transaction.add(id, fragment).show(fragment).commitAllowingStateLoss();
        }

        return mFragment;
    }

    /**
     * 转换某个Fragment（替换某个已经存在的Fragment）
     *
     * @param fragment
     * @param id
     * @param isReplace
     * @return
     */
    protected Fragment switchFragment(Fragment fragment, int id, boolean isReplace) {
        FragmentManager fm = getSupportFragmentManager();

        FragmentTransaction transaction = fm.beginTransaction();

        // Removes and re-adds the given fragment in one transaction while hiding the tracked one,
        // if any. mFragment is not changed, so the previously tracked fragment is returned. With
        // isReplace false, nothing is committed.
        if (isReplace) {
            if (mFragment != null) {
                transaction.hide(mFragment);
            }
            transaction.remove(fragment);
            transaction.add(id, fragment).show(fragment).commit();
        }

        return mFragment;
    }

    @Override
    protected void onDestroy() {
        // The presenter is created in onCreate and detached here after super.onDestroy.
        super.onDestroy();
        // 防止内存泄露
        presenter.detachView();
    }

}
