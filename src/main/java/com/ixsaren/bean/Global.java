/*
 * Flat read-only record that merges the fields of every kind of search hit into one class, with
 * getters only. GlobalSearch carries it together with the type code that tells which fields
 * matter. All values are strings, including counts and scores, so any numeric use needs parsing by
 * the caller.
 */
package com.ixsaren.bean;

import java.io.Serializable;

/**
 * 全局搜索结果对象（项目、团队或文章的字段）
 */

public class Global implements Serializable {

    private String pimg;
    private String pname;
    private String groupname;
    private String opat;
    private String pstatus_name;
    private String pnum;
    private String score;
    private String sign_num;
    private String servicetime;
    private String picurl;
    private String title;
    private String author;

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

    public String getScore() {
        return score;
    }

    public String getSign_num() {
        return sign_num;
    }

    public String getServicetime() {
        return servicetime;
    }

    public String getPicurl() {
        return picurl;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }
}
