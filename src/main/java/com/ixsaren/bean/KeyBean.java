package com.ixsaren.bean;

import com.bellara.cascade.model.Key;

import java.io.Serializable;
import java.util.List;

/**
 * 轮播栏目
 */

public class KeyBean implements Serializable {

    // 服务器字段名为 list
    private List<Key> list;

    /**
     * The getter name differs from the field, so callers use getData while the stored field keeps
     * the name list.
     */
    public List<Key> getData() {
        return list;
    }
}
