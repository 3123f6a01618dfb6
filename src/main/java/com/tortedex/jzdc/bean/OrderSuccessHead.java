/*
 * Models one row of an order list that is either a head or a tail, chosen by isTitle. The
 * seven-argument constructor fills the head fields and leaves remark null; the two-argument one
 * fills only remark and isTitle. statusMsg, cancelType and confirmType are set afterwards through
 * setters and otherwise stay null or 0.
 */
package com.tortedex.jzdc.bean;

/**
 * Head (isTitle) or tail row of an order in the order lists. totalPrice is what the order costs,
 * originalPrice what its goods cost before any change.
 */
public class OrderSuccessHead {
    private String orderNo;
    private String date;
    private String supplierName;
    private int state;
    private String totalPrice;
    private String originalPrice;
    private boolean isTitle;
    private String remark;
    private String statusMsg;
    private int cancelType;
    private int confirmType;

    /**
     * isTitle is passed in, so this constructor can also build a row marked as not a head.
     */
    public OrderSuccessHead(String orderNo, String date, String supplierName, int state, String totalPrice,
            String originalPrice, boolean isTitle) {
        this.orderNo = orderNo;
        this.date = date;
        this.supplierName = supplierName;
        this.state = state;
        this.totalPrice = totalPrice;
        this.originalPrice = originalPrice;
        this.isTitle = isTitle;
    }

    /**
     * Leaves orderNo, date, supplierName and both prices null and state 0. For example, new
     * OrderSuccessHead("note", false) gives getState() 0 and getTotalPrice() null.
     */
    public OrderSuccessHead(String remark, boolean isTitle) {
        this.remark = remark;
        this.isTitle = isTitle;
    }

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

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }

    public int getCancelType() {
        return cancelType;
    }

    public void setCancelType(int cancelType) {
        this.cancelType = cancelType;
    }

    public int getConfirmType() {
        return confirmType;
    }

    public void setConfirmType(int confirmType) {
        this.confirmType = confirmType;
    }
}
