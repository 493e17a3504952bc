/*
 * Carries one video entry's display and counter data as public string fields with matching getters
 * and setters, extending BaseInfo. The constructor seeds id and the three counter fields with one
 * decoded default; every other field starts null until set.
 */
package com.android.media.comment.bean;

import strings.codec.StringDecoder;

public class VideoInfo extends BaseInfo {

    public String title, avatar, url;
    public String id, cover_url, num, up, up_num, userid, is_youxun;

    public String nickname;

    public VideoInfo() {
        // Decodes once and shares the same String instance across the four fields below, so title,
        // avatar, url, cover_url, userid, nickname and is_youxun remain null.
        String defaultValue = StringDecoder.decode("Qw");
        id = defaultValue;
        num = defaultValue;
        up = defaultValue;
        up_num = defaultValue;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    /**
     * num, up and up_num are strings, so any numeric use needs parsing by the caller, and a setter
     * may reset them to null.
     */
    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getUp() {
        return up;
    }

    public void setUp(String up) {
        this.up = up;
    }

    public String getUp_num() {
        return up_num;
    }

    public void setUp_num(String up_num) {
        this.up_num = up_num;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getIs_youxun() {
        return is_youxun;
    }

    public void setIs_youxun(String is_youxun) {
        this.is_youxun = is_youxun;
    }
}
