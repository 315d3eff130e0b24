/*
 * Serializable user profile whose fields are all strings and only read through getters, so they
 * are filled by parsing a response rather than by this code. Several values come in pairs with a
 * name field beside them: cardType with cardtype_name, political with political_name, invatType
 * with invattype_name. Gson matches JSON keys to field names by default, so the mixed casing here,
 * such as cardType next to cardtype_name or invatToregion, must stay exactly as it is, or those
 * values stop being filled and read as null.
 */
package com.ixsaren.bean;

import java.io.Serializable;

/**
 * 用户信息
 */

public class User implements Serializable {

    private String headurl;
    private String username;
    private String realyname;
    private String email;
    private String contry;
    private String cardType;
    private String cardtype_name;
    private String cardid;
    private String gender;
    private String uboth;
    private String political;
    private String political_name;
    private String ubation;
    private String placeoforigin;
    private String mp;
    private String qq;
    private String address;
    private String region;
    private String invatToregion;
    private String invatType;
    private String invattype_name;

    public String getHeadurl() {
        return headurl;
    }

    public String getUsername() {
        return username;
    }

    public String getRealyname() {
        return realyname;
    }

    public String getEmail() {
        return email;
    }

    public String getContry() {
        return contry;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCardtype_name() {
        return cardtype_name;
    }

    public String getCardid() {
        return cardid;
    }

    public String getGender() {
        return gender;
    }

    public String getUboth() {
        return uboth;
    }

    public String getPolitical() {
        return political;
    }

    public String getPolitical_name() {
        return political_name;
    }

    public String getUbation() {
        return ubation;
    }

    public String getPlaceoforigin() {
        return placeoforigin;
    }

    public String getMp() {
        return mp;
    }

    public String getQq() {
        return qq;
    }

    public String getAddress() {
        return address;
    }

    public String getRegion() {
        return region;
    }

    public String getInvatToregion() {
        return invatToregion;
    }

    public String getInvatType() {
        return invatType;
    }

    public String getInvattype_name() {
        return invattype_name;
    }
}
