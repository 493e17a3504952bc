// Stand-in for the AnyThink SDK's ExtAdInfo (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.ad;

public class ExtAdInfo extends com.anythink.core.common.ad.NativeAdInfo {
    public java.lang.String getCampaignJson() { return null; }
    public java.lang.String getDiskKey() { return null; }
    public java.lang.Object getEventData() { return null; }
    public int getEventType() { return 0; }
    public int getInstallCheckFlag() { return 0; }
    public java.lang.String getKey() { return null; }
    public java.lang.String getMemoryKey() { return null; }
    public boolean getOfferId() { return false; }
    public java.lang.String getOfferJson() { return null; }
    public java.lang.Object getReportData() { return null; }
    public java.lang.Object getRequestId() { return null; }
    public java.lang.Object getSourceOfferId() { return null; }
    public int getType() { return 0; }
    public boolean getUnitId() { return false; }
}
