package com.android.media.comment.bean;

/**
 * The config's cover images for videos and VIP screens.
 */
public class ImageConfig {
    public String video_img;
    public String vip_img;

    public String getVideo_img() {
        return video_img;
    }

    public void setVideo_img(String video_img) {
        this.video_img = video_img;
    }

    public String getVip_img() {
        return vip_img;
    }

    public void setVip_img(String vip_img) {
        this.vip_img = vip_img;
    }
}
