// Stand-in for the AnyThink SDK's RequestParamsHelper (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.net;

public class RequestParamsHelper {
    public static void appendCommonParams(org.json.JSONObject p0) { }
    public static org.json.JSONObject getPlacementParams(java.lang.String p0) { return null; }
}
