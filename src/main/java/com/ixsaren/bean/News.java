/*
 * Serializable news item with an image url, title, source, date and an optional video url; apart
 * from the video url, each value is set once by a constructor and read through getters.
 */
package com.ixsaren.bean;

import java.io.Serializable;

/**
 * 新闻（假数据）
 */

public class News implements Serializable {

    private String url;//图片
    private String title;
    private String laiyuan;//来源
    private String date;
    /**
     * Assigned only by the five-argument constructor; it stays null when the four-argument one is
     * used.
     */
    private String videoUrl;//视频

    public News(String url, String title, String laiyuan, String date) {
        this.url = url;
        this.title = title;
        this.laiyuan = laiyuan;
        this.date = date;
    }

    public News(String url, String title, String laiyuan, String date, String videoUrl) {
        // Reuses the four-argument constructor so both constructors assign the shared fields the
        // same way.
        this(url, title, laiyuan, date);
        this.videoUrl = videoUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getLaiyuan() {
        return laiyuan;
    }

    public String getDate() {
        return date;
    }
}
