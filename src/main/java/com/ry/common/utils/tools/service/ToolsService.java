/*
 * Declares the ARouter provider through which other modules obtain shared AppBus, ToastUtils,
 * ActivityManager, ShareprefectUtils, VersionUtil and SystemUtil helper instances.
 */
package com.ry.common.utils.tools.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.ry.common.utils.tools.ActivityManager;
import com.ry.common.utils.tools.AppBus;
import com.ry.common.utils.tools.ShareprefectUtils;
import com.ry.common.utils.tools.SystemUtil;
import com.ry.common.utils.tools.ToastUtils;
import com.ry.common.utils.tools.VersionUtil;

/**
 * Each getter is expected to return one helper object per provider instance.
 */
public interface ToolsService extends IProvider {
    AppBus getAppBus();
    ToastUtils getToast();
    ActivityManager activityManager();
    ShareprefectUtils getSharePreferences();
    VersionUtil versionUtil();
    SystemUtil systemUtil();
}
