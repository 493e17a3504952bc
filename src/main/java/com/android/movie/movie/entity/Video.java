package com.android.movie.movie.entity;

/**
 * A video in the grid.
 */
public class Video {
    private String id;
    private String image;
    private String title;
    private String look_number;
    private String up_number;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getLook_number() {
        return look_number;
    }

    public String getUp_number() {
        return up_number;
    }
}
