package com.android.media.shortvideo.bean;

/**
 * Answer to a like or comment request.
 */
public class LikeInfo {
    public String up;
    public String up_num;
    public String num;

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

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
