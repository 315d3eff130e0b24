/*
 * Serializable project record whose fields are all strings and only read through getters; no
 * setter or constructor assigns them, so they are filled from outside, for example by Gson parsing
 * a response.
 */
package com.ixsaren.bean;

import java.io.Serializable;

/**
 * 项目
 */

public class Pm implements Serializable {

    /**
     * Gson matches JSON keys to field names by default, so renaming a field such as pstatus_name,
     * sign_num or benginTime changes which key fills it, and a key that is missing leaves its
     * field null.
     */
    private String id;
    private String pimg;
    private String pname;
    private String groupname;
    private String opat;
    private String pstatus_name;
    private String pnum;
    private String sign_num;
    private String score;
    private String serviceType;
    private String serviceTarget;
    private String benginTime;
    private String endTime;
    private String serviceTime;
    private String desp;
    private String cnd;

    public String getId() {
        return id;
    }

    public String getPimg() {
        return pimg;
    }

    public String getPname() {
        return pname;
    }

    public String getGroupname() {
        return groupname;
    }

    public String getOpat() {
        return opat;
    }

    public String getPstatus_name() {
        return pstatus_name;
    }

    public String getPnum() {
        return pnum;
    }

    public String getSign_num() {
        return sign_num;
    }

    public String getScore() {
        return score;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getServiceTarget() {
        return serviceTarget;
    }

    public String getBenginTime() {
        return benginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public String getDesp() {
        return desp;
    }

    public String getCnd() {
        return cnd;
    }
}
