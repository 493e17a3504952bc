package com.android.movie.movie.entity;

/**
 * A comment under a video.
 */
public class Comment {
    private String name;
    private String avatar;
    private String time;
    private String content;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }
}
