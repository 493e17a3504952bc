package com.android.media.shortvideo.bean;

import com.android.media.comment.bean.VideoInfo;

import java.util.List;

/**
 * A page of short videos and where ad items go in it.
 */
public class VideoData {
    public List<VideoInfo> list;
    public AdItemConfig ad_item_config;

    public List<VideoInfo> getList() {
        return list;
    }

    public AdItemConfig getAd_item_config() {
        return ad_item_config;
    }

    /** An ad item after every show_index videos. */
    public static class AdItemConfig {
        public String show_index;

        public String getShow_index() {
            return show_index;
        }
    }
}
