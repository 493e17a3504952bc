// Stand-in (generated): stand-in for the AnyThink SDK's RequestParamsHelper, with only the members the SDK files use.
package com.anythink.core.common.net;

public class RequestParamsHelper {
    public static void appendCommonParams(org.json.JSONObject p0) { }
    public static org.json.JSONObject getPlacementParams(java.lang.String p0) { return null; }
}
