/*
 * Implements the tools provider that ARouter registers under PathConstant.TOOLS_SERVICE. Each
 * getter builds its helper on first request and returns that same object on every later call. init
 * stores the Context that ARouter hands to the provider. The helpers built with a context, and the
 * preferences helper, receive whatever mContext holds at their first request, so they must first
 * be requested after init has run.
 */
package com.ry.common.utils.tools.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torronia.resource.ConstantUtil;
import com.torronia.resource.PathConstant;
import com.ry.common.utils.tools.ActivityManager;
import com.ry.common.utils.tools.AppBus;
import com.ry.common.utils.tools.ShareprefectUtils;
import com.ry.common.utils.tools.SystemUtil;
import com.ry.common.utils.tools.ToastUtils;
import com.ry.common.utils.tools.VersionUtil;

@Route(path = PathConstant.TOOLS_SERVICE)
public class ToolsServiceImp implements ToolsService {
    AppBus mAppBus;
    ToastUtils mToastUtils;
    ActivityManager mActivityManager;
    ShareprefectUtils mShareprefectUtils;
    VersionUtil mVersionUtil;
    SystemUtil mSystemUtil;
    /**
     * Set only by init. It is null until then, and helpers built before init keep that null.
     */
    Context mContext;

    @Override
    public AppBus getAppBus() {
        if (mAppBus == null) {
            mAppBus = new AppBus();
        }
        return mAppBus;
    }

    @Override
    public ToastUtils getToast() {
        if(mToastUtils == null){
            mToastUtils = new ToastUtils(mContext);
        }
        return mToastUtils;
    }

    @Override
    public ActivityManager activityManager() {
        if(mActivityManager == null){
            mActivityManager = new ActivityManager();
        }
        return mActivityManager;
    }

    @Override
    public ShareprefectUtils getSharePreferences() {
        if (mShareprefectUtils == null){
            mShareprefectUtils = new ShareprefectUtils();
            // Runs only when the helper is first created, so the stored context and
            // ConstantUtil.SP_FILE_NAME are fixed for this instance.
            mShareprefectUtils.getSharedPreferences(mContext, ConstantUtil.SP_FILE_NAME);
        }
        return mShareprefectUtils;
    }

    @Override
    public VersionUtil versionUtil() {
        if (mVersionUtil == null){
            mVersionUtil = new VersionUtil(mContext);
        }
        return mVersionUtil;
    }

    @Override
    public SystemUtil systemUtil() {
        if (mSystemUtil == null){
            mSystemUtil = new SystemUtil(mContext);
        }
        return mSystemUtil;
    }

    @Override
    public void init(Context context) {
        // Only stores the context; no helper is created or updated here.
        mContext = context;
    }
}
