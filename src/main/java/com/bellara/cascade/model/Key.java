/*
 * Serializable id and name pair with an empty constructor, so an instance can be created blank and
 * filled in through its setters.
 */
package com.bellara.cascade.model;

import java.io.Serializable;

/**
 * 字典项 {id, name}
 */
public class Key implements Serializable {

    private String id;
    private String name;

    public Key() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
