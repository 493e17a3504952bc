// Stand-in for the AnyThink SDK's RefreshTimer (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.mbbanner.core.timer;

public class RefreshTimer {
    public RefreshTimer(java.lang.String p0, int p1) {}
}
