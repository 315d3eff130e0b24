/*
 * One page of Team records plus maxPage, the same shape as PmBean and RongYuBean; both fields are
 * only read here.
 */
package com.ixsaren.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 团队列表
 */

public class TeamBean implements Serializable {

    private List<Team> list;
    private int maxPage;

    public List<Team> getList() {
        return list;
    }

    public int getMaxPage() {
        return maxPage;
    }
}
