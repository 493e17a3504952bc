// Stand-in for the AnyThink SDK's ExtAdInfo (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.ad;

public class ExtAdInfo extends com.anythink.core.common.ad.NativeAdInfo {
    public java.lang.String campaignJson;
    public java.lang.String getCampaignJson() { return campaignJson; }
    public java.lang.String diskKey;
    public java.lang.String getDiskKey() { return diskKey; }
    public java.lang.Object eventData;
    public java.lang.Object getEventData() { return eventData; }
    public int eventType;
    public int getEventType() { return eventType; }
    public int installCheckFlag;
    public int getInstallCheckFlag() { return installCheckFlag; }
    public java.lang.String key;
    public java.lang.String getKey() { return key; }
    public java.lang.String memoryKey;
    public java.lang.String getMemoryKey() { return memoryKey; }
    public java.lang.String offerJson;
    public java.lang.String getOfferJson() { return offerJson; }
    public java.lang.Object reportData;
    public java.lang.Object getReportData() { return reportData; }
    public java.lang.String requestId;
    public java.lang.String getRequestId() { return requestId; }
    public java.lang.String sourceOfferId;
    public java.lang.String getSourceOfferId() { return sourceOfferId; }
    public int type;
    public int getType() { return type; }
    public boolean unitId;
    public boolean getUnitId() { return unitId; }
}
