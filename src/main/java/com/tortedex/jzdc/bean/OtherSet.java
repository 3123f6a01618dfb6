package com.tortedex.jzdc.bean;

/**
 * The company contact and logo of the other-settings screen.
 */
public class OtherSet {
    private String contact;
    private String tel;
    private String path;

    public String getContact() {
        return contact;
    }

    public String getTel() {
        return tel;
    }

    public String getPath() {
        return path;
    }
}
