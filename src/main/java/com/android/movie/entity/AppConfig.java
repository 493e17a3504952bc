/*
 * Data holder for the app configuration, made of public fields with getter and setter pairs.
 * Several getters substitute a decoded default when their field is null or empty and store it
 * back, so the first read changes the object. The progress fields instead receive decoded defaults
 * at construction, and their getters add no fallback. Because the fields are public, direct reads
 * bypass the getter defaults and can see null.
 */
package com.android.movie.entity;

import android.text.TextUtils;

import com.android.media.platform.data.AdvPostConfig;
import com.android.movie.adv.data.MobSdk;
import com.android.movie.adv.data.Tips;
import com.android.movie.window.GlobalConfig;

import java.util.List;

import strings.codec.StringDecoder;

public class AppConfig {

    public AdvPostConfig ad_code_config;

    public String super_image;

    public List<Tabs> tabs;

    public String init_number_people;

    public String is_majia;

    public String super_user_price2;

    public String super_user_price3;

    public String super_user_tips2;

    public String super_user_tips;

    public String is_youxun;

    public String close_num;

    public String can_unlock_num;

    public String jump_main;

    public String game_url;

    public String close_reward;

    /**
     * Null until set. The defaults filled in by Foreground's constructor apply only once an
     * instance has been created and assigned.
     */
    public Foreground change_app_ad_config;

    /**
     * Read by BaseActivity.showGlobalAd, where a null value means no overlay is shown.
     */
    public GlobalConfig cpl_ad;

    public String unlock_jump;

    /**
     * Starts with a decoded default. Passing null to setProgress_second stores null, because the
     * getter applies no fallback.
     */
    public String progress_second = StringDecoder.decode("QV1D");

    public String progress_finish = StringDecoder.decode("Ql1D");

    public MobSdk mob_sdk;

    public List<String> category;

    public Strings strings;

    public Tips video_ad_popup;


    public TabData tags_config;

    public List<String> black_package;

    public void setTabs(List<Tabs> tabs) {
        this.tabs = tabs;
    }

    public List<Tabs> getTabs() {
        return this.tabs;
    }

    public void setIs_majia(String is_majia) {
        this.is_majia = is_majia;
    }

    public String getIs_majia() {
        // TextUtils.isEmpty treats null and "" alike, so both are replaced by the decoded default,
        // which is written back into the field.
        if(TextUtils.isEmpty(is_majia)) {
            is_majia = StringDecoder.decode("Qw");
        }
        return this.is_majia;
    }

    public void setSuper_user_price2(String super_user_price2) {
        this.super_user_price2 = super_user_price2;
    }

    public String getSuper_user_price2() {
        return this.super_user_price2;
    }

    public void setSuper_user_price3(String super_user_price3) {
        this.super_user_price3 = super_user_price3;
    }

    public String getSuper_user_price3() {
        return this.super_user_price3;
    }

    public void setSuper_user_tips2(String super_user_tips2) {
        this.super_user_tips2 = super_user_tips2;
    }

    public String getSuper_user_tips2() {
        return this.super_user_tips2;
    }

    public void setAd_code_config(AdvPostConfig ad_code_config) {
        this.ad_code_config = ad_code_config;
    }

    public AdvPostConfig getAd_code_config() {
        return this.ad_code_config;
    }

    public void setSuper_image(String super_image) {
        this.super_image = super_image;
    }

    public String getSuper_image() {
        return this.super_image;
    }

    public void setInit_number_people(String init_number_people) {
        this.init_number_people = init_number_people;
    }

    public String getInit_number_people() {
        if (TextUtils.isEmpty(init_number_people)) {
            // Same fallback as the other defaulted getters, but with a longer decoded default.
            init_number_people = StringDecoder.decode("QEVGS0RKQkJfQERLQ0dEX0tKQENC");
        }
        return init_number_people;
    }

    public void setSuper_user_tips(String super_user_tips) {
        this.super_user_tips = super_user_tips;
    }

    public String getSuper_user_tips() {
        return this.super_user_tips;
    }

    public void setIs_youxun(String is_youxun) {
        this.is_youxun = is_youxun;
    }

    public String getIs_youxun() {
        if(TextUtils.isEmpty(is_youxun)) {
            // Same write-back fallback as getIs_majia, using the same decoded default.
            is_youxun = StringDecoder.decode("Qw");
        }
        return this.is_youxun;
    }

    public void setClose_num(String close_num) {
        this.close_num = close_num;
    }

    public String getClose_num() {
        if(TextUtils.isEmpty(close_num)) {
            close_num = StringDecoder.decode("Qw");
        }
        return this.close_num;
    }

    public void setCan_unlock_num(String can_unlock_num) {
        this.can_unlock_num = can_unlock_num;
    }

    public String getCan_unlock_num() {
        return this.can_unlock_num;
    }

    public void setJump_main(String jump_main) {
        this.jump_main = jump_main;
    }

    public String getJump_main() {
        if(TextUtils.isEmpty(jump_main)) {
            jump_main = StringDecoder.decode("Qw");
        }
        return this.jump_main;
    }

    public void setGame_url(String game_url) {
        this.game_url = game_url;
    }

    public String getGame_url() {
        return this.game_url;
    }

    public void setClose_reward(String close_reward){
        this.close_reward = close_reward;
    }

    public String getClose_reward(){
        // Same write-back fallback, so an empty close_reward reads as the shared default.
        if(TextUtils.isEmpty(close_reward)) {
            close_reward = StringDecoder.decode("Qw");
        }
        return this.close_reward;
    }

    public void setChange_app_ad_config(Foreground change_app_ad_config){
        this.change_app_ad_config = change_app_ad_config;
    }

    public Foreground getChange_app_ad_config(){
        return this.change_app_ad_config;
    }

    public void setCpl_ad(GlobalConfig cpl_ad){
        this.cpl_ad = cpl_ad;
    }

    public GlobalConfig getCpl_ad(){
        return this.cpl_ad;
    }

    public void setUnlock_jump(String unlock_jump) {
        this.unlock_jump = unlock_jump;
    }

    public String getUnlock_jump() {
        return this.unlock_jump;
    }

    public void setProgress_second(String progress_second) {
        this.progress_second = progress_second;
    }

    public String getProgress_second() {
        return this.progress_second;
    }

    public void setProgress_finish(String progress_finish) {
        this.progress_finish = progress_finish;
    }

    public String getProgress_finish() {
        return this.progress_finish;
    }

    public void setMob_sdk(MobSdk mob_sdk) {
        this.mob_sdk = mob_sdk;
    }

    public MobSdk getMob_sdk() {
        return mob_sdk;
    }

    public List<String> getCategory() {
        return category;
    }

    public void setCategory(List<String> category) {
        this.category = category;
    }

    public Strings getStrings() {
        return strings;
    }

    public void setStrings(Strings strings) {
        this.strings = strings;
    }

    public Tips getVideo_ad_popup() {
        return video_ad_popup;
    }

    public void setVideo_ad_popup(Tips video_ad_popup) {
        this.video_ad_popup = video_ad_popup;
    }

    public List<String> getBlack_package() {
        return black_package;
    }

    public void setBlack_package(List<String> black_package) {
        this.black_package = black_package;
    }

    public TabData getTags_config() {
        return tags_config;
    }

    public void setTags_config(TabData tags_config) {
        this.tags_config = tags_config;
    }
}
