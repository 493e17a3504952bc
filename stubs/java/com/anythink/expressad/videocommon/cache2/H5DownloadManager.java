// Stand-in for the AnyThink SDK's H5DownloadManager (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.videocommon.cache2;

public class H5DownloadManager {
    public static interface DownloadCallback {
        void onDownloadStart();
        void onDownloadComplete(byte[] p0, java.lang.String p1);
        void onDownloadFailed(java.lang.String p0);
    }
    public static class DownloadListener {
        public void onError(java.lang.String p0) { }
        public void onResult(java.lang.String p0, java.lang.String p1) { }
    }
}
