package com.android.media.platform.data;

/**
 * The media app's UI strings (the JSON that ConfigLoader reads), some of them format strings.
 * Each defaults to empty text, never null, so formatting never fails.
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
    private String box_desc = "";
    private String box_dialog_btn = "";
    private String box_dialog_subtitle = "";
    private String box_dialog_title = "";
    private String box_girl_btn = "";
    private String box_girl_step1 = "";
    private String box_girl_step2 = "";
    private String box_girl_subtitle = "";
    private String box_girl_tips = "";
    private String box_girl_title = "";
    private String box_girl_title2 = "";
    private String box_open = "";
    private String box_pan_save = "";
    private String box_pan_title = "";
    private String box_sub_age = "";
    private String box_sub_city = "";
    private String box_sub_wechat = "";
    private String box_tips = "";
    private String box_title = "";
    private String box_title2 = "";
    private String movie_bubble_progress = "";
    private String movie_error = "";
    private String movie_inavil = "";
    private String movie_load_error = "";
    private String movie_load_ing = "";
    private String movie_load_tips = "";
    private String movie_loading = "";
    private String movie_locker_success = "";
    private String movie_locker_tips = "";
    private String movie_progress_tips = "";
    private String movie_start_unlocker = "";
    private String movie_today_remove = "";
    private String movie_try = "";
    private String movie_unlocker_continue = "";
    private String movie_unlocker_free = "";
    private String movie_vip_loading = "";
    private String movie_vip_play = "";
    private String movie_vip_play2 = "";
    private String text_cache = "";
    private String text_copy = "";
    private String text_deblock = "";
    private String text_dec_success = "";
    private String text_empty = "";
    private String text_error = "";
    private String text_id_error = "";
    private String text_jin = "";
    private String text_loading = "";
    private String text_loading2 = "";
    private String text_send_comment = "";
    private String text_think = "";
    private String text_version = "";
    private String video_collect = "";
    private String video_loading = "";
    private String video_mobile_tips = "";
    private String video_reday = "";
    private String video_tips = "";
    private String vip_error = "";
    private String vip_requst = "";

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

    public String getBox_desc() {
        return box_desc;
    }

    public String getBox_dialog_btn() {
        return box_dialog_btn;
    }

    public String getBox_dialog_subtitle() {
        return box_dialog_subtitle;
    }

    public String getBox_dialog_title() {
        return box_dialog_title;
    }

    public String getBox_girl_btn() {
        return box_girl_btn;
    }

    public String getBox_girl_step1() {
        return box_girl_step1;
    }

    public String getBox_girl_step2() {
        return box_girl_step2;
    }

    public String getBox_girl_subtitle() {
        return box_girl_subtitle;
    }

    public String getBox_girl_tips() {
        return box_girl_tips;
    }

    public String getBox_girl_title() {
        return box_girl_title;
    }

    public String getBox_girl_title2() {
        return box_girl_title2;
    }

    public String getBox_open() {
        return box_open;
    }

    public String getBox_pan_save() {
        return box_pan_save;
    }

    public String getBox_pan_title() {
        return box_pan_title;
    }

    public String getBox_sub_age() {
        return box_sub_age;
    }

    public String getBox_sub_city() {
        return box_sub_city;
    }

    public String getBox_sub_wechat() {
        return box_sub_wechat;
    }

    public String getBox_tips() {
        return box_tips;
    }

    public String getBox_title() {
        return box_title;
    }

    public String getBox_title2() {
        return box_title2;
    }

    public String getMovie_bubble_progress() {
        return movie_bubble_progress;
    }

    public String getMovie_error() {
        return movie_error;
    }

    public String getMovie_inavil() {
        return movie_inavil;
    }

    public String getMovie_load_error() {
        return movie_load_error;
    }

    public String getMovie_load_ing() {
        return movie_load_ing;
    }

    public String getMovie_load_tips() {
        return movie_load_tips;
    }

    public String getMovie_loading() {
        return movie_loading;
    }

    public String getMovie_locker_success() {
        return movie_locker_success;
    }

    public String getMovie_locker_tips() {
        return movie_locker_tips;
    }

    public String getMovie_progress_tips() {
        return movie_progress_tips;
    }

    public String getMovie_start_unlocker() {
        return movie_start_unlocker;
    }

    public String getMovie_today_remove() {
        return movie_today_remove;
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

    public String getMovie_vip_loading() {
        return movie_vip_loading;
    }

    public String getMovie_vip_play() {
        return movie_vip_play;
    }

    public String getMovie_vip_play2() {
        return movie_vip_play2;
    }

    public String getText_cache() {
        return text_cache;
    }

    public String getText_copy() {
        return text_copy;
    }

    public String getText_deblock() {
        return text_deblock;
    }

    public String getText_dec_success() {
        return text_dec_success;
    }

    public String getText_empty() {
        return text_empty;
    }

    public String getText_error() {
        return text_error;
    }

    public String getText_id_error() {
        return text_id_error;
    }

    public String getText_jin() {
        return text_jin;
    }

    public String getText_loading() {
        return text_loading;
    }

    public String getText_loading2() {
        return text_loading2;
    }

    public String getText_send_comment() {
        return text_send_comment;
    }

    public String getText_think() {
        return text_think;
    }

    public String getText_version() {
        return text_version;
    }

    public String getVideo_collect() {
        return video_collect;
    }

    public String getVideo_loading() {
        return video_loading;
    }

    public String getVideo_mobile_tips() {
        return video_mobile_tips;
    }

    public String getVideo_reday() {
        return video_reday;
    }

    public String getVideo_tips() {
        return video_tips;
    }

    public String getVip_error() {
        return vip_error;
    }

    public String getVip_requst() {
        return vip_requst;
    }
}
