package com.tortedex.jzdc.bean;

/**
 * A home-page menu entry: most hand type to the view's changByMenu, a few open url on the web screen.
 */
public class HomeMenu {
    private int type;
    private String name;
    private String url;
    private String img;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getImg() {
        return img;
    }
}
