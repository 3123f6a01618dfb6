/*
 * Holds one page of orders: total is an int count and list holds this page's orders. Each order
 * carries its out_id, company name, state code and text, amounts as strings, cancel and confirm
 * flags and its goods. Each goods row has its own id, the one field in this class with a setter.
 */
package com.tortedex.jzdc.bean;

import java.util.List;

/**
 * One page of orders.
 */
public class OrderListBean {
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * An order; cancelType and confirmType are 1 when it can be cancelled or received.
     */
    public static class ListBean {
        private String out_id;
        private String companyName;
        private int state;
        private String statusMsg;
        /**
         * money and goods_money are strings; nothing here checks their format.
         */
        private String money;
        private String goods_money;
        /**
         * Both flags are ints defaulting to 0, so an order counts as neither cancellable nor
         * receivable until one is set to 1.
         */
        private int cancelType;
        private int confirmType;
        private List<GoodsBean> goods;

        public String getOut_id() {
            return out_id;
        }

        public String getCompanyName() {
            return companyName;
        }

        public int getState() {
            return state;
        }

        public String getStatusMsg() {
            return statusMsg;
        }

        public String getMoney() {
            return money;
        }

        public String getGoods_money() {
            return goods_money;
        }

        public int getCancelType() {
            return cancelType;
        }

        public int getConfirmType() {
            return confirmType;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public static class GoodsBean {
            /**
             * Replaced on this side by the order's out_id.
             */
            private String id;
            private String icon;
            private String s_info;
            private String specifications_name;
            private String specifications_no;
            private String quantity;
            private String price;

            public String getId() {
                return id;
            }

            /**
             * A GoodsBean, being a static nested class, holds no reference to its ListBean, so
             * this id is how a goods row can point back to its order.
             */
            public void setId(String id) {
                this.id = id;
            }

            public String getIcon() {
                return icon;
            }

            public String getS_info() {
                return s_info;
            }

            public String getSpecifications_name() {
                return specifications_name;
            }

            public String getSpecifications_no() {
                return specifications_no;
            }

            public String getQuantity() {
                return quantity;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
