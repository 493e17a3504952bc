// Stand-in for the AnyThink SDK's ExtraDataStore (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.http;

public class ExtraDataStore {
    public static org.json.JSONObject toJson() { return null; }
}
