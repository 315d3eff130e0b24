package com.ixsaren.bean;

import java.io.Serializable;

/**
 * 榮譽
 */

public class RongYu implements Serializable {

    /**
     * All fields are plain strings; isaward is a flag in text form and is not checked here.
     */
    private String honorname;
    private String isaward;
    private String awardtime;
    private String opat;

    public String getHonorname() {
        return honorname;
    }

    public void setHonorname(String honorname) {
        this.honorname = honorname;
    }

    public String getIsaward() {
        return isaward;
    }

    public void setIsaward(String isaward) {
        this.isaward = isaward;
    }

    public String getAwardtime() {
        return awardtime;
    }

    public void setAwardtime(String awardtime) {
        this.awardtime = awardtime;
    }

    public String getOpat() {
        return opat;
    }

    public void setOpat(String opat) {
        this.opat = opat;
    }
}
