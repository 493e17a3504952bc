// Stand-in for the AnyThink SDK's RequestExtras (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.http;

public class RequestExtras {
    public static org.json.JSONObject getExtras(java.lang.String p0) { return null; }
}
