/*
 * Maps an order detail response. It adds a data object to BaseBean's fields, holding order fields
 * as strings and a list of items, each with a product name, unit price and quantity.
 */
package com.torronia.merchantclient.bean;

import com.ry.common.utils.base.BaseBean;

import java.util.List;

public class OrderDetailBean extends BaseBean{

    public Data data;

    /**
     * Data and Item are inner classes, so each instance belongs to an enclosing OrderDetailBean.
     */
    public class Data {
        public String orderid;
        public String orderdate;
        public String paytype;
        public String goldAmount;
        public String payReturenAmount;
        public String status;
        public String payDateTime;
        public String note;
        public String customerPhone;
        public List<Item> productLists;
    }

    public class Item{
        public String productName;
        public String unitPrice;
        public String quantity;
    }
}
