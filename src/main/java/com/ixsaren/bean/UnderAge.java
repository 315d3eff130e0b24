/*
 * Serializable item with several image urls, a title, a source and a date, all set once by the
 * constructor.
 */
package com.ixsaren.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 未成年（假数据）
 */

public class UnderAge implements Serializable {

    private List<String> urls;//图片
    private String title;
    private String laiyuan;//来源
    private String date;

    public UnderAge(List<String> urls, String title, String laiyuan, String date) {
        // Keeps the caller's list reference, so later changes to that list show here.
        this.urls = urls;
        this.title = title;
        this.laiyuan = laiyuan;
        this.date = date;
    }
}
