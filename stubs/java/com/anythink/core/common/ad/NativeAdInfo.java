// Stand-in for the AnyThink SDK's NativeAdInfo (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.ad;

public class NativeAdInfo extends com.anythink.core.common.ad.AbstractTrackingEntity {
    public int nativeOfferType;
    public int getNativeOfferType() { return nativeOfferType; }
    public int offerType;
    public int getOfferType() { return offerType; }
    public java.lang.String packageName;
    public java.lang.String getPackageName() { return packageName; }
    public boolean expired;
    public boolean isExpired() { return expired; }
}
