package com.android.movie.movie.entity;

/**
 * One barrage (danmu) line shown over a video.
 */
public class Barrage {
    public String content;

    public Barrage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
