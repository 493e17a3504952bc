// Stand-in for the AnyThink SDK's ViewExposureTracker (generated from its callers): only the members the SDK files use.
package com.anythink.basead.click;

public class ViewExposureTracker {
    public ViewExposureTracker(android.view.View p0, java.lang.Object p1, com.anythink.basead.click.ViewExposureTracker.ExposureListener p2) {}
    public void start() { }
    public void stop() { }
    public static class ExposureListener {
        public ExposureListener() {}
        public void onExposure() { }
    }
}
