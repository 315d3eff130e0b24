/*
 * Serializable version record read only through getters: an APK url, a length, a message, a
 * disable flag and a second url. Fields that were never filled read as null, 0 or false.
 */
package com.ixsaren.bean;

import java.io.Serializable;

/**
 * 版本信息
 */

public class VersionsInfo implements Serializable {

    private String APKUrlString;
    private int versionslength;
    private String versionsMessage;
    private boolean disable;
    private String versionsUrl;

    public String getAPKUrlString() {
        return APKUrlString;
    }

    public int getVersionslength() {
        return versionslength;
    }

    public String getVersionsMessage() {
        return versionsMessage;
    }

    public boolean isDisable() {
        return disable;
    }

    public String getVersionsUrl() {
        return versionsUrl;
    }
}
