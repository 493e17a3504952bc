package com.android.media.comment.bean;

/**
 * Whether covers are shown blurred.
 */
public class ImageBlur {
    public String is_blur;

    public String getIs_blur() {
        return is_blur;
    }

    public void setIs_blur(String is_blur) {
        this.is_blur = is_blur;
    }
}
