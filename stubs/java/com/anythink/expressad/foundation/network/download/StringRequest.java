// Stand-in for the AnyThink SDK's StringRequest (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.network.download;

public class StringRequest {
    public StringRequest(int p0, java.lang.String p1, java.lang.String p2, com.anythink.expressad.foundation.request.Callback p3) {}
}
