package com.tortedex.jzdc.bean;

import java.io.Serializable;

/**
 * A department of the company; total is its number of members. Serializable: it goes to the
 * department detail screen as the "department" extra.
 */
public class Department implements Serializable {
    private String organizationId;
    private String organizationName;
    private String total;

    public String getOrganizationId() {
        return organizationId;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getTotal() {
        return total;
    }
}
