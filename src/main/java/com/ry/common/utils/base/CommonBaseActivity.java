/*
 * Base activity that fills its shared tools from ARouter, can hide the soft keyboard when a touch
 * lands outside the focused EditText, and lays a no-network banner over the content. onCreate sets
 * the layout from setViewId, then runs getTools, then registers a connectivity receiver. onResume
 * rebuilds the banner and hands a listener to NetWorkRefreshService. onDestroy undoes the binding,
 * bus registration, activity tracking and receiver in turn. Subclasses supply the layout id and
 * startView.
 */
package com.ry.common.utils.base;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.Logger;
import com.ry.common.utils.R;
import com.ry.common.utils.network.callback.NetWorkCallBack;
import com.ry.common.utils.network.service.NetWorkRefreshService;
import com.ry.common.utils.network.util.NetWorkReceiver;
import com.ry.common.utils.tools.ActivityManager;
import com.ry.common.utils.tools.AppBus;
import com.ry.common.utils.tools.DisplayUtil;
import com.ry.common.utils.tools.ProgressDialogUtils;
import com.ry.common.utils.tools.ShareprefectUtils;
import com.ry.common.utils.tools.SystemUtil;
import com.ry.common.utils.tools.ToastUtils;
import com.ry.common.utils.tools.service.ToolsService;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.torronia.resource.PathConstant;

/**
 * 基类
 */

public abstract class CommonBaseActivity extends RxAppCompatActivity {
    private LayoutInflater mLayoutInflater;
    /**
     * Set this to false before onResume to skip the banner and network listener entirely.
     */
    public boolean showNetBanner = true;
    @Autowired
    public ToastUtils mToastUtils;

    @Autowired
    public ToolsService mToolsService;

    @Autowired
    public NetWorkRefreshService mNetWorkRefreshService;

    @Autowired
    public ActivityManager mActivityManager;

    @Autowired
    public AppBus mAppBus;

    @Autowired
    public ShareprefectUtils mShareprefectUtils;

    /**
     * Created per activity in getTools and set to null in onDestroy, so code running after
     * destruction must check for null.
     */
    protected ProgressDialogUtils mProgressDialogUtils;
    private int marginParam;
    private ViewGroup rootView;
    private View settingView;
    /**
     * Defaults to false; a subclass turns it on to get the tap-outside keyboard hiding in
     * dispatchTouchEvent.
     */
    protected boolean observeSoftInputHide = false;
    /**
     * Registered in onCreate and unregistered in onDestroy, so the two calls must stay paired.
     */
    NetWorkReceiver netWorkReceiver = new NetWorkReceiver();


    //输入法分发事件
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only touch-down is checked, so a single tap triggers at most one hide. The event is
        // passed on to super either way.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && observeSoftInputHide) {
            View v = getCurrentFocus();
            if (v != null && isShouldHideInput(v, ev)) {
                v.clearFocus();
                // Besides clearing focus, the view is left non-focusable, so it does not take
                // focus again until something makes it focusable.
                v.setFocusable(false);
                v.setFocusableInTouchMode(false);
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    //输入法判断是否需要隐藏
    private boolean isShouldHideInput(View v, MotionEvent event) {
        // The EditText's window rectangle is compared to the touch point with strict bounds. For
        // example, a box at left 100 and top 200 sized 300 by 50 covers 100 to 400 by 200 to 250:
        // a touch at (150, 220) keeps the keyboard, while (150, 260) or a touch exactly on an edge
        // hides it. Views that are not EditText never trigger hiding.
        if (v instanceof EditText) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    //隐藏键盘
    private void hideSoftInput(IBinder token) {
        // With no window token nothing is hidden, and softInputHideEvent is not called either.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            softInputHideEvent();
        }
    }

    //输入法隐藏后提供相关事件
    protected void softInputHideEvent() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before getTools, because ButterKnife.bind at the end of getTools
        // looks up views in it.
        setContentView(setViewId());
        getTools();
        // The inflater is needed later by switchNetView, which runs from onResume after onCreate.
        mLayoutInflater = LayoutInflater.from(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netWorkReceiver, filter);

    }

    protected abstract int setViewId();

