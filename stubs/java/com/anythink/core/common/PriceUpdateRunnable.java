// Stand-in for the AnyThink SDK's PriceUpdateRunnable (generated from its callers): only the members the SDK files use.
package com.anythink.core.common;

public class PriceUpdateRunnable {
    public PriceUpdateRunnable(com.anythink.core.common.BaseAdLoader p0, com.anythink.core.api.ATBaseAdAdapter p1, double p2, java.lang.String p3) {}
}
