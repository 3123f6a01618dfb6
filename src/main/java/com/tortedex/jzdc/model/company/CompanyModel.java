/*
 * Empty model for the company screen; it satisfies the contract but performs no requests.
 */
package com.tortedex.jzdc.model.company;

public class CompanyModel implements CompanyContract.Model {
    public CompanyModel() {
    }
}
