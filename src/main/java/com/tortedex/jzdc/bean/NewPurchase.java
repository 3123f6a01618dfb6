package com.tortedex.jzdc.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The purchase list (cart) goods of one supplier. buyAble is 1 when they can be ordered.
 */
public class NewPurchase {
    private String supplierName;
    private int buyAble;
    private List<ListBean> list;

    public String getSupplierName() {
        return supplierName;
    }

    public int getBuyAble() {
        return buyAble;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One cart entry. Serializable: the chosen entries go to the confirm and materials screens as
     * the "list" extra, local fields included.
     */
    public static class ListBean implements Serializable {
        private int cartId;
        private String title;
        private String icon;
        private String specificationsInfo;
        private String materialCode;
        private String materialSpec;
        private String unit;
        private String price;
        /**
         * Minimum order quantity, e.g. "10.00".
         */
        private String moq;
        private int quantity;
        private int isDiscussPrice;
        private List<SpecPriceDetailsBean> specPriceDetails;
        /**
         * The rest are set on this side: buyAble and supplierName copied from the group, the
         * row of the group's header, the row of this entry, whether it ends its group, the
         * selection, and what the confirm screen enters for the group.
         */
        private int buyAble;
        private String supplierName;
        private int headPosition;
        private int positionInList;
        private boolean isLast;
        private boolean isCheck;
        private String timeOfReceipt;
        private String remark;

        public int getCartId() {
            return cartId;
        }

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public String getSpecificationsInfo() {
            return specificationsInfo;
        }

        public String getMaterialCode() {
            return materialCode;
        }

        public void setMaterialCode(String materialCode) {
            this.materialCode = materialCode;
        }

        public String getMaterialSpec() {
            return materialSpec;
        }

        public void setMaterialSpec(String materialSpec) {
            this.materialSpec = materialSpec;
        }

        public String getUnit() {
            return unit;
        }

        public String getPrice() {
            return price;
        }

        public String getMoq() {
            return moq;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public int getIsDiscussPrice() {
            return isDiscussPrice;
        }

        public List<SpecPriceDetailsBean> getSpecPriceDetails() {
            return specPriceDetails;
        }

        public int getBuyAble() {
            return buyAble;
        }

        public void setBuyAble(int buyAble) {
            this.buyAble = buyAble;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public int getHeadPosition() {
            return headPosition;
        }

        public void setHeadPosition(int headPosition) {
            this.headPosition = headPosition;
        }

        public void setPositionInList(int positionInList) {
            this.positionInList = positionInList;
        }

        public boolean isLast() {
            return isLast;
        }

        public void setLast(boolean last) {
            isLast = last;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getTimeOfReceipt() {
            return timeOfReceipt;
        }

        public void setTimeOfReceipt(String timeOfReceipt) {
            this.timeOfReceipt = timeOfReceipt;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * A tier price: price holds for quantities from minOrderQty to maxOrderQty, both included.
         */
        public static class SpecPriceDetailsBean implements Serializable {
            private String minOrderQty;
            private String maxOrderQty;
            private String price;

            public String getMinOrderQty() {
                return minOrderQty;
            }

            public String getMaxOrderQty() {
                return maxOrderQty;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
