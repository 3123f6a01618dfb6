package com.tortedex.jzdc.bean;

/**
 * A system notice; contentUrl is the page its detail opens.
 */
public class Announcement {
    private String contentUrl;
    private String title;
    private String summary;
    private String release_time;

    public String getContentUrl() {
        return contentUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getRelease_time() {
        return release_time;
    }
}
