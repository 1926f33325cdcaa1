/*
 * Holds one page of verified VIP rights vouchers: Data has the page count and the list, whose
 * items are VoucherInfo, a shorter set of the fields in VipVoucherDetailsBean.Info.
 */
package com.torronia.merchantclient.bean;

import com.ry.common.utils.base.BaseBean;

import java.util.List;

/**
 * One page of verified VIP rights vouchers.
 */
public class VipVoucherVerifiedListBean extends BaseBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private int totalPage;
        private List<VoucherInfo> list;

        public int getTotalPage() {
            return totalPage;
        }

        public List<VoucherInfo> getList() {
            return list;
        }
    }

    /**
     * Declared on the outer class, not inside Data, so it is named
     * VipVoucherVerifiedListBean.VoucherInfo; every field is text.
     */
    public static class VoucherInfo {
        private String userPhone;
        private String userLevelRightsName;
        private String useTime;
        private String cardNo;

        public String getUserPhone() {
            return userPhone;
        }

        public String getUserLevelRightsName() {
            return userLevelRightsName;
        }

        public String getUseTime() {
            return useTime;
        }

        public String getCardNo() {
            return cardNo;
        }
    }
}
