/*
 * Carries one ad report record as public string fields, with a getter and a setter for each, and
 * never validates or converts them, so null and empty values pass through unchanged. Every field
 * starts null except site_id and soft_id. The chained initializer on soft_id decodes one string
 * and stores it in both, which replaces the null that site_id would otherwise keep. After that the
 * two are separate fields, so a later setter call on one leaves the other holding the shared
 * default.
 */
package com.android.movie.adv.data;

import strings.codec.StringDecoder;

//广告数据上报
public class AdEvent {

    /**
     * 站点ID
     */
    public String site_id;
    /**
     * 设备ID
     */
    public String device_id;
    /**
     * 应用包名
     */
    public String package_name;
    /**
     * 版本号
     */
    public String app_version;
    /**
     * 广告来源
     */
    public String ad_source;
    /**
     * 分发ID，与站点ID使用同一默认值
     */
    public String soft_id = site_id = StringDecoder.decode("Qw");
    /**
     * UserID
     */
    public String userid;
    /**
     * 广告位ID
     */
    public String ad_position;
    /**
     * 广告代码
     */
    public String ad_code;
    /**
     * 广告位类型
     */
    public String ad_type;
    /**
     * 事件
     */
    public String event;
    /**
     * 广告状态
     */
    public String ad_status;
    /**
     * 错误码
     */
    public String error_code;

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

    /**
     * Returns the decoded default it shares with soft_id until setSite_id replaces it.
     */
    public String getSite_id() {
        return site_id;
    }

    /**
     * Returns the shared default unless setSoft_id has run; it does not follow later changes to
     * site_id.
     */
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
     * Replaces only site_id and leaves soft_id unchanged, so both setters must be called when the
     * two values should stay equal.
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
