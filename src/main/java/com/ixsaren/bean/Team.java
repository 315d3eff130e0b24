/*
 * Serializable team record with string fields and a nested list of Pm projects, filled from
 * outside because only getters exist.
 */
package com.ixsaren.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 团队
 */

public class Team implements Serializable {

    private String id;
    private String pimg;
    private String groupname;
    private String pnum;
    private String region;
    private String bothdate;
    private String address;
    private String constractname;
    private String servicetime;
    /**
     * Gson fills this from a JSON array under the key pro_list by default; it stays null when that
     * key is absent.
     */
    private List<Pm> pro_list;

    public String getId() {
        return id;
    }

    public String getPimg() {
        return pimg;
    }

    public String getGroupname() {
        return groupname;
    }

    public String getPnum() {
        return pnum;
    }

    public String getRegion() {
        return region;
    }

    public String getBothdate() {
        return bothdate;
    }

    public String getAddress() {
        return address;
    }

    public String getConstractname() {
        return constractname;
    }

    public String getServicetime() {
        return servicetime;
    }

    public List<Pm> getPro_list() {
        return pro_list;
    }
}
