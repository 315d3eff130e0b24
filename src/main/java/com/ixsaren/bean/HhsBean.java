/*
 * Serializable wrapper of Hhs entries, assigned through setList.
 */
package com.ixsaren.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 好人好事列表（假数据）
 */

public class HhsBean implements Serializable {

    private List<Hhs> list;

    public void setList(List<Hhs> list) {
        this.list = list;
    }
}
