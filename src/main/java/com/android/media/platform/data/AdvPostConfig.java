package com.android.media.platform.data;

import java.util.List;

/**
 * The ad slots of the app config (ad_code_config): for each ad type, the candidate codes to pick
 * from by weight.
 */
public class AdvPostConfig {
    public List<PostConfig> ad_banner;
    public List<PostConfig> ad_full;
    public List<PostConfig> ad_insert;
    public List<PostConfig> ad_reward;
    public List<PostConfig> ad_splash;
    public List<PostConfig> ad_stream;

    public List<PostConfig> getAd_banner() { return ad_banner; }
    public void setAd_banner(List<PostConfig> ad_banner) { this.ad_banner = ad_banner; }
    public List<PostConfig> getAd_full() { return ad_full; }
    public void setAd_full(List<PostConfig> ad_full) { this.ad_full = ad_full; }
    public List<PostConfig> getAd_insert() { return ad_insert; }
    public void setAd_insert(List<PostConfig> ad_insert) { this.ad_insert = ad_insert; }
    public List<PostConfig> getAd_reward() { return ad_reward; }
    public void setAd_reward(List<PostConfig> ad_reward) { this.ad_reward = ad_reward; }
    public List<PostConfig> getAd_splash() { return ad_splash; }
    public void setAd_splash(List<PostConfig> ad_splash) { this.ad_splash = ad_splash; }
    public List<PostConfig> getAd_stream() { return ad_stream; }
    public void setAd_stream(List<PostConfig> ad_stream) { this.ad_stream = ad_stream; }
}
