package com.android.media.window;

/**
 * The floating ad (cpl_ad): its cover, h5 address and on/off flag.
 */
public class GlobalConfig {
    public String is_forbid;
    public String h5;
    public String cover;

    public String getIs_forbid() {
        return is_forbid;
    }

    public void setIs_forbid(String is_forbid) {
        this.is_forbid = is_forbid;
    }

    public String getH5() {
        return h5;
    }

    public void setH5(String h5) {
        this.h5 = h5;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
