// Stand-in for the Kuaishou SDK's IServiceProxy: the life-cycle calls a proxied Service hands on.
package com.kwad.sdk.api.proxy;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public interface IServiceProxy {
    void onCreate(Service service);

    int onStartCommand(Service service, Intent intent, int flags, int startId);

    IBinder onBind(Service service, Intent intent);

    void onRebind(Service service, Intent intent);

    boolean onUnbind(Service service, Intent intent);

    void onDestroy(Service service);
}
