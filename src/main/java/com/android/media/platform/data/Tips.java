/*
 * Stores a set of tip settings for various screens as eighteen public string fields, each with a
 * getter and setter that only read or assign. Three fields (offon, offon_window and
 * toast_window_task_delayed) share one decoded default at construction; the other fifteen start
 * null. No method interprets or checks the values, so each reader decides what a value means and
 * must handle null on the fields that have no default.
 */
package com.android.media.platform.data;

import strings.codec.StringDecoder;

public class Tips {
    public String video;
    public String video_back;
    public String video_comment;
    public String video_wechat;
    public String movie;
    public String movie_comment;
    public String movie_continue;
    public String photo_down;
    public String photo_save;
    public String anchor;
    public String friend_receive;
    public String friend_open;
    public String vip;
    /**
     * Has no default, unlike the three fields set in the initializer, so it reads as null until a
     * setter or direct write supplies it.
     */
    public String show_second;

    /**
     * Pairs with toast_window_task_delayed below, but only that field is preset. This one stays
     * null until assigned.
     */
    public String toast_window_task;
    public String offon;
    public String offon_window;
    public String toast_window_task_delayed;
    {
        // The chained assignment evaluates decode once and puts the same String reference in all
        // three fields. Strings are immutable, so setting one of them later never alters the other
        // two.
        offon= offon_window =toast_window_task_delayed= StringDecoder.decode("Qw");
    }

    public String getAnchor() {
        return anchor;
    }

    public String getFriend_open() {
        return friend_open;
    }

    public String getFriend_receive() {
        return friend_receive;
    }

    public String getMovie() {
        return movie;
    }

    public String getMovie_comment() {
        return movie_comment;
    }

    public String getMovie_continue() {
        return movie_continue;
    }

    public String getOffon() {
        return offon;
    }

    public String getOffon_window() {
        return offon_window;
    }

    public String getPhoto_down() {
        return photo_down;
    }

    public String getPhoto_save() {
        return photo_save;
    }

    public String getShow_second() {
        return show_second;
    }

    public String getToast_window_task() {
        return toast_window_task;
    }

    public String getToast_window_task_delayed() {
        return toast_window_task_delayed;
    }

    public String getVideo() {
        return video;
    }

    public String getVideo_back() {
        return video_back;
    }

    public String getVideo_comment() {
        return video_comment;
    }

    public String getVideo_wechat() {
        return video_wechat;
    }

    public String getVip() {
        return vip;
    }

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }

    public void setFriend_open(String friend_open) {
        this.friend_open = friend_open;
    }

    public void setFriend_receive(String friend_receive) {
        this.friend_receive = friend_receive;
    }

    public void setMovie(String movie) {
        this.movie = movie;
    }

    public void setMovie_comment(String movie_comment) {
        this.movie_comment = movie_comment;
    }

    public void setMovie_continue(String movie_continue) {
        this.movie_continue = movie_continue;
    }

    /**
     * Overwrites only offon; offon_window keeps the shared default or whatever it was last set to.
     */
    public void setOffon(String offon) {
        this.offon = offon;
    }

    public void setOffon_window(String offon_window) {
        this.offon_window = offon_window;
    }

    public void setPhoto_down(String photo_down) {
        this.photo_down = photo_down;
    }

    public void setPhoto_save(String photo_save) {
        this.photo_save = photo_save;
    }

    public void setShow_second(String show_second) {
        this.show_second = show_second;
    }

    public void setToast_window_task(String toast_window_task) {
        this.toast_window_task = toast_window_task;
    }

    public void setToast_window_task_delayed(String toast_window_task_delayed) {
        this.toast_window_task_delayed = toast_window_task_delayed;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setVideo_back(String video_back) {
        this.video_back = video_back;
    }

    public void setVideo_comment(String video_comment) {
        this.video_comment = video_comment;
    }

    public void setVideo_wechat(String video_wechat) {
        this.video_wechat = video_wechat;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }
}
