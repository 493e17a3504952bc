// Stand-in for the AnyThink SDK's RequestParams (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.http;

public class RequestParams {
    public java.lang.Object get(java.lang.String p0) { return null; }
    public static org.json.JSONObject getCommonParams() { return null; }
    public static org.json.JSONObject getParams(int p0) { return null; }
}
