// Stand-in for the AnyThink SDK's NativeAdInfo (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.ad;

public class NativeAdInfo {
    public int getNativeOfferType() { return 0; }
    public int getOfferType() { return 0; }
    public java.lang.String getPackageName() { return null; }
    public boolean isExpired() { return false; }
}
