/*
 * One page of RongYu records plus maxPage, read-only through getters, so both are filled by
 * parsing a response.
 */
package com.ixsaren.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 荣誉列表
 */

public class RongYuBean implements Serializable {

    private List<RongYu> list;
    private int maxPage;

    public List<RongYu> getList() {
        return list;
    }

    public int getMaxPage() {
        return maxPage;
    }
}
