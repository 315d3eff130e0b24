package com.ixsaren.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One list of Dicts for each dictionary group. The field names must match the incoming keys, so
 * renaming a field stops that group from being filled.
 */
public class DictSet implements Serializable {

    /**
     * Any group that is missing from the data stays null, not an empty list, so callers must check
     * for null.
     */
    private List<Dicts> cms_card_type;
    private List<Dicts> cms_pro_range;
    private List<Dicts> cms_user_political;
    /**
     * Same shape as KeyObj, but holds Dicts instead of Key.
     */
    private List<Dicts> cms_banner;//轮播图
    private List<Dicts> cms_pro_state;
    private List<Dicts> cms_service_target;
    private List<Dicts> cms_education;
    private List<Dicts> cms_service_type;
    private List<Dicts> cms_cyzz_status;
    private List<Dicts> cms_team_unitType;
    private List<Dicts> cms_service_region;
    private List<Dicts> cms_auth;

    /**
     * Getters return the stored list itself, so changes made by callers change this object too.
     */
    public List<Dicts> getCms_card_type() {
        return cms_card_type;
    }

    public void setCms_card_type(List<Dicts> cms_card_type) {
        this.cms_card_type = cms_card_type;
    }

    public List<Dicts> getCms_pro_range() {
        return cms_pro_range;
    }

    public void setCms_pro_range(List<Dicts> cms_pro_range) {
        this.cms_pro_range = cms_pro_range;
    }

    public List<Dicts> getCms_user_political() {
        return cms_user_political;
    }

    public void setCms_user_political(List<Dicts> cms_user_political) {
        this.cms_user_political = cms_user_political;
    }

    public List<Dicts> getCms_banner() {
        return cms_banner;
    }

    public void setCms_banner(List<Dicts> cms_banner) {
        this.cms_banner = cms_banner;
    }

    public List<Dicts> getCms_pro_state() {
        return cms_pro_state;
    }

    public void setCms_pro_state(List<Dicts> cms_pro_state) {
        this.cms_pro_state = cms_pro_state;
    }

    public List<Dicts> getCms_service_target() {
        return cms_service_target;
    }

    public void setCms_service_target(List<Dicts> cms_service_target) {
        this.cms_service_target = cms_service_target;
    }

    public List<Dicts> getCms_education() {
        return cms_education;
    }

    public void setCms_education(List<Dicts> cms_education) {
        this.cms_education = cms_education;
    }

    public List<Dicts> getCms_service_type() {
        return cms_service_type;
    }

    public void setCms_service_type(List<Dicts> cms_service_type) {
        this.cms_service_type = cms_service_type;
    }

    public List<Dicts> getCms_cyzz_status() {
        return cms_cyzz_status;
    }

    public void setCms_cyzz_status(List<Dicts> cms_cyzz_status) {
        this.cms_cyzz_status = cms_cyzz_status;
    }

    public List<Dicts> getCms_team_unitType() {
        return cms_team_unitType;
    }

    public void setCms_team_unitType(List<Dicts> cms_team_unitType) {
        this.cms_team_unitType = cms_team_unitType;
    }

    public List<Dicts> getCms_service_region() {
        return cms_service_region;
    }

    public void setCms_service_region(List<Dicts> cms_service_region) {
        this.cms_service_region = cms_service_region;
    }

    public List<Dicts> getCms_auth() {
        return cms_auth;
    }

    public void setCms_auth(List<Dicts> cms_auth) {
        this.cms_auth = cms_auth;
    }
}
