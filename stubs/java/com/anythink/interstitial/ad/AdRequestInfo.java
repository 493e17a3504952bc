// Stand-in for the AnyThink SDK's AdRequestInfo (generated from its callers): only the members the SDK files use.
package com.anythink.interstitial.ad;

public class AdRequestInfo extends com.anythink.core.common.LoadConfig {
    public AdRequestInfo() {}
    public void setContext(android.content.Context p0) { context = p0; }
}
