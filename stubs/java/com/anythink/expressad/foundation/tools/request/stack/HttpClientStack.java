// Stand-in for the AnyThink SDK's HttpClientStack (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.tools.request.stack;

public class HttpClientStack {
    public HttpClientStack(javax.net.ssl.SSLSocketFactory p0, java.lang.Object p1) {}
}
