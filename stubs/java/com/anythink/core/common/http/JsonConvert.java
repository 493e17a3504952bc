// Stand-in (generated): stand-in for the AnyThink SDK's JsonConvert, with only the members the SDK files use.
package com.anythink.core.common.http;

public class JsonConvert {
    public static org.json.JSONObject fromMap(java.util.Map<java.lang.String,java.lang.Object> p0) { return null; }
}
