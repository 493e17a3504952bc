// Stand-in for the AnyThink SDK's BaseLoader (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.res.image;

public class BaseLoader {
    public void onPrepare() { }
    public java.util.Map<java.lang.String,java.lang.String> headers;
    public java.util.Map<java.lang.String,java.lang.String> getHeaders() { return headers; }
    public void onStop() { }
    public boolean onResponse(java.io.InputStream p0) { return false; }
    public void runTask(com.anythink.core.common.util.task.Task p0) { }
    public void onFailed(java.lang.String p0, java.lang.String p1) { }
    public void load() { }
}
