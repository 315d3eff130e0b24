package com.ixsaren.bean;

import com.bellara.cascade.model.Key;

import java.io.Serializable;
import java.util.List;

/**
 * Holds the same group names as DictSet, but as cascade Key lists; the field names must match the
 * incoming keys.
 */
public class KeyObj implements Serializable {

    /**
     * A group missing from the data stays null.
     */
    private List<Key> cms_card_type;
    private List<Key> cms_pro_range;
    private List<Key> cms_user_political;
    private List<Key> cms_banner;//轮播图
    private List<Key> cms_pro_state;
    private List<Key> cms_service_target;
    private List<Key> cms_education;
    private List<Key> cms_service_type;
    private List<Key> cms_cyzz_status;
    private List<Key> cms_team_unitType;
    private List<Key> cms_service_region;
    private List<Key> cms_auth;

    /**
     * Getters return the stored list itself, not a copy.
     */
    public List<Key> getCms_card_type() {
        return cms_card_type;
    }

    public void setCms_card_type(List<Key> cms_card_type) {
        this.cms_card_type = cms_card_type;
    }

    public List<Key> getCms_pro_range() {
        return cms_pro_range;
    }

    public void setCms_pro_range(List<Key> cms_pro_range) {
        this.cms_pro_range = cms_pro_range;
    }

    public List<Key> getCms_user_political() {
        return cms_user_political;
    }

    public void setCms_user_political(List<Key> cms_user_political) {
        this.cms_user_political = cms_user_political;
    }

    public List<Key> getCms_banner() {
        return cms_banner;
    }

    public void setCms_banner(List<Key> cms_banner) {
        this.cms_banner = cms_banner;
    }

    public List<Key> getCms_pro_state() {
        return cms_pro_state;
    }

    public void setCms_pro_state(List<Key> cms_pro_state) {
        this.cms_pro_state = cms_pro_state;
    }

    public List<Key> getCms_service_target() {
        return cms_service_target;
    }

    public void setCms_service_target(List<Key> cms_service_target) {
        this.cms_service_target = cms_service_target;
    }

    public List<Key> getCms_education() {
        return cms_education;
    }

    public void setCms_education(List<Key> cms_education) {
        this.cms_education = cms_education;
    }

    public List<Key> getCms_service_type() {
        return cms_service_type;
    }

    public void setCms_service_type(List<Key> cms_service_type) {
        this.cms_service_type = cms_service_type;
    }

    public List<Key> getCms_cyzz_status() {
        return cms_cyzz_status;
    }

    public void setCms_cyzz_status(List<Key> cms_cyzz_status) {
        this.cms_cyzz_status = cms_cyzz_status;
    }

    public List<Key> getCms_team_unitType() {
        return cms_team_unitType;
    }

    public void setCms_team_unitType(List<Key> cms_team_unitType) {
        this.cms_team_unitType = cms_team_unitType;
    }

    public List<Key> getCms_service_region() {
        return cms_service_region;
    }

    public void setCms_service_region(List<Key> cms_service_region) {
        this.cms_service_region = cms_service_region;
    }

    public List<Key> getCms_auth() {
        return cms_auth;
    }

    public void setCms_auth(List<Key> cms_auth) {
        this.cms_auth = cms_auth;
    }
}
