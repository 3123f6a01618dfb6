package com.tortedex.jzdc.bean;

/**
 * An address tag offered (and deletable) on the add-address screen.
 */
public class AddressTag {
    private int id;
    private String tag;

    public int getId() {
        return id;
    }

    public String getTag() {
        return tag;
    }
}
