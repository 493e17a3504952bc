// Stand-in for the AnyThink SDK's AdCacheInfo (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.ad;

public class AdCacheInfo {
    public java.lang.Object adapter;
    public java.lang.Object getAdapter() { return adapter; }
}
