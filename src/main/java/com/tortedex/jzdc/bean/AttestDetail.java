package com.tortedex.jzdc.bean;

/**
 * The company attestation last submitted, as the attestation form shows it.
 */
public class AttestDetail {
    private String companyName;
    private String representative;
    private String property;
    private String capital;
    private String address;
    private String registerDate;
    private String refuseReason;

    public String getCompanyName() {
        return companyName;
    }

    public String getRepresentative() {
        return representative;
    }

    public String getProperty() {
        return property;
    }

    public String getCapital() {
        return capital;
    }

    public String getAddress() {
        return address;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public String getRefuseReason() {
        return refuseReason;
    }
}
