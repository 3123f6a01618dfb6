package com.tortedex.jzdc.bean;

/**
 * A past search: its keyword and the search type it ran with.
 */
public class SerachHistory {
    private String keyword;
    private int type;

    public String getKeyword() {
        return keyword;
    }

    public int getType() {
        return type;
    }
}
