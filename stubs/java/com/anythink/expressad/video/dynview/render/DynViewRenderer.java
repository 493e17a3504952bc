// Stand-in for the AnyThink SDK's DynViewRenderer (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.video.dynview.render;

public class DynViewRenderer {
    public DynViewRenderer(com.anythink.expressad.video.dynview.DynViewConfig p0, com.anythink.expressad.video.dynview.listener.OnViewLoadingListener p1, java.lang.Object p2) {}
    public DynViewRenderer(android.content.Context p0, java.util.List p1, com.anythink.expressad.video.dynview.listener.OnViewLoadingListener p2, java.util.Map<java.lang.String,java.lang.Object> p3) {}
}
