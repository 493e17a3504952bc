// Stand-in for the Kuaishou SDK's web download reporter: writes each download report to the SDK log.
package com.kwad.sdk.core.webview.storage;

import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.packages.kwai.ApkAdInfo;

public final class WebViewReporter {
    public static void reportDownload(ApkAdInfo info, int state) {
        Logger.d("WebViewReporter", "download " + info.packageUrl + " state " + state);
    }

    public static void reportDownloadResult(ApkAdInfo info, int result, int type, String msg) {
        Logger.d("WebViewReporter", "download " + info.packageUrl + " result " + result + "/" + type + ": " + msg);
    }
}
