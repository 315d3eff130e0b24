/*
 * Immutable pair of picture url and name, set only through the constructor.
 */
package com.ixsaren.bean;

import java.io.Serializable;

/**
 * 文明村（假数据）
 */

public class Cun implements Serializable {

    private String url;//图片
    private String name;

    public Cun(String url, String name) {
        this.url = url;
        this.name = name;
    }
}
