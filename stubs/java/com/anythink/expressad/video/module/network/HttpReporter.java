// Stand-in for the AnyThink SDK's HttpReporter (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.video.module.network;

public class HttpReporter {
    public HttpReporter(java.lang.Object p0) {}
    public void send(java.lang.String p0, com.anythink.expressad.foundation.request2.RequestParams p1) { }
}
