/*
 * Base fragment that builds a presenter when its view is created, hands it the inherited tool
 * objects, runs startView, and detaches the presenter on destroy. It also turns a Back key press
 * into finishing the host activity.
 */
package com.ry.common.utils.base;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment基类
 */
public abstract class BaseMvpFragment<V, T extends BasePresenter<V>> extends CommonBaseFragment implements View.OnKeyListener {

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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view comes from the parent first; the presenter is then rebuilt on every
        // onCreateView, and startView runs last so it can use it.
        View v = super.onCreateView(inflater, container, savedInstanceState);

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

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 防止内存泄露
        presenter.detachView();
    }

    /**
     * 返回
     */
    public void onBackPressed() {
        getActivity().finish();
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down of Back is consumed; its key-up and all other keys return false and go
        // on to normal handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                onBackPressed();
                return true;
            }
        }
        return false;
    }
}
