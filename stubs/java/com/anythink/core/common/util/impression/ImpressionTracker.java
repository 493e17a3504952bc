// Stand-in for the AnyThink SDK's ImpressionTracker (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.util.impression;

public class ImpressionTracker {
    public ImpressionTracker() {}
    public void stop() { }
    public void track(android.view.View p0, com.anythink.core.common.util.impression.ImpressionListener p1) { }
}
