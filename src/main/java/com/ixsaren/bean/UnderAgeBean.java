/*
 * Serializable wrapper for a list of UnderAge items, set only through setList.
 */
package com.ixsaren.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 未成年列表（假数据）
 */

public class UnderAgeBean implements Serializable {

    private List<UnderAge> list;

    public void setList(List<UnderAge> list) {
        this.list = list;
    }
}
