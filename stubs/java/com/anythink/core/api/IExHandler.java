// Stand-in for the AnyThink SDK's IExHandler (generated from its callers): only the members the SDK files use.
package com.anythink.core.api;

public class IExHandler {
    public int checkDownloadType(com.anythink.core.common.ad.AbstractTrackingEntity p0, com.anythink.core.common.ad.AdKeyInfo p1) { return 0; }
    public java.lang.Object createDownloadListener(java.lang.Object p0, java.lang.Object p1, com.anythink.core.api.ATEventInterface p2) { return null; }
    public java.lang.String fillCDataParam(java.lang.String p0) { return null; }
    public void handleOfferClick(android.content.Context p0, com.anythink.core.common.ad.AdKeyInfo p1, com.anythink.core.common.ad.AbstractTrackingEntity p2, java.lang.String p3, java.lang.String p4, java.lang.Runnable p5, com.anythink.core.common.listener.AdStateListener p6) { }
    public void openApkConfirmDialog(android.content.Context p0, com.anythink.core.common.ad.AbstractTrackingEntity p1, com.anythink.core.common.ad.AdKeyInfo p2, com.anythink.basead.click.ApkConfirmCallback p3) { }
}
