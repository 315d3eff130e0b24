/*
 * Serializable entry with an image url, description, address, phone and website, all assigned once
 * by its single constructor and exposed by no getter here.
 */
package com.ixsaren.bean;

import java.io.Serializable;

/**
 * 文明镇（假数据）
 */

public class Zhen implements Serializable {

    private String url;//图片
    private String info;//简介
    private String address;
    private String phone;
    private String website;//网址

    public Zhen(String url, String info, String address, String phone, String website) {
        this.url = url;
        this.info = info;
        this.address = address;
        this.phone = phone;
        this.website = website;
    }
}
