// Stand-in for the AnyThink SDK's DeepLinkMonitor (generated from its callers): only the members the SDK files use.
package com.anythink.core.common;

public class DeepLinkMonitor {
    public DeepLinkMonitor() {}
    private static com.anythink.core.common.DeepLinkMonitor sInstance;
    public static com.anythink.core.common.DeepLinkMonitor getInstance() { if (sInstance == null) sInstance = new com.anythink.core.common.DeepLinkMonitor(); return sInstance; }
    public void markFailed(com.anythink.core.common.ad.AbstractTrackingEntity p0) { }
    public void markOpening(com.anythink.core.common.ad.AbstractTrackingEntity p0) { }
}
