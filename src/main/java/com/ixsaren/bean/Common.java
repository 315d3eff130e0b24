/*
 * Read-only serializable item with getters only. In the adapters, title and picurl fill every
 * picture row, author and opat fill the news source and date lines, and info fills the summary
 * line.
 */
package com.ixsaren.bean;

import java.io.Serializable;

/**
 * 文章 / 链接
 */

public class Common implements Serializable {

    private String id;
    private String title;
    private String name;
    private String picurl;
    private String author;
    private String opat;
    private String info;
    private String vnum;
    private String type;
    private String url;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getPicurl() {
        return picurl;
    }

    public String getAuthor() {
        return author;
    }

    public String getOpat() {
        return opat;
    }

    public String getInfo() {
        return info;
    }

    public String getVnum() {
        return vnum;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
