/*
 * Read-only wrapper of a JiangLi list, exposed through getList.
 */
package com.ixsaren.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 公益积分列表
 */

public class JiangLIBean implements Serializable {

    private List<JiangLi> list;

    public List<JiangLi> getList() {
        return list;
    }
}
