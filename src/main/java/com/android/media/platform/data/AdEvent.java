/*
 * Holds one ad event record as thirteen public string fields, each with a plain getter and setter
 * and no validation or conversion. Every field starts null except site_id and soft_id, which get a
 * default when the instance is created.
 */
package com.android.media.platform.data;

import strings.codec.StringDecoder;

public class AdEvent {
    /**
     * Because fields are public, writing them directly and calling the setter have the same
     * effect.
     */
    public String site_id;
    public String soft_id;
    public String userid;
    public String event;
    public String ad_type;
    public String ad_source;
    public String ad_code;
    public String ad_position;
    public String error_code;
    public String device_id;
    public String package_name;
    public String app_version;
    public String ad_status;

    {
        // The instance initializer runs before any constructor body, so both identifiers start
        // with the same decoded constant. The chained assignment calls decode once and stores one
        // String reference in both fields.
        soft_id = site_id = StringDecoder.decode("Qw");
    }

    public String getAd_code() {
        return ad_code;
    }

    public String getAd_position() {
        return ad_position;
    }

    public String getAd_source() {
        return ad_source;
    }

    public String getAd_status() {
        return ad_status;
    }

    public String getAd_type() {
        return ad_type;
    }

    public String getApp_version() {
        return app_version;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getError_code() {
        return error_code;
    }

    public String getEvent() {
        return event;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getSite_id() {
        return site_id;
    }

    public String getSoft_id() {
        return soft_id;
    }

    public String getUserid() {
        return userid;
    }

    public void setAd_code(String ad_code) {
        this.ad_code = ad_code;
    }

    public void setAd_position(String ad_position) {
        this.ad_position = ad_position;
    }

    public void setAd_source(String ad_source) {
        this.ad_source = ad_source;
    }

    public void setAd_status(String ad_status) {
        this.ad_status = ad_status;
    }

    public void setAd_type(String ad_type) {
        this.ad_type = ad_type;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    /**
     * Replaces the preset default outright, and passing null leaves the field null. Setting
     * site_id never changes soft_id, even though both started from the same value.
     */
    public void setSite_id(String site_id) {
        this.site_id = site_id;
    }

    public void setSoft_id(String soft_id) {
        this.soft_id = soft_id;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
