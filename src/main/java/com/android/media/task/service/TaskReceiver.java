package com.android.media.task.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.download.TaskManager;

/**
 * Registered by the main screen for package events: an app installed while a reward task is
 * started finishes that task.
 */
public class TaskReceiver extends BroadcastReceiver {

    public final int type;

    public TaskReceiver(int type) {
        this.type = type;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        TaskManager manager = TaskManager.getInstance();
        if (manager.isStarted()) {
            manager.setFinished(true);
        }
    }
}
