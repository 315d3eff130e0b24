/*
 * Serializable description of a file to download, with url, name, length and type, filled from
 * outside because only getters exist; length and type read as 0 when unset.
 */
package com.ixsaren.bean;

import java.io.Serializable;

/**
 * 下载文件信息
 */

public class UrlType implements Serializable {

    private String urlString;
    private String urlName;
    private int length;
    private int type;

    public String getUrlString() {
        return urlString;
    }

    public String getUrlName() {
        return urlName;
    }

    public int getLength() {
        return length;
    }

    public int getType() {
        return type;
    }
}
