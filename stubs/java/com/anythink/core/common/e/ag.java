// Stand-in for the AnyThink SDK's ag (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.e;

public class ag {
    public java.lang.Object am;
    public java.lang.Object al;
    public org.json.JSONObject A(int p0) { return null; }
}
