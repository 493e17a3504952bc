package com.android.movie.movie.entity;

/**
 * A type or tag filter tab over the video grid; one of each row is selected.
 */
public class Tabs {
    private String text;
    private boolean selected;

    public Tabs(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
