package com.torronia.merchantclient.bean;

import com.ry.common.utils.base.BaseBean;

/**
 * Main page counters. Both are text, as they go straight into TextViews.
 */
public class MerchantInfo extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String soldCode;//已售券码数
        private String verificationCode;//已核销券码数

        public String getSoldCode() {
            return soldCode;
        }

        public String getVerificationCode() {
            return verificationCode;
        }
    }
}
