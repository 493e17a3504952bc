/*
 * Holds one detail record as strings, plus two nested lists of barrage entries and comments. Each
 * public field has a plain getter and setter, and values are stored as given with no parsing or
 * checks. Only getUnlocked supplies a default.
 */
package com.android.media.film.bean;

import android.text.TextUtils;

import java.util.List;

import strings.codec.StringDecoder;

public class AnchorDetails {

    public String id;
    public String descption;
    public String look_num;
    public String time;
    public String mark;
    public String movie;
    public String countdown;
    public String totalTime;
    public String unlocked;
    /**
     * Both lists are returned as held and stay null until set, and the comment list uses the
     * Comment type that CommentAdapter renders.
     */
    public List<Barrage> barrage;
    public List<Comment> comment;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescption() {
        return descption;
    }

    public void setDescption(String descption) {
        this.descption = descption;
    }

    public String getLook_num() {
        return look_num;
    }

    public void setLook_num(String look_num) {
        this.look_num = look_num;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getMovie() {
        return movie;
    }

    public void setMovie(String movie) {
        this.movie = movie;
    }

    public String getCountdown() {
        return countdown;
    }

    public void setCountdown(String countdown) {
        this.countdown = countdown;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public String getUnlocked() {
        // A null or empty unlocked value is replaced by a decoded default and written back to the
        // field, so later calls and direct field reads see it. A field read made before this
        // getter first runs still returns the raw value.
        if (TextUtils.isEmpty(unlocked)) {
            unlocked = StringDecoder.decode("Qw");
        }
        return unlocked;
    }

    public void setUnlocked(String unlocked) {
        this.unlocked = unlocked;
    }

    public List<Barrage> getBarrage() {
        return barrage;
    }

    public void setBarrage(List<Barrage> barrage) {
        this.barrage = barrage;
    }

    public List<Comment> getComment() {
        return comment;
    }

    public void setComment(List<Comment> comment) {
        this.comment = comment;
    }

}
