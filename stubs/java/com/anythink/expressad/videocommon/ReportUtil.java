// Stand-in for the AnyThink SDK's ReportUtil (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.videocommon;

public class ReportUtil {
    public static void clear(java.lang.String p0) { }
    public static void clearAll() { }
    public static void disableType(int p0) { }
    public static void enableType(int p0) { }
    public static void flush() { }
    public static void put(int p0, java.lang.Object p1, com.anythink.expressad.videocommon.ReportUtil.ResultHolder p2) { }
    public static void putBidding(int p0, java.lang.Object p1, com.anythink.expressad.videocommon.ReportUtil.ResultHolder p2) { }
    public static void putByKey(java.lang.String p0, com.anythink.expressad.videocommon.ReportUtil.ResultHolder p1, boolean p2, boolean p3) { }
    public static void remove(java.lang.String p0) { }
    public static void removeBidding(java.lang.String p0) { }
    public static class ResultHolder {
        public ResultHolder() {}
        private com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView webView;
        public com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView getWebView() { return webView; }
        public void setInstanceId(java.lang.String p0) { }
        public void setReady(boolean p0) { }
        public void setWebView(com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView p0) { webView = p0; }
    }
}
