/*
 * Holds one public boolean, isExit, set by the constructor and writable afterwards.
 */
package com.ry.common.utils.common_bean;

public class AppExitBean {
    public boolean isExit=false;

    public AppExitBean(boolean isExit){
        this.isExit=isExit;
    }
}
