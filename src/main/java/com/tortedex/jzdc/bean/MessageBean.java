/*
 * Holds one order message read through getters only: its int id, the order number, title, goods
 * name, content, icon and release time.
 */
package com.tortedex.jzdc.bean;

/**
 * An order message; orderNo is the order it opens.
 */
public class MessageBean {
    private int id;
    private String orderNo;
    private String title;
    private String goodsName;
    private String content;
    private String icon;
    /**
     * Kept as text; no date parsing happens here.
     */
    private String release_time;

    public int getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getTitle() {
        return title;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public String getRelease_time() {
        return release_time;
    }
}
