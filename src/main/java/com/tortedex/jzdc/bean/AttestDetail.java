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
    /** Id of the audit, sent back to cancel it. */
    private String auditId;
    /** 0 none, 1 waiting for review, 2 passed, 3 refused. */
    private int status;
    /** 0 legal representative, 1 principal with an authorization letter. */
    private int type;
    /** Uploaded pictures, as the upload named them. */
    private String businessLicence;
    private String idCardFront;
    private String idCardBack;
    private String authorization;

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

    public String getAuditId() {
        return auditId;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getBusinessLicence() {
        return businessLicence;
    }

    public String getIdCardFront() {
        return idCardFront;
    }

    public String getIdCardBack() {
        return idCardBack;
    }

    public String getAuthorization() {
        return authorization;
    }
}
