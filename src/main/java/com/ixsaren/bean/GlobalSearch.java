/*
 * Pairs an int type code with one Global object that holds the hit's fields.
 */
package com.ixsaren.bean;

import java.io.Serializable;

/**
 * 全局搜索结果 type: 7 项目, 2 团队, 1 文章
 */

public class GlobalSearch implements Serializable {

    private int type;
    private Global object;

    public int getType() {
        return type;
    }

    public Global getObject() {
        return object;
    }
}
