// Stand-in for the AnyThink SDK's AdCacheInfo (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.ad;

public class AdCacheInfo {
    public com.anythink.core.api.ATBaseAdAdapter adapter;
    public com.anythink.core.api.ATBaseAdAdapter getAdapter() { return adapter; }
}
