// Stand-in for the Kuaishou SDK's TkLoggerReporter: writes each plugin download report to the SDK log.
package com.kwad.components.offline.api.tk;

import com.kwad.sdk.core.log.Logger;

import org.json.JSONObject;

public final class TkLoggerReporter {
    private static final TkLoggerReporter INSTANCE = new TkLoggerReporter();

    public static TkLoggerReporter get() {
        return INSTANCE;
    }

    public void reportTKSODownload(String event, JSONObject msg) {
        Logger.d("TkLoggerReporter", event + " " + msg);
    }
}
