package com.android.movie.entity;

/**
 * The UI texts, read from an asset; each is empty until given, so format calls never see null.
 */
public class Strings {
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
    private String bubble_progress = "";
    private String main_enter = "";
    private String movie_error = "";
    private String movie_inavil = "";
    private String movie_loading = "";
    private String movie_locker_success = "";
    private String movie_progress_tips = "";
    private String movie_start_unlocker = "";
    private String movie_try = "";
    private String movie_unlocker_continue = "";
    private String movie_unlocker_free = "";
    private String movie_vip_play2 = "";
    private String text_loading = "";
    private String vip_progress_try = "";
    private String vip_receive_try = "";
    private String vip_requst_error = "";
    private String vip_requst_ing = "";

    public String getAd_close() {
        return ad_close;
    }

    public String getAd_play_error() {
        return ad_play_error;
    }

    public String getAd_unknown_ad() {
        return ad_unknown_ad;
    }

    public String getAd_unknown_appid() {
        return ad_unknown_appid;
    }

    public String getAd_unknown_config() {
        return ad_unknown_config;
    }

    public String getAd_unknown_context() {
        return ad_unknown_context;
    }

    public String getAd_unknown_error() {
        return ad_unknown_error;
    }

    public String getAd_unknown_loading() {
        return ad_unknown_loading;
    }

    public String getAd_unknown_postid() {
        return ad_unknown_postid;
    }

    public String getAd_unknown_source() {
        return ad_unknown_source;
    }

    public String getAd_unknown_success() {
        return ad_unknown_success;
    }

    public String getAd_unknown_try() {
        return ad_unknown_try;
    }

    public String getAd_unknown_type() {
        return ad_unknown_type;
    }

    public String getBubble_progress() {
        return bubble_progress;
    }

    public String getMain_enter() {
        return main_enter;
    }

    public String getMovie_error() {
        return movie_error;
    }

    public String getMovie_inavil() {
        return movie_inavil;
    }

    public String getMovie_loading() {
        return movie_loading;
    }

    public String getMovie_locker_success() {
        return movie_locker_success;
    }

    public String getMovie_progress_tips() {
        return movie_progress_tips;
    }

    public String getMovie_start_unlocker() {
        return movie_start_unlocker;
    }

    public String getMovie_try() {
        return movie_try;
    }

    public String getMovie_unlocker_continue() {
        return movie_unlocker_continue;
    }

    public String getMovie_unlocker_free() {
        return movie_unlocker_free;
    }

    public String getMovie_vip_play2() {
        return movie_vip_play2;
    }

    public String getText_loading() {
        return text_loading;
    }

    public String getVip_progress_try() {
        return vip_progress_try;
    }

    public String getVip_receive_try() {
        return vip_receive_try;
    }

    public String getVip_requst_error() {
        return vip_requst_error;
    }

    public String getVip_requst_ing() {
        return vip_requst_ing;
    }
}
