/*
 * Holds three ad-related string settings. The constructor gives all three the same decoded
 * default, and setters may override them. Getters return the stored value with no fallback, so a
 * setter given null makes its getter return null.
 */
package com.android.movie.entity;

import strings.codec.StringDecoder;

public class Foreground {

    public String full_screen_ad;

    public String start_screen_ad;

    public String table_screen_ad;

    public Foreground() {
        full_screen_ad = StringDecoder.decode("Qw");
        table_screen_ad = StringDecoder.decode("Qw");
        start_screen_ad = StringDecoder.decode("Qw");
    }
    public void setFull_screen_ad(String full_screen_ad){
        this.full_screen_ad = full_screen_ad;
    }
    public String getFull_screen_ad(){
        return this.full_screen_ad;
    }
    public void setStart_screen_ad(String start_screen_ad){
        this.start_screen_ad = start_screen_ad;
    }
    public String getStart_screen_ad(){
        return this.start_screen_ad;
    }
    public void setTable_screen_ad(String table_screen_ad){
        this.table_screen_ad = table_screen_ad;
    }
    public String getTable_screen_ad(){
        return this.table_screen_ad;
    }

}
