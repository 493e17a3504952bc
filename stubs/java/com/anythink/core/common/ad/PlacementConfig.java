// Stand-in for the AnyThink SDK's PlacementConfig (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.ad;

public class PlacementConfig {
    public java.lang.String url;
    public int requestType;
    public java.lang.String headers;
    public org.json.JSONTokener body;
}
