// Stand-in for the AnyThink SDK's b_2 (generated from its callers): only the members the SDK files use.
package com.anythink.splashad.a;

public class b_2 {
    public void setRequestId(java.lang.String p0) { }
}
