/*
 * Header row of a grouped purchase list with a title, group index, checked flag and buy flag. The
 * one constructor sets all four, and each can be changed on its own.
 */
package com.tortedex.jzdc.bean;

/**
 * 采购清单头部数据
 */
public class PurchaseHead {
    String  headTitle;
    int  groupPosition;
    boolean isCheck;
    /**
     * Stored as an int rather than a boolean; this class gives no meaning to particular values.
     */
    int  buyAble;

    public PurchaseHead(String headTitle, int groupPosition, boolean isCheck, int buyAble) {
        this.headTitle = headTitle;
        this.groupPosition = groupPosition;
        this.isCheck = isCheck;
        this.buyAble = buyAble;
    }

    public int getBuyAble() {
        return buyAble;
    }

    public void setBuyAble(int buyAble) {
        this.buyAble = buyAble;
    }

    public String getHeadTitle() {
        return headTitle;
    }

    public void setHeadTitle(String headTitle) {
        this.headTitle = headTitle;
    }

    public int getGroupPosition() {
        return groupPosition;
    }

    public void setGroupPosition(int groupPosition) {
        this.groupPosition = groupPosition;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
