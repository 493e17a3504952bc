// Stand-in for the AnyThink SDK's ResourceLoader (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.res.image;

public class ResourceLoader {
    public boolean saveStream(java.io.InputStream p0) { return false; }
    public void onLoadStart() { }
    public void onLoadSuccess() { }
    public void startWorker(com.anythink.core.common.util.task.Worker p0) { }
    public java.util.Map<java.lang.String,java.lang.String> headers;
    public java.util.Map<java.lang.String,java.lang.String> getHeaders() { return headers; }
    public void onLoadFailed(java.lang.String p0, java.lang.String p1) { }
}
