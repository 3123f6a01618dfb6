package com.tortedex.jzdc.bean;

/**
 * A home-page banner; a tap opens url in the web screen.
 */
public class Banner {
    private String img;
    private String title;
    private String url;

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
