/*
 * Holds one page of order messages as MessageBean entries together with total, an int count.
 */
package com.tortedex.jzdc.bean;

import java.util.List;

/**
 * One page of order messages.
 */
public class Message {
    private List<MessageBean> list;
    private int total;

    public List<MessageBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
