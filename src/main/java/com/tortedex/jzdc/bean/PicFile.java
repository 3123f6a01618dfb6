/*
 * Describes a picture file by name, address, required flag and service name. Each constructor
 * fills a different subset and leaves the rest at their defaults.
 */
package com.tortedex.jzdc.bean;

public class PicFile {
    String fileName;
    String url;
    boolean isNeed;

    public PicFile(String fileName, boolean isNeed, String url, String serviceName) {
        this.fileName = fileName;
        this.isNeed = isNeed;
        this.url = url;
        this.serviceName = serviceName;
    }

    String serviceName;
    /**
     * Leaves url and serviceName null.
     */
    public PicFile(String fileName, boolean isNeed) {
        this.fileName = fileName;
        this.isNeed = isNeed;
    }

    /**
     * Leaves isNeed false and serviceName null.
     */
    public PicFile(String fileName, String url) {
        this.fileName = fileName;
        this.url = url;
    }
    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isNeed() {
        return isNeed;
    }

    public void setNeed(boolean need) {
        isNeed = need;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}
