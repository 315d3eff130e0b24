package com.ixsaren.bean;

import java.io.Serializable;

/**
 * 积分规则 bean
 */

public class Rule implements Serializable {

    /**
     * servicetime is text and is never converted to a number here.
     */
    private String name;
    private String servicetime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getServicetime() {
        return servicetime;
    }

    public void setServicetime(String servicetime) {
        this.servicetime = servicetime;
    }
}
