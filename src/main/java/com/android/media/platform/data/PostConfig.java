/*
 * Carries one ad placement setting as public string fields (source, type, code, delay, display
 * index, probability, click flag and ecpm), with getters, setters and a debugging toString. Every
 * value stays a string, so any numeric meaning is worked out by whatever reads them. Only
 * delayed_second gets a non-null default.
 */
package com.android.media.platform.data;

import strings.codec.StringDecoder;

public class PostConfig {
    public String ad_code;
    public String ad_source;
    public String ad_type;

    // 延迟秒数
    public String delayed_second;
    // 展示位置
    public String show_index;
    public String prob;
    public String is_click;
    public String ecpm;


    {
        // Runs before construction completes, so delayed_second holds a value on every fresh
        // instance until a caller overwrites it.
        delayed_second = StringDecoder.decode("Qw");
    }

    public String getAd_code() {
        return ad_code;
    }

    public String getAd_source() {
        return ad_source;
    }

    public String getAd_type() {
        return ad_type;
    }

    public String getDelayed_second() {
        return delayed_second;
    }

    public String getEcpm() {
        return ecpm;
    }

    public String getIs_click() {
        return is_click;
    }

    public String getProb() {
        return prob;
    }

    public String getShow_index() {
        return show_index;
    }

    public void setAd_code(String ad_code) {
        this.ad_code = ad_code;
    }

    public void setAd_source(String ad_source) {
        this.ad_source = ad_source;
    }

    public void setAd_type(String ad_type) {
        this.ad_type = ad_type;
    }

    public void setDelayed_second(String delayed_second) {
        this.delayed_second = delayed_second;
    }

    public void setEcpm(String ecpm) {
        this.ecpm = ecpm;
    }

    public void setIs_click(String is_click) {
        this.is_click = is_click;
    }

    public void setProb(String prob) {
        this.prob = prob;
    }

    public void setShow_index(String show_index) {
        this.show_index = show_index;
    }

    @Override
    public String toString() {
        // Builds the text from decoded labels with each field wrapped in single quotes and a
        // closing brace at the end. A null field prints as the text null instead of throwing,
        // because string concatenation converts null.
        return StringDecoder.decode("IxwABzAcHRUaFAgSFywAHAYBEBZOVA")
                + ad_source + '\'' +
                StringDecoder.decode("X1MSFywHCgMWTlQ") + ad_type + '\'' +
                StringDecoder.decode("X1MSFywQHBcWTlQ") + ad_code + '\'' +
                StringDecoder.decode("X1MXFh8SChYXLAAWEBwdF05U") + delayed_second + '\'' +
                StringDecoder.decode("X1MAGxwELBodFxYLTlQ") + show_index + '\'' +
                StringDecoder.decode("X1MDARwRTlQ") + prob + '\'' +
                StringDecoder.decode("X1MaACwQHxoQGE5U") + is_click + '\'' +
                StringDecoder.decode("X1MWEAMeTlQ") + ecpm + '\'' +
                '}';
    }
}
