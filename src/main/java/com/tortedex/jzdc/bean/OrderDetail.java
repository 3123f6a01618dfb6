/*
 * Holds one order for the buyer's and seller's detail screens as plain data: order number, dates,
 * supplier, state, amounts, contact, payment, express and service data, and the ordered goods. The
 * order's own fields are read only through getters, so a screen cannot change them; each goods row
 * gets state and isService written on this side.
 */
package com.tortedex.jzdc.bean;

import java.util.List;

/**
 * One order as the buyer's and the seller's order detail screens show it.
 */
public class OrderDetail {
    private String orderNo;
    private String date;
    private String supplierName;
    /**
     * state is an int and statusMsg is text; this class does not tie one to the other, so both are
     * shown as received.
     */
    private int state;
    /**
     * money and goods_money are kept as strings, so any sum or comparison needs them parsed first.
     */
    private String money;
    private String goods_money;
    private String statusMsg;
    private String name;
    private String phone;
    private String address;
    private String time;
    private String payMethod;
    private String remark;
    /**
     * overDate, payDate, sendDate and estimatedDate, like date and time, are plain strings with no
     * format check here.
     */
    private String overDate;
    private String payNumber;
    private String payDate;
    private String payImg;
    private String express;
    private String expressCode;
    private String sendDate;
    private String estimatedDate;
    /**
     * An int flag that defaults to 0 until a value is set.
     */
    private int isService;
    private List<GoodsBean> goods;

    public String getOrderNo() {
        return orderNo;
    }

    public String getDate() {
        return date;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public int getState() {
        return state;
    }

    public String getMoney() {
        return money;
    }

    public String getGoods_money() {
        return goods_money;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getTime() {
        return time;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public String getRemark() {
        return remark;
    }

    public String getOverDate() {
        return overDate;
    }

    public String getPayNumber() {
        return payNumber;
    }

    public String getPayDate() {
        return payDate;
    }

    public String getPayImg() {
        return payImg;
    }

    public String getExpress() {
        return express;
    }

    public String getExpressCode() {
        return expressCode;
    }

    public String getSendDate() {
        return sendDate;
    }

    public String getEstimatedDate() {
        return estimatedDate;
    }

    public int getIsService() {
        return isService;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public static class GoodsBean {
        private int id;
        private String icon;
        private String s_info;
        private String specifications_name;
        private String specifications_no;
        /**
         * quantity and price are text here, while the int fields id and service_type default to 0.
         */
        private String quantity;
        private String price;
        private int service_type;
        /**
         * state and isService are copied from the order.
         */
        private int state;
        private int isService;

        public int getId() {
            return id;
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

        public int getService_type() {
            return service_type;
        }

        /**
         * Copies the order's state into the goods row; until this is called, the int stays 0.
         */
        public void setState(int state) {
            this.state = state;
        }

        /**
         * The same for isService: the row keeps 0 until the order's flag is copied in.
         */
        public void setIsService(int isService) {
            this.isService = isService;
        }
    }
}
