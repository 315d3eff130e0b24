/*
 * Read-only serializable article detail holding title, author, opat and the body content, all
 * strings with getters only.
 */
package com.ixsaren.bean;

import java.io.Serializable;

/**
 * 文章详情
 */

public class CommonDetail implements Serializable {

    private String title;
    private String author;
    private String opat;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getOpat() {
        return opat;
    }

    public String getContent() {
        return content;
    }
}
