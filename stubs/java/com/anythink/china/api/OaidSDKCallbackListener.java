// Stand-in for the AnyThink SDK's OaidSDKCallbackListener (generated from its callers): only the members the SDK files use.
package com.anythink.china.api;

public class OaidSDKCallbackListener {
    public OaidSDKCallbackListener() {}
    public void OnSupport(boolean p0, com.bun.miitmdid.interfaces.IdSupplier p1) { }
    public void onSupport(com.bun.miitmdid.interfaces.IdSupplier p0) { }
}
