/*
 * Serializable entry with an image url, name, address and phone, set once by the constructor; it
 * has the same shape as Unit but is a separate type.
 */
package com.ixsaren.bean;

import java.io.Serializable;

/**
 * 文明小区（假数据）
 */

public class XiaoQu implements Serializable {

    private String url;//图片
    private String name;
    private String address;
    private String phone;

    public XiaoQu(String url, String name, String address, String phone) {
        this.url = url;
        this.name = name;
        this.address = address;
        this.phone = phone;
    }
}
