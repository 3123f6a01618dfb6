/*
 * Has only setters; its fields make up the JSON body, so their names and values are what the
 * submit sends. The fields mirror the form part of AttestDetail, without the status, audit id and
 * refusal reason that only the server sets.
 */
package com.tortedex.jzdc.bean;

/**
 * The JSON body of the attestation submit (api/company_audit/submit), filled from the
 * attestation form.
 */
public class Authenticate {
    private String companyName;
    private String representative;
    private String property;
    private String capital;
    private String address;
    private String registerDate;
    /**
     * Same meaning as AttestDetail.type: 0 legal representative, 1 principal with an authorization
     * letter.
     */
    private int type;
    /** Uploaded pictures, as the upload named them. */
    private String businessLicence;
    private String idCardFront;
    private String idCardBack;
    /**
     * Name of the uploaded authorization letter picture, which belongs with type 1.
     */
    private String authorization;

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setRepresentative(String representative) {
        this.representative = representative;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public void setCapital(String capital) {
        this.capital = capital;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setBusinessLicence(String businessLicence) {
        this.businessLicence = businessLicence;
    }

    public void setIdCardFront(String idCardFront) {
        this.idCardFront = idCardFront;
    }

    public void setIdCardBack(String idCardBack) {
        this.idCardBack = idCardBack;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }
}
