/*
 * Base fragment that inflates its layout, fills shared tools from ToolsService, registers on the
 * bus and binds views in onCreateView, then releases the binding and bus registration in
 * onDestroy. Subclasses supply layoutId and startView.
 */
package com.ry.common.utils.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ry.common.utils.network.service.NetWorkRefreshService;
import com.ry.common.utils.tools.ActivityManager;
import com.ry.common.utils.tools.AppBus;
import com.ry.common.utils.tools.ProgressDialogUtils;
import com.ry.common.utils.tools.ShareprefectUtils;
import com.ry.common.utils.tools.ToastUtils;
import com.ry.common.utils.tools.service.ToolsService;
import com.trello.rxlifecycle.components.support.RxFragment;

public abstract class CommonBaseFragment extends RxFragment {

    @Autowired
    public ToolsService mToolsService;

    @Autowired
    public NetWorkRefreshService mNetWorkRefreshService;

    @Autowired
    public ActivityManager mActivityManager;

    @Autowired
    public ToastUtils mToastUtils;

    @Autowired
    public AppBus mAppBus;

    @Autowired
    public ShareprefectUtils mShareprefectUtils;

    protected ProgressDialogUtils mProgressDialogUtils;

    public View view;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout_* attributes are not applied.
        view = inflater.inflate(layoutId(), null);
        // The @Autowired fields are injected only at the end of this method, so on a first call
        // the services come from these explicit ARouter lookups by class.
        if (mToolsService == null){
            mToolsService = ARouter.getInstance().navigation(ToolsService.class);
        }
        if (mNetWorkRefreshService == null)
            mNetWorkRefreshService = ARouter.getInstance().navigation(NetWorkRefreshService.class);
        mActivityManager = mToolsService.activityManager();
        mToastUtils = mToolsService.getToast();
        mAppBus = mToolsService.getAppBus();
        mShareprefectUtils = mToolsService.getSharePreferences();
        // Uses getActivity() as the dialog's context, so the fragment must already be attached.
        mProgressDialogUtils = new ProgressDialogUtils(getActivity());
        mAppBus.register(this);
        unbinder = ButterKnife.bind(this, view);
        // Injection runs last, so anything it assigns replaces the values set above.
        ARouter.getInstance().inject(this);
        return view;
    }


    /**
     * 获取布局id，针对view的布局id
     *
     * @return id
     */
    public abstract int layoutId();


    /**
     * 开始实现view
     */
    protected abstract void startView();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Relies on onCreateView having run, because unbinder and mAppBus are used without null
        // checks.
        unbinder.unbind();
        mAppBus.unregister(this);
        mProgressDialogUtils = null;
    }
}
