/*
 * Holds a set of display switches and settings as strings, each with a getter and a setter and no
 * parsing or checks. Three of them, offon, offon_window and toast_window_task_delayed, start with
 * the same decoded default string. The other five start null, so readers must handle null until a
 * setter runs.
 */
package com.android.movie.adv.data;

import strings.codec.StringDecoder;

public class Tips {

    public String vip;
    /**
     * show_second is kept as text, so a caller that needs a number has to parse it and handle null
     * or non-numeric values.
     */
    public String show_second;

    public String offon = StringDecoder.decode("Qw");
    public String offon_window = StringDecoder.decode("Qw");

    public String jump;
    public String deblocking;
    public String toast_window_task;
    /**
     * Unlike toast_window_task, which starts null, this field starts with the decoded default.
     */
    public String toast_window_task_delayed = StringDecoder.decode("Qw");

    public String getDeblocking() {
        return deblocking;
    }

    public String getJump() {
        return jump;
    }

    public String getOffon() {
        return offon;
    }

    public String getOffon_window() {
        return offon_window;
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

    public String getVip() {
        return vip;
    }

    public void setDeblocking(String deblocking) {
        this.deblocking = deblocking;
    }

    public void setJump(String jump) {
        this.jump = jump;
    }

    public void setOffon(String offon) {
        this.offon = offon;
    }

    public void setOffon_window(String offon_window) {
        this.offon_window = offon_window;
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

    public void setVip(String vip) {
        this.vip = vip;
    }
}
