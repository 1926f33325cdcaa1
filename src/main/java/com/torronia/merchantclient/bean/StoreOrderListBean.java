/*
 * Models one page of the store order list as nested value classes: the page count and the orders
 * sit in DataLStrBean, while the totals and the server's date range come as lists of
 * OrderSumInfoBean and DateBean. Every class only has getters, and nothing here assigns the
 * fields, so a getter returns null, or 0 for the int and double fields, when the value was never
 * filled in. Each order carries its products as ProductBean items.
 */
package com.torronia.merchantclient.bean;

import com.ry.common.utils.base.BaseBean;

import java.util.List;

/**
 * One page of store orders, with the totals and the date range the server used.
 */
public class StoreOrderListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private DataLStrBean dataLStr;
        /**
         * Totals arrive as a list even though they describe the whole query, so a reader takes an
         * element from it, and the list itself may be null or empty.
         */
        private List<OrderSumInfoBean> orderSumInfoList;
        private List<DateBean> dateList;

        public DataLStrBean getDataLStr() {
            return dataLStr;
        }

        public List<OrderSumInfoBean> getOrderSumInfoList() {
            return orderSumInfoList;
        }

        public List<DateBean> getDateList() {
            return dateList;
        }

        public static class DataLStrBean {
            /**
             * Number of pages the server reports for this query; 0 is also what an unset value
             * reads as.
             */
            private int totalPage;
            private List<OrderBean> orderList;

            public int getTotalPage() {
                return totalPage;
            }

            public List<OrderBean> getOrderList() {
                return orderList;
            }

            public static class OrderBean {
                private String orderId;
                private String customerPhone;
                private String totalCost;//numeric text
                private String note;
                private String payDateTime;
                private List<ProductBean> productList;

                public String getOrderId() {
                    return orderId;
                }

                public String getCustomerPhone() {
                    return customerPhone;
                }

                public String getTotalCost() {
                    return totalCost;
                }

                public String getNote() {
                    return note;
                }

                public String getPayDateTime() {
                    return payDateTime;
                }

                public List<ProductBean> getProductList() {
                    return productList;
                }

                /**
                 * Same values as OrderDetailBean.Item, all text.
                 */
                public static class ProductBean {
                    private String productName;
                    private String quantity;
                    private String unitPrice;

                    public String getProductName() {
                        return productName;
                    }

                    public String getQuantity() {
                        return quantity;
                    }

                    public String getUnitPrice() {
                        return unitPrice;
                    }
                }
            }
        }

        public static class OrderSumInfoBean {
            private int totalCount;
            /**
             * Unlike OrderBean.totalCost, which is text, the summed cost here is a double, so
             * showing it takes formatting; for example, StringUtil.decimalFormat(12.5, "0.00")
             * gives "12.50".
             */
            private double totalCost;

            public int getTotalCount() {
                return totalCount;
            }

            public double getTotalCost() {
                return totalCost;
            }
        }

        /**
         * yyyyMMdd
         */
        public static class DateBean {
            /**
             * DateUtil.formatStr turns such a bound, e.g. "20240305", into "2024-03-05".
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
