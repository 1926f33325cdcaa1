/*
 * Maps a voucher info response. BaseBean's fields are extended with a data object whose fields,
 * price included, are all strings, unlike VerifyResultBean.DataBean, which keeps price as a
 * double.
 */
package com.torronia.merchantclient.bean;

import com.ry.common.utils.base.BaseBean;

public class VoucherInfo extends BaseBean {

    public VoucherInfoData data;

    /**
     * Inner class, so each instance belongs to an enclosing VoucherInfo.
     */
    public class VoucherInfoData{
        public String productNo;
        public String cardNos;
        public String productName;
        public String buyTime;
        public String phone;
        public String cardNo;
        public String isUse;
        public String userId;
        public String introduce;
        public String endTime;
        public String orderNo;
        public String picPath;
        public String useConditions;
        public String price;
    }
}
