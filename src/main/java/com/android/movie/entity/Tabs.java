package com.android.movie.entity;

/**
 * A main tab from the config: the screen it opens (target_id) and its label.
 */
public class Tabs {
    private String target_id;
    private String text;

    public String getTarget_id() {
        return target_id;
    }

    public String getText() {
        return text;
    }
}
