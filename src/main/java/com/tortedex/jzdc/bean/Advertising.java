package com.tortedex.jzdc.bean;

import java.io.Serializable;

/**
 * The start-up advertisement. Serializable: SplashActivity hands it to AdvertAcitivity as the
 * "advertising" extra.
 */
public class Advertising implements Serializable {
    private String imgUrl;
    private String redirection;
    private String title;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getRedirection() {
        return redirection;
    }

    public String getTitle() {
        return title;
    }
}
