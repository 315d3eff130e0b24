/*
 * One page of Common items, held together with the int maxPage value, both read-only.
 */
package com.ixsaren.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 文章列表
 */

public class CommonBean implements Serializable {

    private List<Common> list;
    private int maxPage;

    public List<Common> getList() {
        return list;
    }

    public int getMaxPage() {
        return maxPage;
    }
}
