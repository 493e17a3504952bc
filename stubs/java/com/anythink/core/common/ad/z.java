// Stand-in for the AnyThink SDK's z (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.ad;

public class z {
    public com.anythink.core.common.ad.ab V() { return null; }
}
