// Stand-in for the AnyThink SDK's b_2: the splash load listener that also carries the request id it was given.
package com.anythink.splashad.a;

public class b_2 extends com.anythink.core.common.diagnostic.AdNetworkRegistry {
    public java.lang.String requestId;
    public void setRequestId(java.lang.String p0) { requestId = p0; }
}
