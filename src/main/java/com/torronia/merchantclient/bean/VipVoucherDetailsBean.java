/*
 * Holds one VIP rights voucher as a single Info object whose fields are all text with getters.
 * Nothing here assigns them, so a value the server left out reads as null.
 */
package com.torronia.merchantclient.bean;

import com.ry.common.utils.base.BaseBean;

/**
 * One VIP rights voucher; every value is text.
 */
public class VipVoucherDetailsBean extends BaseBean {

    private Info data;

    public Info getData() {
        return data;
    }

    public static class Info {
        /**
         * Being text, the status is compared as strings, so "0" and "1" must match exactly; any
         * other text counts as the last case.
         */
        private String status;//0 未使用 1 已使用 其他 已过期
        private String userPhone;
        private String getTime;
        private String endTime;
        private String useTime;
        private String cardNo;
        private String userLevelRightsName;
        /**
         * The image is given as text and is not loaded or checked here.
         */
        private String userLevelRightsImg;
        private String levelRightsContent;

        public String getStatus() {
            return status;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public String getGetTime() {
            return getTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getUseTime() {
            return useTime;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getUserLevelRightsName() {
            return userLevelRightsName;
        }

        public String getUserLevelRightsImg() {
            return userLevelRightsImg;
        }

        public String getLevelRightsContent() {
            return levelRightsContent;
        }
    }
}
