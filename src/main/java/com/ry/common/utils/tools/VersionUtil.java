/*
 * Reads the app's own versionName through PackageManager with the Context given at construction.
 */
package com.ry.common.utils.tools;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用版本信息
 */
public class VersionUtil {

    private Context mContext;

    public VersionUtil(Context context) {
        mContext = context;
    }

    /**
     * 应用的versionName，取不到为空串
     */
    public String getVersionName() {
        try {
            return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Only reachable if the package manager cannot find this app's own package.
            return "";
        }
    }
}
