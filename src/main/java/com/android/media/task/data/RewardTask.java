package com.android.media.task.data;

/**
 * A reward task from the server's task list, shown by TaskActivity.
 */
public class RewardTask {
    private String title;
    private String tips;
    private String cover;
    private String sub_tab;
    private String submit_left;
    private String submit_right;

    public String getTitle() {
        return title;
    }

    public String getTips() {
        return tips;
    }

    public String getCover() {
        return cover;
    }

    public String getSub_tab() {
        return sub_tab;
    }

    public String getSubmit_left() {
        return submit_left;
    }

    public String getSubmit_right() {
        return submit_right;
    }
}
