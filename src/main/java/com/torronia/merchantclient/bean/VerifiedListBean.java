/*
 * Models one page of verified voucher orders. Unlike the store order list, the page count and the
 * order list sit directly in DataBean, next to the totals list and a single DateStrBean range.
 * Nothing here assigns the fields, so each getter returns null or 0 when the value was never
 * filled in.
 */
package com.torronia.merchantclient.bean;

import com.ry.common.utils.base.BaseBean;

import java.util.List;

/**
 * One page of verified (or refunded) voucher orders, with the totals and the date range the
 * server used.
 */
public class VerifiedListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int totalPage;
        private List<VerifyOrderBean> verifyOrderList;
        private List<OrderSumInfoBean> orderSumInfoList;
        private DateStrBean dateStr;

        public int getTotalPage() {
            return totalPage;
        }

        public List<VerifyOrderBean> getVerifyOrderList() {
            return verifyOrderList;
        }

        public List<OrderSumInfoBean> getOrderSumInfoList() {
            return orderSumInfoList;
        }

        public DateStrBean getDateStr() {
            return dateStr;
        }

        public static class VerifyOrderBean {
            private String orderId;
            private String phone;
            private String name;//产品名称
            private String num;//核销张数
            /**
             * The amount is a double while the count above is text, so the two need different
             * handling on display.
             */
            private double cash;
            private String ti;//核销时间

            public String getOrderId() {
                return orderId;
            }

            public String getPhone() {
                return phone;
            }

            public String getName() {
                return name;
            }

            public String getNum() {
                return num;
            }

            public double getCash() {
                return cash;
            }

            public String getTi() {
                return ti;
            }
        }

        public static class OrderSumInfoBean {
            /**
             * Named totalNum here but totalCount in StoreOrderListBean's OrderSumInfoBean; the two
             * sum classes are separate types and cannot be swapped for one another.
             */
            private int totalNum;
            private double totalCost;

            public int getTotalNum() {
                return totalNum;
            }

            public double getTotalCost() {
                return totalCost;
            }
        }

        /**
         * yyyyMMdd
         */
        public static class DateStrBean {
            /**
             * Same format as StoreOrderListBean.DateBean, but here the range is one object, not a
             * list.
             */
            private String startTime;
            private String endTime;

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }
        }
    }
}
