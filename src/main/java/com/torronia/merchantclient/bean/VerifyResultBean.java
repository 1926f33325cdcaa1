/*
 * Maps a verification result response. BaseBean's fields are extended with a DataBean describing a
 * purchased product, its card numbers, buyer phone, times and usage state, each with a getter and
 * setter. Every field is a string except price, a double, which stays 0.0 when the response leaves
 * it out.
 */
package com.torronia.merchantclient.bean;

import com.ry.common.utils.base.BaseBean;

public class VerifyResultBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an enclosing VerifyResultBean, unlike the
     * inner data classes of the other beans.
     */
    public static class DataBean {
        private String endTime;// String	2019-03-249:43:53
        private String cardNo;// String	001
        private String phone;// String	电话
        private String picPath;// String
        private String productNo;	//产品ID 产品编号
        private String isUse;// String	Y
        private String orderNo;// String	122
        private String buyTime;// String	2019-03-22 09:43:53
        private String userId;// String
        private String productName;// String	测试名称开通后的备注
        private String cardNos; //String 70,01,7c 卡片IDuserId需要传值
        private String flag;//	1:回访 2：首页
        /**
         * The only numeric field; the other response values are kept as text.
         */
        private double price;
        private String useConditions;
        private String introduce;
        private String levelRightsContent; //升级会员权益内容


        public String getProductNo() {
            return productNo;
        }

        public void setProductNo(String productNo) {
            this.productNo = productNo;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }



        /**
         * Returns the raw text value, not a boolean; any interpretation is left to the caller.
         */
        public String getIsUse() {
            return isUse;
        }

        public void setIsUse(String isUse) {
            this.isUse = isUse;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getUseConditions() {
            return useConditions;
        }

        public void setUseConditions(String useConditions) {
            this.useConditions = useConditions;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getPicPath() {
            return picPath;
        }

        public void setPicPath(String picPath) {
            this.picPath = picPath;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        /**
         * Returns 0.0 when the response had no price, which cannot be told apart from a real zero
         * price.
         */
        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getBuyTime() {
            return buyTime;
        }

        public void setBuyTime(String buyTime) {
            this.buyTime = buyTime;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        /**
         * Returns the whole list of card ids as one string; no splitting on commas happens here.
         */
        public String getCardNos() {
            return cardNos;
        }

        public void setCardNos(String cardNos) {
            this.cardNos = cardNos;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getLevelRightsContent() {
            return levelRightsContent;
        }

        public void setLevelRightsContent(String levelRightsContent) {
            this.levelRightsContent = levelRightsContent;
        }
    }
}
