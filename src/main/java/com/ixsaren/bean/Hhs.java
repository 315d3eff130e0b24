/*
 * Immutable record of five strings, set once by its constructor in the same order as the fields.
 * Every value is a string, including the vote count.
 */
package com.ixsaren.bean;

import java.io.Serializable;

/**
 * 好人好事（假数据）
 */

public class Hhs implements Serializable {

    private String url;//图片
    private String type;//类别
    private String date;
    private String title;
    private String num;//票数

    public Hhs(String url, String type, String date, String title, String num) {
        this.url = url;
        this.type = type;
        this.date = date;
        this.title = title;
        this.num = num;
    }
}
