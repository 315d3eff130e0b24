/*
 * Serializable wrapper of Cun entries, assigned through setList.
 */
package com.ixsaren.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 文明村列表（假数据）
 */

public class CunBean implements Serializable {

    private List<Cun> list;

    public void setList(List<Cun> list) {
        this.list = list;
    }
}
