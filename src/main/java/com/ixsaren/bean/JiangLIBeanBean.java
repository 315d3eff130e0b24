package com.ixsaren.bean;

import java.io.Serializable;

/**
 * 公益积分bean 总数bean
 */

public class JiangLIBeanBean implements Serializable {

    /**
     * Groups the rule, the reward list and the two totals in one object.
     */
    private Rule rule;
    private JiangLIBean rewardList;
    /**
     * The month and total values are kept as strings and are never parsed here.
     */
    private String monthTime;//本月
    private String total_time;//累计积分

    public Rule getRule() {
        return rule;
    }

    public void setRule(Rule rule) {
        this.rule = rule;
    }

    public JiangLIBean getRewardList() {
        return rewardList;
    }

    public void setRewardList(JiangLIBean rewardList) {
        this.rewardList = rewardList;
    }

    public String getMonthTime() {
        return monthTime;
    }

    public void setMonthTime(String monthTime) {
        this.monthTime = monthTime;
    }

    public String getTotal_time() {
        return total_time;
    }

    public void setTotal_time(String total_time) {
        this.total_time = total_time;
    }
}
