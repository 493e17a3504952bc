/*
 * Builds intents that send download commands to the SDK's DownloadService: a start command with
 * the URL and request object, and a pause command with only the URL. Both commands use the same
 * keys for command type and URL, and the integer under the type key is what differs between them,
 * 1 for start and 2 for pause.
 */
package com.calralin.download.kwai;

import android.content.Context;
import android.content.Intent;

import com.calralin.download.DownloadTask;
import com.kwad.sdk.api.proxy.app.DownloadService;
import com.kwad.sdk.core.log.Logger;

import strings.codec.StringDecoder;

public final class DownloadServiceStarter {

    /**
     * Any exception from building the intent or starting the service is caught and printed, so a
     * failed start never reaches the caller.
     */
    public static void startDownload(Context context, String url, DownloadTask.DownloadRequest downloadRequest) {
        try {
            Intent intent = new Intent(context, DownloadService.class);
            intent.putExtra(StringDecoder.decode("FxwEHR8cEhcsABYBBRoQFiwHCgMWLAcSFA"), 1);
            intent.putExtra(StringDecoder.decode("FxwEHR8cEhcsABYBBRoQFiwaFywHEhQ"), url);
            intent.putExtra(StringDecoder.decode("FxwEHR8cEhcsABYBBRoQFiwSARQALAcSFA"), downloadRequest);
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike startDownload, this sends no request object and drops any exception without output.
     */
    public static void pauseDownload(Context context, String url) {
        Logger.d(StringDecoder.decode("NxwEHR8cEhcwHxoWHQc"), StringDecoder.decode("AxIGABY3HAQdHxwSFw"));
        try {
            Intent intent = new Intent(context, DownloadService.class);
            intent.putExtra(StringDecoder.decode("FxwEHR8cEhcsABYBBRoQFiwHCgMWLAcSFA"), 2);
            intent.putExtra(StringDecoder.decode("FxwEHR8cEhcsABYBBRoQFiwaFywHEhQ"), url);
            context.startService(intent);
        } catch (Exception ignored) {
        }
    }
}
