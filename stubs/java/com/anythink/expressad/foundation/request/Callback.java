// Stand-in for the AnyThink SDK's Callback (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.request;

public class Callback<T0> {
    public void onCancel() { }
    public void onComplete() { }
    public void onError(java.lang.Object p0) { }
    public void onFinish() { }
    public void onProgress(long p0, long p1) { }
    public void onResponse(com.anythink.expressad.foundation.request.Response2<java.lang.Void> p0) { }
    public void onStart() { }
    public void onStarted() { }
    public void onStopped() { }
    public void onSuccess(com.anythink.expressad.foundation.request.Response2<java.lang.Object> p0) { }
}
