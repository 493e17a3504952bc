package com.android.media.comment.bean;

/**
 * A channel's own (dingzhi) config.
 */
public class CoustomConfig {
    public String is_open;

    public String getIs_open() {
        return is_open;
    }

    public void setIs_open(String is_open) {
        this.is_open = is_open;
    }
}
