/*
 * Serializable entry with an image url, name, address and phone, all assigned once by the
 * constructor; no getters expose them here.
 */
package com.ixsaren.bean;

import java.io.Serializable;

/**
 * 文明单位（假数据）
 */

public class Unit implements Serializable {

    private String url;//图片
    private String name;
    private String address;
    private String phone;

    public Unit(String url, String name, String address, String phone) {
        this.url = url;
        this.name = name;
        this.address = address;
        this.phone = phone;
    }
}
