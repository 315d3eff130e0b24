/*
 * Mutable serializable holder for a download's state: the downloaded amount, the total length, a
 * progress value and a second value in tempProgress. Every field is an int with a plain getter and
 * setter. None is computed here, so callers must keep the values consistent with each other.
 */
package com.ixsaren.bean;

import java.io.Serializable;

/**
 * 下载进度
 */

public class DownInfo implements Serializable {

    private int downloaded;//已下载
    private int length;//总长度
    private int progresss;//进度
    private int tempProgress;

    public int getDownloaded() {
        return downloaded;
    }

    public void setDownloaded(int downloaded) {
        this.downloaded = downloaded;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getProgresss() {
        return progresss;
    }

    public void setProgresss(int progresss) {
        this.progresss = progresss;
    }

    public int getTempProgress() {
        return tempProgress;
    }

    public void setTempProgress(int tempProgress) {
        this.tempProgress = tempProgress;
    }
}
