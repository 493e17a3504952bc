package com.android.movie.entity;

import java.util.List;

/**
 * The video filters from the config: type tabs and tag tabs.
 */
public class TabData {
    private List<String> type;
    private List<String> tags;

    public List<String> getType() {
        return type;
    }

    public List<String> getTags() {
        return tags;
    }
}
