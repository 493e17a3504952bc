// Stand-in for the AnyThink SDK's ViewRenderer (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.video.dynview.factory;

public class ViewRenderer {
    public ViewRenderer() {}
    public com.anythink.expressad.video.dynview.session.DynViewSession session;
    public void render(com.anythink.expressad.video.dynview.DynViewConfig p0, android.view.View p1, java.util.Map p2, com.anythink.expressad.video.dynview.listener.DynViewListener p3) { }
    public void renderPrimary(com.anythink.expressad.video.dynview.DynViewConfig p0, android.view.View p1, java.util.Map p2, com.anythink.expressad.video.dynview.listener.DynViewListener p3) { }
    public void renderSecondary(com.anythink.expressad.video.dynview.DynViewConfig p0, android.view.View p1, java.util.Map p2, com.anythink.expressad.video.dynview.listener.DynViewListener p3) { }
    public void renderSimple(com.anythink.expressad.video.dynview.DynViewConfig p0, android.view.View p1, com.anythink.expressad.video.dynview.listener.DynViewListener p2) { }
}
