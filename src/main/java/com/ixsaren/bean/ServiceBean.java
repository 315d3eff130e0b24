/*
 * Holds a list of News items; unlike NewsBean it has a getter, so the list set through setList can
 * be read back.
 */
package com.ixsaren.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 志工服务列表（假数据）
 */

public class ServiceBean implements Serializable {

    private List<News> list;

    public List<News> getList() {
        return list;
    }

    public void setList(List<News> list) {
        this.list = list;
    }
}
