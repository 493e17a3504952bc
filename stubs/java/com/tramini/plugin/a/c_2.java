// Stand-in for the tramini plugin's event receiver: hands a broadcast's config JSON and event to TrackingManager.
package com.tramini.plugin.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.receiver.TrackingManager;

public class c_2 extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String config = intent.getStringExtra("config");
        if (config != null) {
            TrackingManager.getInstance().setConfigJson(config);
        }
        String event = intent.getStringExtra("event");
        TrackingManager.getInstance().saveEvent(event == null ? "" : event);
    }
}
