package com.ixsaren.bean;

import java.io.Serializable;

/**
 * 公益积分我的积分 bean
 */

public class JiangLi implements Serializable{

    /**
     * Every field is a string and is null until set.
     */
    private String winningname;//活动名称
    private String opat;//日期
    /**
     * Holds the earned amount as text, for example "服务20小时", not as a number.
     */
    private String winningtime;/* 积分:服务20小时 */

    public String getWinningname() {
        return winningname;
    }

    public void setWinningname(String winningname) {
        this.winningname = winningname;
    }

    public String getOpat() {
        return opat;
    }

    public void setOpat(String opat) {
        this.opat = opat;
    }

    public String getWinningtime() {
        return winningtime;
    }

    public void setWinningtime(String winningtime) {
        this.winningtime = winningtime;
    }
}
