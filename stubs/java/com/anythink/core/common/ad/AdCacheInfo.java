// Stand-in (generated): stand-in for the AnyThink SDK's AdCacheInfo, with only the members the SDK files use.
package com.anythink.core.common.ad;

public class AdCacheInfo {
    public java.lang.Object getAdapter() { return null; }
}
