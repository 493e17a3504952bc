/*
 * Holds application configuration as a plain bean: public snake_case fields, each paired with a
 * getter and setter that read or write the field directly. Nested values use other bean types such
 * as ImageConfig, Tabs, GlobalConfig and AdvPostConfig. Three string fields start from values
 * decoded by StringDecoder when an instance is created. getSwitch_package_40200 is the only
 * accessor with logic, filling an empty value on first read. Nothing is validated or synchronized,
 * so callers share whatever instances and lists are stored.
 */
package com.android.media.comment.bean;

import android.text.TextUtils;

import com.android.media.platform.data.AdvPostConfig;
import com.android.media.platform.data.Tips;
import com.android.media.shortvideo.bean.AnchorAvatar;
import com.android.movie.window.GlobalConfig;

import java.util.List;

import strings.codec.StringDecoder;

public class AppConfigBean {

    /**
     * Fields are public, so code can bypass the accessors; the getters below return the stored
     * references, not copies, so changes made to a returned list affect this bean.
     */
    public List<String> black_package;
    public ImageConfig img_config;

    public GlobalConfig cpl_ad;
    public AdvPostConfig ad_code_config;

    public String is_majia, is_youxun;
    public CoustomConfig youxun_dingzhi_config;

    /**
     * tabs and video_category both hold Tabs items; either may be null when never set.
     */
    public List<Tabs> tabs;
    public List<Tabs> video_category;
    public ImageBlur default_image_config;
    public String open_imge, unlock_jump;
    public AnchorAvatar pic_time_config;
    public String game_url;
    public SuperDeblocking deblocking;

    public Tips video_ad_popup;
    /**
     * These three defaults are decoded from fixed strings each time an instance is constructed; a
     * later setter call, including one with null, replaces them with no fallback.
     */
    public String show_index = StringDecoder.decode("Qw");
    public String progress_second = StringDecoder.decode("QV1D");
    public String progress_finish = StringDecoder.decode("Ql1D");

    public String delayed_show_vip;
    /**
     * Has no initializer, unlike the three fields above; its getter supplies a default on demand
     * instead.
     */
    public String switch_package_40200;

    public AdvPostConfig getAd_code_config() {
        return ad_code_config;
    }

    public void setAd_code_config(AdvPostConfig ad_code_config) {
        this.ad_code_config = ad_code_config;
    }

    public List<String> getBlack_package() {
        return black_package;
    }

    public void setBlack_package(List<String> black_package) {
        this.black_package = black_package;
    }

    public ImageConfig getImg_config() {
        return img_config;
    }

    public void setImg_config(ImageConfig img_config) {
        this.img_config = img_config;
    }

    public GlobalConfig getCpl_ad() {
        return cpl_ad;
    }

    public void setCpl_ad(GlobalConfig cpl_ad) {
        this.cpl_ad = cpl_ad;
    }

    public String getIs_majia() {
        return is_majia;
    }

    public void setIs_majia(String is_majia) {
        this.is_majia = is_majia;
    }

    public CoustomConfig getYouxun_dingzhi_config() {
        return youxun_dingzhi_config;
    }

    public void setYouxun_dingzhi_config(CoustomConfig youxun_dingzhi_config) {
        this.youxun_dingzhi_config = youxun_dingzhi_config;
    }

    public List<Tabs> getTabs() {
        return tabs;
    }

    public void setTabs(List<Tabs> tabs) {
        this.tabs = tabs;
    }

    public List<Tabs> getVideo_category() {
        return video_category;
    }

    public void setVideo_category(List<Tabs> video_category) {
        this.video_category = video_category;
    }

    public String getOpen_imge() {
        return open_imge;
    }

    public void setOpen_imge(String open_imge) {
        this.open_imge = open_imge;
    }

    public AnchorAvatar getPic_time_config() {
        return pic_time_config;
    }

    public void setPic_time_config(AnchorAvatar pic_time_config) {
        this.pic_time_config = pic_time_config;
    }

    public String getDelayed_show_vip() {
        return delayed_show_vip;
    }

    public void setDelayed_show_vip(String delayed_show_vip) {
        this.delayed_show_vip = delayed_show_vip;
    }

    public ImageBlur getDefault_image_config() {
        return default_image_config;
    }

    public void setDefault_image_config(ImageBlur default_image_config) {
        this.default_image_config = default_image_config;
    }

    public String getUnlock_jump() {
        return unlock_jump;
    }

    public void setUnlock_jump(String unlock_jump) {
        this.unlock_jump = unlock_jump;
    }

    public SuperDeblocking getDeblocking() {
        return deblocking;
    }

    public void setDeblocking(SuperDeblocking deblocking) {
        this.deblocking = deblocking;
    }

    public Tips getVideo_ad_popup() {
        return video_ad_popup;
    }

    public void setVideo_ad_popup(Tips video_ad_popup) {
        this.video_ad_popup = video_ad_popup;
    }

    public String getGame_url() {
        return game_url;
    }

    public void setGame_url(String game_url) {
        this.game_url = game_url;
    }

    public String getIs_youxun() {
        return is_youxun;
    }

    public void setIs_youxun(String is_youxun) {
        this.is_youxun = is_youxun;
    }

    /**
     * Returns the stored value as is, so a null set earlier comes back null.
     */
    public String getShow_index() {
        return show_index;
    }

    public void setShow_index(String show_index) {
        this.show_index = show_index;
    }

    public String getProgress_second() {
        return progress_second;
    }

    public void setProgress_second(String progress_second) {
        this.progress_second = progress_second;
    }

    public String getProgress_finish() {
        return progress_finish;
    }

    public void setProgress_finish(String progress_finish) {
        this.progress_finish = progress_finish;
    }

    public String getSwitch_package_40200() {
        // TextUtils.isEmpty treats null and a zero-length string alike, so both trigger the
        // default.
        if (TextUtils.isEmpty(this.switch_package_40200)) {
            // Writes the default back into the field, so later reads and direct field access see
            // it without decoding again; the decoded input is the same one show_index starts with.
            this.switch_package_40200 = StringDecoder.decode("Qw");
        }
        return switch_package_40200;
    }

    /**
     * Any value is accepted, including null or empty, which the getter then replaces with the
     * default on its next call.
     */
    public void setSwitch_package_40200(String switch_package_40200) {
        this.switch_package_40200 = switch_package_40200;
    }
}
