// Stand-in for the Kuaishou SDK's BaseProxyService: a Service that lets its proxy reach the superclass calls.
package com.kwad.sdk.api.proxy;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class BaseProxyService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public int superOnStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    public boolean superOnUnbind(Intent intent) {
        return super.onUnbind(intent);
    }
}
