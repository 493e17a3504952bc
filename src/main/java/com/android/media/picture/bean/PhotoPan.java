package com.android.media.picture.bean;

/**
 * An album's download info.
 */
public class PhotoPan {
    public String title;
    public String download_info;
    public String download_url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDownload_info() {
        return download_info;
    }

    public void setDownload_info(String download_info) {
        this.download_info = download_info;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }
}
