/*
 * Serializable wrapper for a list of News items, filled only through setList.
 */
package com.ixsaren.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 新闻列表（假数据）
 */

public class NewsBean implements Serializable {

    private List<News> list;

    public void setList(List<News> list) {
        this.list = list;
    }
}
