package com.android.movie.window;

/**
 * The app's own floating ad (cpl_ad in the app config): its image, the page a tap opens, and
 * whether it is switched off.
 */
public class GlobalConfig {
    private String h5;
    private String cover;
    private String is_forbid;

    public String getH5() { return h5; }
    public void setH5(String h5) { this.h5 = h5; }
    public String getCover() { return cover; }
    public void setCover(String cover) { this.cover = cover; }
    public String getIs_forbid() { return is_forbid; }
    public void setIs_forbid(String is_forbid) { this.is_forbid = is_forbid; }
}
