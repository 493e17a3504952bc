/*
 * Data holder for user account values, all stored as strings, including counts and money, which
 * callers must parse themselves. Only remain_num has a default: it is set at construction and
 * restored by getRemain_num whenever it is null or empty. Every other getter returns exactly what
 * was stored, null included.
 */
package com.android.movie.entity;

import android.text.TextUtils;

import strings.codec.StringDecoder;

public class UserInfo {

    /**
     * Because the field is public, a direct read can see null or "", whereas getRemain_num never
     * returns either.
     */
    public String remain_num = StringDecoder.decode("Qw");

    public String config_num;

    public String token;

    public String current_num;

    public String look_num;

    public String money;

    public String register;

    public String avatar;

    public String userid;

    public String phone;

    public String nickname;

    public String position;

    public String progress;

    public String hold_coin;

    public String sex;

    public String signature;

    public void setRemain_num(String remain_num) {
        this.remain_num = remain_num;
    }

    public String getRemain_num() {
        // The decoded default is written back into the field, so calling this getter can modify
        // the object.
        if(TextUtils.isEmpty(remain_num)) {
            remain_num = StringDecoder.decode("Qw");
        }
        return this.remain_num;
    }

    public void setConfig_num(String config_num) {
        this.config_num = config_num;
    }

    public String getConfig_num() {
        return this.config_num;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return this.token;
    }

    public void setCurrent_num(String current_num) {
        this.current_num = current_num;
    }

    public String getCurrent_num() {
        return this.current_num;
    }

    public void setLook_num(String look_num) {
        this.look_num = look_num;
    }

    public String getLook_num() {
        return this.look_num;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMoney() {
        return this.money;
    }

    public void setRegister(String register) {
        this.register = register;
    }

    public String getRegister() {
        return this.register;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUserid() {
        return this.userid;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPosition() {
        return this.position;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getProgress() {
        return this.progress;
    }

    public void setHold_coin(String hold_coin) {
        this.hold_coin = hold_coin;
    }

    public String getHold_coin() {
        return this.hold_coin;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSex() {
        return this.sex;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getSignature() {
        return this.signature;
    }

}
