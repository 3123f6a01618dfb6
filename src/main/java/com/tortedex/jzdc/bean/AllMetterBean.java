package com.tortedex.jzdc.bean;

import java.util.List;

/**
 * One page of the materials list.
 */
public class AllMetterBean {
    private List<MatterBean> list;
    private int total;

    public List<MatterBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
