/*
 * Holds app version data: a version id, a force-update flag, a download address and release notes.
 * Each field is read and written through its plain getter and setter, with no checks.
 */
package com.belleren.gamegeneration.bean;

/**
 * App版本信息类
 */

public class UpdateBean {
    private int appVersonId;//版本号
    /**
     * Only 2 is named as forced in the note; any other value, including the unset int default 0,
     * is stored as given.
     */
    private int forceFlag;//2：强制更新
    private String versionUrl;//下载地址
    private String versionDescription;//更新说明

    public int getAppVersonId() {
        return appVersonId;
    }

    public void setAppVersonId(int appVersonId) {
        this.appVersonId = appVersonId;
    }

    public int getForceFlag() {
        return forceFlag;
    }

    public void setForceFlag(int forceFlag) {
        this.forceFlag = forceFlag;
    }

    public String getVersionUrl() {
        return versionUrl;
    }

    public void setVersionUrl(String versionUrl) {
        this.versionUrl = versionUrl;
    }

    public String getVersionDescription() {
        return versionDescription;
    }

    public void setVersionDescription(String versionDescription) {
        this.versionDescription = versionDescription;
    }
}
