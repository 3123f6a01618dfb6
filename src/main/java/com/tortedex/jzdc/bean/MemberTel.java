/*
 * Three string fields with getters and setters. The fields are package-private, so code in the
 * same package can also set them directly.
 */
package com.tortedex.jzdc.bean;

public class MemberTel {
    String  redirect;
    String  redirectionInfo;
    String  organizationId;

    public String getRedirect() {
        return redirect;
    }

    public void setRedirect(String redirect) {
        this.redirect = redirect;
    }

    public String getRedirectionInfo() {
        return redirectionInfo;
    }

    public void setRedirectionInfo(String redirectionInfo) {
        this.redirectionInfo = redirectionInfo;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }
}
