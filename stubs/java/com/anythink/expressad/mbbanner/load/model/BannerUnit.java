// Stand-in for the AnyThink SDK's BannerUnit (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.mbbanner.load.model;

public class BannerUnit {
    public BannerUnit(java.lang.String p0, java.lang.String p1, java.lang.Object p2) {}
    public int getMaxOffset() { return 0; }
    public int getOffset() { return 0; }
    public java.lang.String getSessionId() { return null; }
    public void setOffset(int p0) { }
    public void setSessionId(java.lang.String p0) { }
}
