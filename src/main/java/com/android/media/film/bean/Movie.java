/*
 * Describes one feed entry with shared fields (id, mark, img), text for movie rows (title,
 * sub_title) and text for comment rows (like, msg, star). The row type is not sent directly:
 * getItemType derives it by comparing data_type against four decoded codes and caches the result
 * in itemType. MovieListAdapter relies on that type to choose a layout and a bind method and to
 * size grid spans.
 */
package com.android.media.film.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import strings.codec.StringDecoder;

public class Movie implements MultiItemEntity {
    public static final String TAG = "Movie";
    /**
     * The field starts at 0, ITEM_TYPE_UNKNOWN, so an entry whose data_type never matches renders
     * as unknown unless setItemType changed it.
     */
    public int itemType;

    public static final int ITEM_TYPE_UNKNOWN = 0;
    public static final int ITEM_TYPE_ITEM_MOVIE = 1;
    public static final int ITEM_TYPE_ITEM_COMMENT = 2;
    public static final int ITEM_TYPE_ITEM_TITLE = 3;
    public static final int ITEM_TYPE_ITEM_GRID = 4;

    public String id;
    public String mark;
    public String img;
    public String data_type;

    //第一种item
    public String title;
    public String sub_title;

    //第二种item
    public String like;
    public String msg;
    public String star;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getData_type() {
        return data_type;
    }

    public void setData_type(String data_type) {
        this.data_type = data_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getLike() {
        return like;
    }

    public void setLike(String like) {
        this.like = like;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    /**
     * A value set here is overwritten on the next getItemType call whenever data_type is empty or
     * matches one of the four codes.
     */
    public void setItemType(int type) {
        this.itemType = type;
    }

    @Override
    public int getItemType() {
        // derive the list item type from data_type; unmatched values keep the previous type
        if (TextUtils.isEmpty(data_type)) {
            setItemType(ITEM_TYPE_UNKNOWN);
        } else if (StringDecoder.decode("Qg").equals(data_type)) {
            setItemType(ITEM_TYPE_ITEM_MOVIE);
        } else if (StringDecoder.decode("QQ").equals(data_type)) {
            setItemType(ITEM_TYPE_ITEM_COMMENT);
        } else if (StringDecoder.decode("QA").equals(data_type)) {
            setItemType(ITEM_TYPE_ITEM_TITLE);
        } else if (StringDecoder.decode("Rw").equals(data_type)){
            setItemType(ITEM_TYPE_ITEM_GRID);
        }
        // Each call re-decodes the codes, re-runs the checks and stores the result before
        // returning it, so this getter can change itemType.
        return itemType;
    }
}
