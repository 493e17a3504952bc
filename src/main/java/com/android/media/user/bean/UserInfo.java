/*
 * Holds one user's profile and session fields as strings, with getters and setters. Flags and
 * counters are strings too. is_vip, look_num and config_num start from the same decoded default,
 * and the other fields stay null until set.
 */
package com.android.media.user.bean;

import strings.codec.StringDecoder;

public class UserInfo {
    public String usertoken;
    public String userid;
    public String nickname;
    public String avatar;
    public String progress;
    /**
     * The fields are public as well as exposed through accessors, so callers can write them
     * without going through the setters.
     */
    public String is_vip = StringDecoder.decode("Qw");
    public String look_num = StringDecoder.decode("Qw");
    public String config_num = StringDecoder.decode("Qw");


    public String getUsertoken() {
        return usertoken;
    }

    public void setUsertoken(String usertoken) {
        this.usertoken = usertoken;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public String getLook_num() {
        return look_num;
    }

    public void setLook_num(String look_num) {
        this.look_num = look_num;
    }

    public String getConfig_num() {
        return config_num;
    }

    public void setConfig_num(String config_num) {
        this.config_num = config_num;
    }
}
