package com.android.media.shortvideo.bean;

/**
 * Posted through MainTabs when the player pages on: which list (scene, data_type) and where.
 */
public class UpdateVideo {
    public int scene;
    public String data_type;
    public int page;
    public int position;
    public String listJson;

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public String getData_type() {
        return data_type;
    }

    public void setData_type(String data_type) {
        this.data_type = data_type;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getListJson() {
        return listJson;
    }

    public void setListJson(String listJson) {
        this.listJson = listJson;
    }
}
