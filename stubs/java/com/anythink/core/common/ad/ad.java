// Stand-in for the AnyThink SDK's ad (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.ad;

public class ad {
    public int d;
    public int c;
}
