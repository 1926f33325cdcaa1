/*
 * Holds a permission string, a granted flag, a class name and an int what, with plain getters and
 * setters. Three constructors fill it. The two that don't take what log their values under the tag
 * PermissionMsgBean, and the array one first joins the permissions into one string through
 * PermissionUtil.array2String.
 */
package com.ry.common.utils.common_bean;

import android.util.Log;

import com.ry.common.utils.tools.PermissionUtil;

public class PermissionMsgBean {
    private String permission;
    private boolean isGranted = false;
    private String className;


    private int what;

    public PermissionMsgBean(String[] permissions, boolean isGranted, String className) {
        this.permission = PermissionUtil.array2String(permissions);
        this.isGranted = isGranted;
        this.className = className;
        Log.d("PermissionMsgBean", "permission=" + permission + "\nclassName=" + className + "\nisGranted=" + isGranted);

    }

    public PermissionMsgBean(String permission, boolean isGranted, String className) {
        this.permission = permission;
        this.isGranted = isGranted;
        this.className = className;
        Log.d("PermissionMsgBean", "permission=" + permission + "\nclassName=" + className + "\nisGranted=" + isGranted);

    }

    /**
     * Only this constructor sets what, and it logs nothing; the other constructors leave what at
     * its default of 0.
     */
    public PermissionMsgBean(String permission, boolean isGranted, String className, int what) {
        this.permission = permission;
        this.isGranted = isGranted;
        this.className = className;
        this.what = what;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public boolean isGranted() {
        return isGranted;
    }

    public void setGranted(boolean granted) {
        isGranted = granted;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getWhat() {
        return what;
    }

    public void setWhat(int what) {
        this.what = what;
    }
}
