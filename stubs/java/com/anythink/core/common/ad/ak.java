// Stand-in for the AnyThink SDK's ak (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.ad;

public class ak {
    public static class a_2 {
        public a_2(com.anythink.core.common.ad.ah p0) {}
    }
}
