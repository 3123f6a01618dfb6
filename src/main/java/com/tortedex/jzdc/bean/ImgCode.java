package com.tortedex.jzdc.bean;

/**
 * A picture captcha: its id goes back with the typed text, src is the picture.
 */
public class ImgCode {
    private String id;
    private String src;

    public String getId() {
        return id;
    }

    public String getSrc() {
        return src;
    }
}
