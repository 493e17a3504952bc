// Stand-in for the tramini plugin's page receiver: a page broadcast whose action the config lists becomes an event.
package com.tramini.plugin.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.receiver.TrackingManager;

public class b_2 extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (TrackingManager.getInstance().hasAction(intent.getAction())) {
            TrackingManager.getInstance().saveEvent(intent.getAction());
        }
    }
}
