package com.torronia.merchantclient.bean;

import com.ry.common.utils.base.BaseBean;

/**
 * Answer to marking an order finished; isCompleted is the text shown to the user.
 */
public class MarkStoreOrderFinshedBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String isCompleted;

        public String getIsCompleted() {
            return isCompleted;
        }
    }
}
