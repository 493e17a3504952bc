// Stand-in for the AnyThink SDK's IATAdFilter (generated from its callers): only the members the SDK files use.
package com.anythink.core.api;

public class IATAdFilter {
    public boolean isAdFilter(java.lang.Object p0, com.anythink.core.api.BaseAd p1) { return false; }
}
