/*
 * Maps a product stock response whose data is a list of ProductStock rows. Each row keeps name,
 * list price, bought total and quantity as strings, plus two flags: isTableTitle and stockWarning.
 * The chaining init methods let a row be built and filled in one expression.
 */
package com.torronia.merchantclient.bean;

import com.ry.common.utils.base.BaseBean;

import java.util.List;

public class ProductStockListBean extends BaseBean{

    private List<ProductStock> data;

    public List<ProductStock> getData() {
        return data;
    }

    public void setData(List<ProductStock> data) {
        this.data = data;
    }

    public static class ProductStock{
        private String productName;
        private String listPrice;
        private String buyTotalcount;
        private String quantity;
        /**
         * Starts false, so only rows built with init(true) or setTableTitle(true) are heading
         * rows.
         */
        private boolean isTableTitle = false;
        private boolean stockWarning;

        /**
         * Returns this so it can follow construction. For example, new ProductStock().init(true)
         * gives a heading row whose four text fields are all null.
         */
        public ProductStock init(boolean isTableTitle){
            this.isTableTitle = isTableTitle;
            return this;
        }

        /**
         * Sets only the four text fields and leaves both flags as they were, so a row built this
         * way has isTableTitle false unless it was set before.
         */
        public ProductStock init(String productName, String listPrice, String buyTotalcount, String quantity) {
            this.productName = productName;
            this.listPrice = listPrice;
            this.buyTotalcount = buyTotalcount;
            this.quantity = quantity;
            return this;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getListPrice() {
            return listPrice;
        }

        public void setListPrice(String listPrice) {
            this.listPrice = listPrice;
        }

        public String getBuyTotalcount() {
            return buyTotalcount;
        }

        public void setBuyTotalcount(String buyTotalcount) {
            this.buyTotalcount = buyTotalcount;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public boolean isTableTitle() {
            return isTableTitle;
        }

        public void setTableTitle(boolean tableTitle) {
            isTableTitle = tableTitle;
        }

        public boolean isStockWarning() {
            return stockWarning;
        }

        public void setStockWarning(boolean stockWarning) {
            this.stockWarning = stockWarning;
        }
    }
}
