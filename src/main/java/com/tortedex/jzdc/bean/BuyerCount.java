package com.tortedex.jzdc.bean;

/**
 * Numbers of the buyer's orders waiting for payment, receipt, delivery and after-sale service.
 */
public class BuyerCount {
    private int pay;
    private int recieve;
    private int deliver;
    private int service;

    public int getPay() {
        return pay;
    }

    public int getRecieve() {
        return recieve;
    }

    public int getDeliver() {
        return deliver;
    }

    public int getService() {
        return service;
    }
}
