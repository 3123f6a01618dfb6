package com.tortedex.jzdc.bean;

/**
 * The seller's order figures: yesterday's deals, all deals, pending, after-sale and visits.
 */
public class SellerCount {
    private String yesterday;
    private String total;
    private String pending;
    private String service;
    private String visit;

    public String getYesterday() {
        return yesterday;
    }

    public String getTotal() {
        return total;
    }

    public String getPending() {
        return pending;
    }

    public String getService() {
        return service;
    }

    public String getVisit() {
        return visit;
    }
}
