package com.android.media.film.bean;

/**
 * One danmaku line of a movie.
 */
public class Barrage {
    public String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
