// Stand-in for the AnyThink SDK's AdRequestInfo (generated from its callers): only the members the SDK files use.
package com.anythink.interstitial.ad;

public class AdRequestInfo extends com.anythink.core.common.LoadConfig {
    public AdRequestInfo() {}
    public java.util.Map<java.lang.String,java.lang.Object> FORMAT_7;
    public com.anythink.core.common.diagnostic.AdSourceStatusDispatcher FORMAT_5;
    public int FORMAT_4;
    public java.lang.Object context;
    public java.lang.Object getContext() { return context; }
    public void setContext(android.content.Context p0) { }
}
