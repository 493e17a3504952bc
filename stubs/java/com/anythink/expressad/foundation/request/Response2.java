// Stand-in for the AnyThink SDK's Response2 (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.request;

public class Response2<T0> {
    public com.anythink.expressad.foundation.network.request.error.NetworkError error;
    public static com.anythink.expressad.foundation.request.Response2<java.lang.Void> error(com.anythink.expressad.foundation.network.http.error.NetworkError p0) { return null; }
    public static com.anythink.expressad.foundation.request.Response2<?> fromError(com.anythink.expressad.foundation.tools.request.error.NetworkError p0) { return null; }
    public static com.anythink.expressad.foundation.request.Response2<java.lang.String> success(java.lang.String p0, com.anythink.expressad.foundation.net.retry.TransferListener p1) { return null; }
}
