/*
 * Maps a voucher verification detail response. The data object holds purchase and end times,
 * status, product text, a total cost string, and a list of CardList entries, each with a card, a
 * time and a status.
 */
package com.torronia.merchantclient.bean;

import com.ry.common.utils.base.BaseBean;

import java.util.List;

public class VoucherVerifyDetailBean extends BaseBean{

    public Data data;

    public class Data{
        public String buyTime;
        public String endTime;
        public String status;
        public String productName;
        public String totalCost;
        public String introduce;
        public String useConditions;
        public String picPath;
        public String phone;
        public List<CardList> cardList;
    }

    public class CardList{
        public String card;
        public String time;
        public String status;
    }
}
