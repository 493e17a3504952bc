/*
 * Plain data holder for a details record: description, movie, time, mark, look count, unlock
 * state, total time, countdown, and lists of Barrage and Comment entries. Fields are public and
 * also reachable through getters and setters. Only getUnlocked adds logic.
 */
package com.android.movie.movie.entity;

import android.text.TextUtils;

import java.util.List;

import strings.codec.StringDecoder;

public class AnchorDetails {
    public String id;
    public String desc;
    public String movie;
    public String time;
    public String mark;
    public String look_num;
    public String unlocked;
    public String totalTime;
    public String countdown;
    /**
     * Both lists may be null; their getters return the stored references as they are.
     */
    public List<Barrage> barrage;
    public List<Comment> comment;

    public String getId() {
        return id;
    }

    public String getDesc() {
        return desc;
    }

    public String getMovie() {
        return movie;
    }

    public String getTime() {
        return time;
    }

    public String getMark() {
        return mark;
    }

    public String getLook_num() {
        return look_num;
    }

    /**
     * A null or empty value is replaced with a decoded constant and written back into the field.
     * The getter therefore changes the object, and later direct reads of the field see that
     * default too. A setUnlocked("") is replaced again on the next get.
     */
    public String getUnlocked() {
        if (TextUtils.isEmpty(unlocked)){
            unlocked= StringDecoder.decode("Qw");
        }
        return unlocked;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public String getCountdown() {
        return countdown;
    }

    public List<Barrage> getBarrage() {
        return barrage;
    }

    public List<Comment> getComment() {
        return comment;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setMovie(String movie) {
        this.movie = movie;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setLook_num(String look_num) {
        this.look_num = look_num;
    }

    public void setUnlocked(String unlocked) {
        this.unlocked = unlocked;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public void setCountdown(String countdown) {
        this.countdown = countdown;
    }

    public void setBarrage(List<Barrage> barrage) {
        this.barrage = barrage;
    }

    public void setComment(List<Comment> comment) {
        this.comment = comment;
    }
}
