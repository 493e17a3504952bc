// Stand-in for the Kuaishou SDK's DownloadService: the service the download Intents address (does nothing here).
package com.kwad.sdk.api.proxy.app;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DownloadService extends Service {
    @Override
    public IBinder onBind(Intent intent) { return null; }
}
