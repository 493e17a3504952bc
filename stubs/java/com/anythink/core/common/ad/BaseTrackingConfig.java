// Stand-in for the AnyThink SDK's BaseTrackingConfig (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.ad;

public class BaseTrackingConfig {
    public com.anythink.core.common.ad.BaseInfo baseInfo;
    public com.anythink.core.common.ad.BaseInfo getBaseInfo() { return baseInfo; }
    public java.lang.String packageName;
    public java.lang.String getPackageName() { return packageName; }
    public java.lang.String placementId;
    public java.lang.String getPlacementId() { return placementId; }
}
