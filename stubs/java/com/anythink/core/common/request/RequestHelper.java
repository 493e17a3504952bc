// Stand-in for the AnyThink SDK's RequestHelper (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.request;

public class RequestHelper {
    public static com.anythink.core.common.request.DeviceInfoHolder createBidInfo(java.lang.String p0, java.lang.Object p1) { return null; }
    public static java.lang.String decodeConfig(java.lang.Object p0) { return null; }
}
