package com.tortedex.jzdc.bean;

import java.util.List;

/**
 * The goods of one supplier in an order request, with its delivery date and remark; a list of
 * them goes to api/order/make as JSON.
 */
public class OrderBean {
    private List<NewPurchase.ListBean> list;
    private String date;
    private String remark;

    public void setList(List<NewPurchase.ListBean> list) {
        this.list = list;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
