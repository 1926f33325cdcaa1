/*
 * Maps a successful voucher verification response. data holds a time, the list of card ids
 * involved, and an Information block describing the product and purchase, with price and count
 * kept as strings.
 */
package com.torronia.merchantclient.bean;

import com.ry.common.utils.base.BaseBean;

import java.util.ArrayList;

public class VoucherVerifySuccessBean extends BaseBean {

    public Data data;

    public class Data{
        public String time;
        public ArrayList<String> cardIds;
        public Information information;
    }

    public class Information{
        public String buyTime;
        public String introduce;
        public String price;
        public String useConditions;
        public String productName;
        public String endTime;
        public String isUse;
        public String cardNo;
        public String phone;
        public String count;
        public String picPath;
    }
}
