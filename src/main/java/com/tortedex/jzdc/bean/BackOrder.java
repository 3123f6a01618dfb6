/*
 * Holds one placed order as read-only data: order number, date, supplier, remark and the ordered
 * goods. Each goods row carries its title, material code and spec, unit, picture, price and
 * quantity. Only getters are declared, so nothing here changes a field once it holds a value.
 */
package com.tortedex.jzdc.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One order made from the confirm screen. Serializable, goods included: the list goes to the
 * order-success screen as the "list" extra.
 */
public class BackOrder implements Serializable {
    private String orderNo;
    private String date;
    private String supplierName;
    private String remark;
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

    public String getRemark() {
        return remark;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    /**
     * Must stay Serializable for the outer order to serialize: writing a BackOrder also writes
     * each GoodsBean in goods, and a row that isn't serializable would make writing fail with
     * NotSerializableException.
     */
    public static class GoodsBean implements Serializable {
        private String title;
        private String materialCode;
        private String materialSpec;
        private String specificationsInfo;
        private String unit;
        private String icon;
        private String price;
        private int quantity;

        public String getTitle() {
            return title;
        }

        public String getMaterialCode() {
            return materialCode;
        }

        public String getMaterialSpec() {
            return materialSpec;
        }

        public String getSpecificationsInfo() {
            return specificationsInfo;
        }

        public String getUnit() {
            return unit;
        }

        public String getIcon() {
            return icon;
        }

        public String getPrice() {
            return price;
        }

        public int getQuantity() {
            return quantity;
        }
    }
}
