/*
 * Holds one file name with a getter and setter.
 */
package com.tortedex.jzdc.bean;

public class UploadBean {
    String  filename;

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }
}
