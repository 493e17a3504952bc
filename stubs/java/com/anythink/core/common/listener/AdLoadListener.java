// Stand-in for the AnyThink SDK's AdLoadListener (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.listener;

public interface AdLoadListener {
    void startLoad(long p0, long p1, com.anythink.core.api.ATBaseAdAdapter p2, com.anythink.core.common.ad.AdOfferInfo p3);
}
