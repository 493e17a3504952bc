// Stand-in for the AnyThink SDK's Callback (a request's listener; every method does nothing unless overridden): only the members the SDK files use.
package com.anythink.expressad.foundation.request;

public class Callback<T0> {
    public void onStarted() { }
    public void onProgress(long p0, long p1) { }
    public void onStopped() { }
    public void onResponse(Response2<T0> p0) { }
    public void onError(com.anythink.expressad.foundation.network.http.error.NetworkError p0) { }
    public void onComplete() { }
}
