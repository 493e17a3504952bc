/*
 * Holds coin amounts, a count, a look count and progress, all as strings with plain getters and
 * setters, and only getLook_num supplies a default.
 */
package com.android.media.film.bean;

import android.text.TextUtils;

import strings.codec.StringDecoder;

public class Deblocking {

    public String coin;
    public String num;
    public String hold_coin;
    public String look_num;
    public String progress;

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getHold_coin() {
        return hold_coin;
    }

    public void setHold_coin(String hold_coin) {
        this.hold_coin = hold_coin;
    }

    public String getLook_num() {
        // A null or empty look_num becomes a decoded default that is stored back into the public
        // field, so calling this getter changes the object.
        if (TextUtils.isEmpty(look_num)) {
            look_num = StringDecoder.decode("Qw");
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
}
