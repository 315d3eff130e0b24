/*
 * Serializable wrapper for a list of XiaoQu entries, set only through setList.
 */
package com.ixsaren.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 文明小区列表（假数据）
 */

public class XiaoQuBean implements Serializable {

    private List<XiaoQu> list;

    public void setList(List<XiaoQu> list) {
        this.list = list;
    }
}
