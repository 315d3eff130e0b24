package com.ixsaren.bean;

import java.util.List;

/**
 * 全局搜索 bean
 */

public class GlobalSearchBean {

    /**
     * Null until set; no empty default.
     */
    private List<GlobalSearch> data;

    public List<GlobalSearch> getData() {
        return data;
    }

    public void setData(List<GlobalSearch> data) {
        this.data = data;
    }
}
