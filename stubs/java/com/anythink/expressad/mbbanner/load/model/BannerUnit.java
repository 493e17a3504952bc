// Stand-in for the AnyThink SDK's BannerUnit (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.mbbanner.load.model;

public class BannerUnit {
    public BannerUnit(java.lang.String p0, java.lang.String p1, java.lang.Object p2) {}
    public int maxOffset;
    public int getMaxOffset() { return maxOffset; }
    public int offset;
    public int getOffset() { return offset; }
    public java.lang.String sessionId;
    public java.lang.String getSessionId() { return sessionId; }
    public void setOffset(int p0) { this.offset = p0; }
    public void setSessionId(java.lang.String p0) { this.sessionId = p0; }
}
