package com.android.media.platform.data;

/**
 * The media app's UI strings (the JSON that ConfigLoader reads): the ad messages, some of them
 * format strings. Each defaults to empty text, never null, so formatting never fails.
 */
public class Jsons {
    private String ad_close = "";
    private String ad_play_error = "";
    private String ad_unknown_ad = "";
    private String ad_unknown_appid = "";
    private String ad_unknown_config = "";
    private String ad_unknown_context = "";
    private String ad_unknown_error = "";
    private String ad_unknown_loading = "";
    private String ad_unknown_postid = "";
    private String ad_unknown_source = "";
    private String ad_unknown_success = "";
    private String ad_unknown_try = "";
    private String ad_unknown_type = "";

    public String getAd_close() { return ad_close; }
    public String getAd_play_error() { return ad_play_error; }
    public String getAd_unknown_ad() { return ad_unknown_ad; }
    public String getAd_unknown_appid() { return ad_unknown_appid; }
    public String getAd_unknown_config() { return ad_unknown_config; }
    public String getAd_unknown_context() { return ad_unknown_context; }
    public String getAd_unknown_error() { return ad_unknown_error; }
    public String getAd_unknown_loading() { return ad_unknown_loading; }
    public String getAd_unknown_postid() { return ad_unknown_postid; }
    public String getAd_unknown_source() { return ad_unknown_source; }
    public String getAd_unknown_success() { return ad_unknown_success; }
    public String getAd_unknown_try() { return ad_unknown_try; }
    public String getAd_unknown_type() { return ad_unknown_type; }
}
