// Stand-in for the AnyThink SDK's JsonConvert (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.http;

public class JsonConvert {
    public static org.json.JSONObject fromMap(java.util.Map<java.lang.String,java.lang.Object> p0) { return null; }
}
