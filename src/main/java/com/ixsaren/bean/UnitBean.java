/*
 * Holds two separate Unit lists, datas and list, each with its own setter; setting one never
 * touches the other.
 */
package com.ixsaren.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 文明单位列表（假数据）
 */

public class UnitBean implements Serializable {

    private List<Unit> datas;//横向列表
    private List<Unit> list;

    public void setDatas(List<Unit> datas) {
        this.datas = datas;
    }

    public void setList(List<Unit> list) {
        this.list = list;
    }
}
