// Stand-in for the AnyThink SDK's NativeAdvancedJSBridgeImpl (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.advanced.js;

public class NativeAdvancedJSBridgeImpl {
    public NativeAdvancedJSBridgeImpl(java.lang.Object p0, java.lang.String p1, java.lang.String p2) {}
    public void setAllowSkip(int p0) { }
    public void setCampaignList(java.util.List p0) { }
    public void setCountdownS(int p0) { }
    public void setNativeAdvancedBridgeListener(com.anythink.expressad.advanced.nativeshow.NativeAdvancedBridgeListener p0) { }
}
