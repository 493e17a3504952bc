/*
 * Holds unlock-related figures (num, coin, hold_coin, progress, look_num) as strings, leaving any
 * numeric parsing to callers. Only getLook_num substitutes a value.
 */
package com.android.movie.movie.entity;

import android.text.TextUtils;

import strings.codec.StringDecoder;

public class Deblocking {

    public String num;
    public String coin;
    public String hold_coin;
    public String progress;
    public String look_num;

    public String getLook_num() {
        // A null or empty look_num is replaced with a decoded constant and stored back into the
        // field before it is returned, so the getter changes the object.
        if (TextUtils.isEmpty(look_num)){
            look_num= StringDecoder.decode("Qw");
        }
        return look_num;
    }

    public void setLook_num(String look_num) {
        this.look_num = look_num;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getHold_coin() {
        return hold_coin;
    }

    public void setHold_coin(String hold_coin) {
        this.hold_coin = hold_coin;
    }
}
