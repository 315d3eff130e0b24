/*
 * One page of Pm records plus maxPage; both are only read here, so they come from parsing a
 * response, and maxPage is 0 when absent.
 */
package com.ixsaren.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 项目列表
 */

public class PmBean implements Serializable {

    private List<Pm> list;
    private int maxPage;

    public List<Pm> getList() {
        return list;
    }

    public int getMaxPage() {
        return maxPage;
    }
}
