/*
 * Response body for login: BaseBean plus a data object with the store's id, name and phone, all
 * read through getters.
 */
package com.torronia.merchantclient.bean;

import com.ry.common.utils.base.BaseBean;

/**
 * Login answer: the store the account belongs to.
 */
public class LoginBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Fields that were never set stay null, and the getters return them as is.
     */
    public static class DataBean {
        private String storeId;
        private String storeName;
        private String storePhone;

        public String getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStorePhone() {
            return storePhone;
        }
    }
}
