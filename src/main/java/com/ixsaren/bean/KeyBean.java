package com.ixsaren.bean;

import com.bellara.cascade.model.Key;

import java.io.Serializable;
import java.util.List;

/**
 * 轮播栏目
 */

public class KeyBean implements Serializable {

    private List<Key> data;

    public List<Key> getData() {
        return data;
    }
}
