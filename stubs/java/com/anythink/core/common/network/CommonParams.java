// Stand-in for the AnyThink SDK's CommonParams (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.network;

public class CommonParams {
    public static org.json.JSONObject createJson(int p0) { return null; }
    public static org.json.JSONObject getCommonInfo() { return null; }
}
