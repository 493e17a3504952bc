/*
 * Records one failed ad attempt as a plain mutable holder: which ad_code and scene failed, an int
 * error code and a message.
 */
package com.android.movie.adv.data;

/**
 * 广告异常
 */
public class AdException {

    /**
     * 失败的广告位
     */
    public String ad_code;
    /**
     * 失败的场景
     */
    public String ad_scene;
    /**
     * 失败的错误码
     */
    public int code;
    /**
     * 失败的错误信息
     */
    public String message;

    public String getAd_code() {
        return ad_code;
    }

    public String getAd_scene() {
        return ad_scene;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setAd_code(String ad_code) {
        this.ad_code = ad_code;
    }

    public void setAd_scene(String ad_scene) {
        this.ad_scene = ad_scene;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Leaves code at 0 and the three strings null until the setters fill them.
     */
    public AdException() {
    }

    /**
     * Fills all four fields in one step; the argument order puts code and message before ad_code
     * and ad_scene.
     */
    public AdException(int code, String message, String ad_code, String ad_scene) {
        this.code = code;
        this.message = message;
        this.ad_code = ad_code;
        this.ad_scene = ad_scene;
    }
}
