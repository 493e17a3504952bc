// Stand-in (generated): stand-in for the AnyThink SDK's CommonParams, with only the members the SDK files use.
package com.anythink.core.common.network;

public class CommonParams {
    public static org.json.JSONObject createJson(int p0) { return null; }
    public static org.json.JSONObject getCommonInfo() { return null; }
}
