// Stand-in for the AnyThink SDK's ProgressListener (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.network.http;

public class ProgressListener {
    public void onCanceled(com.anythink.expressad.foundation.network.download.FileDownload p0) { }
    public void onProgress(com.anythink.expressad.foundation.network.download.FileDownload p0, long p1, long p2) { }
}
