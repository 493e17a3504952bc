// Stand-in (generated): stand-in for the AnyThink SDK's DeepLinkMonitor, with only the members the SDK files use.
package com.anythink.core.common;

public class DeepLinkMonitor {
    public static com.anythink.core.common.DeepLinkMonitor getInstance() { return null; }
    public void markFailed(com.anythink.core.common.ad.AbstractTrackingEntity p0) { }
    public void markOpening(com.anythink.core.common.ad.AbstractTrackingEntity p0) { }
}
