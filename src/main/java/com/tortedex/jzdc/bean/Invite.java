package com.tortedex.jzdc.bean;

/**
 * The company and department an invitation code joins.
 */
public class Invite {
    private String companyName;
    private String organizationName;

    public String getCompanyName() {
        return companyName;
    }

    public String getOrganizationName() {
        return organizationName;
    }
}
