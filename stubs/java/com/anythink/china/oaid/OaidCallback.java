// Stand-in for the AnyThink SDK's OaidCallback (generated from its callers): only the members the SDK files use.
package com.anythink.china.oaid;

public class OaidCallback {
    public OaidCallback() {}
    public void onSuccess(java.lang.String p0, boolean p1) { }
    public void onFail() { }
    public void onFailure() { onFail(); }
    public void onResult(java.lang.String p0, boolean p1) { onSuccess(p0, p1); }
}
