// Stand-in for the AnyThink SDK's LogUploadRequest (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.http;

public class LogUploadRequest {
    public LogUploadRequest(android.content.Context p0, int p1, java.util.List<java.lang.String> p2) {}
    public void start(int p0, com.anythink.core.common.http.RequestCallback p1) { }
}
