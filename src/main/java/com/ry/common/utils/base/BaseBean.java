package com.ry.common.utils.base;

/**
 * 接口返回的公共字段，Gson解析；errorCode 122 表示需要重新登录
 */
public class BaseBean {

    private boolean success;
    private int errorCode;
    private String errorMsg;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
