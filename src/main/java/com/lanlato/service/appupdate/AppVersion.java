/*
 * Holder for a version-check result, filled through setters; only the version code and the
 * download url can be read back.
 */
package com.lanlato.service.appupdate;

/**
 * 新版本信息（版本检测接口返回）
 */
public class AppVersion {
    private String title;
    private String content;
    /**
     * An integer build number, the same kind of value AppPackageUtils.getVersionCode returns for
     * the installed app.
     */
    private int versionCode;
    private String versionName;
    /**
     * Set from the check result to mark the update as mandatory.
     */
    private boolean enforce;
    private String url;
    private String date;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setEnforce(boolean enforce) {
        this.enforce = enforce;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