    /**
     * The banner listener is one field of a singleton provider: the screen in front takes it over
     * and re-checks the network, which may have changed while another screen held it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (showNetBanner) switchNetView();
    }

    @Override
    public Resources getResources() {
        // Every request replaces the resources' configuration with default values, so settings
        // such as font scale fall back to 1.0. Any failure is only logged, and the resources are
        // returned unchanged.
        Resources resources = super.getResources();
        try {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        } catch (Exception e) {
            Logger.d("CommonBaseActivity Exception " + e.toString());
        }

        return resources;
    }

    //网络监听开始

    /**
     * 切换网络界面
     */
    private void switchNetView() {
        // Child 0 of the content frame is the layout from setContentView, so the banner is looked
        // for at index 1.
        rootView = ((ViewGroup) findViewById(android.R.id.content));
        // A fresh banner view is inflated on each resume. The checks on index 1 decide whether an
        // older one is removed or a new one is added.
        settingView = mLayoutInflater.inflate(com.torronia.resource.R.layout.net_setting, null);
        RelativeLayout netControlLy = (RelativeLayout) settingView.findViewById(R.id.net_setting_ly);
        netControlLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the banner opens the system settings screen.
                CommonBaseActivity.this.startActivity(new Intent(Settings.ACTION_SETTINGS));
            }
        });

        //提示栏距顶部的距离
        marginParam = DisplayUtil.dip2px(this, 47);

        mToolsService.systemUtil();

        // The banner's state is set from the current connection before the listener exists, so a
        // change that happened while another screen was in front is reflected at once.
        boolean isNetworkConnected = SystemUtil.isNetWorkConnected(this);
        if (isNetworkConnected) {
            removeSettingView();
        } else {
            addSettingView();
        }

        // Both callbacks unregister the local receiver; NetWorkReceiver registers it again on every
        // connectivity change before relaying it.
        mNetWorkRefreshService.setConnectedListener(new NetWorkCallBack() {
            @Override
            public void connected() {
                removeSettingView();
                mNetWorkRefreshService.unRegisterNetWork();
            }

            @Override
            public void disconnected() {
                addSettingView();
                mNetWorkRefreshService.unRegisterNetWork();
            }
        });
    }

    private void addSettingView() {

        // The banner is added only while the content frame has a single child, so repeated
        // disconnect callbacks do not stack banners.
        if (rootView.getChildAt(1) == null) {

            FrameLayout.LayoutParams mLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            mLayoutParams.topMargin = marginParam;
            mLayoutParams.gravity = Gravity.TOP;
            rootView.addView(settingView, mLayoutParams);
        }
    }

    private void removeSettingView() {

        // Only a child at index 1 with the banner id is removed, so other views a subclass adds
        // there are kept.
        if (rootView.getChildAt(1) != null && rootView.getChildAt(1).getId() == R.id.net_setting_ly) {

            rootView.removeView(rootView.getChildAt(1));
        }
    }

    //网络监听结束

    /**
     * 生命线，支持activity执行类
     */

    protected abstract void startView();

    private Unbinder bind;

    /**
     * 获取工具类
     */
    private void getTools() {

        // getInstance throws InitException until ARouter has been initialised, so the first
        // activity to get here initialises it with the application.
        ARouter instance = null;
        try {
            instance = ARouter.getInstance();
        } catch (InitException e) {
            ARouter.init(getApplication());
            instance = ARouter.getInstance();
        }
        // The fallbacks below cover services that injection left null: the tools service is looked
        // up by route path and the network service by class.
        ARouter.getInstance().inject(this);

        if (mToolsService == null)
            mToolsService = (ToolsService) ARouter.getInstance().build(PathConstant.TOOLS_SERVICE).navigation();
        if (mNetWorkRefreshService == null)
            mNetWorkRefreshService = instance.navigation(NetWorkRefreshService.class);
        // These four tools are always taken from ToolsService, replacing whatever injection put in
        // the fields.
        mActivityManager = mToolsService.activityManager();
        mActivityManager.addActivity(this);
        mToastUtils = mToolsService.getToast();
        mAppBus = mToolsService.getAppBus();
        mShareprefectUtils = mToolsService.getSharePreferences();
        mProgressDialogUtils = new ProgressDialogUtils(this);
        // The activity is registered on the bus here and unregistered in onDestroy.
        mAppBus.register(this);
        bind = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The teardown assumes getTools completed, since bind, mAppBus and mActivityManager are
        // used without null checks.
        super.onDestroy();
        bind.unbind();
        mAppBus.unregister(this);
        mProgressDialogUtils = null;

        mActivityManager.removeActivity(this);

        unregisterReceiver(netWorkReceiver);
    }

}
