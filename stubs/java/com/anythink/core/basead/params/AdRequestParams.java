// Stand-in for the AnyThink SDK's AdRequestParams (generated from its callers): only the members the SDK files use.
package com.anythink.core.basead.params;

public class AdRequestParams {
    public AdRequestParams() {}
    public java.lang.String userId;
    public java.lang.Object showConfig;
    public int orientation;
    public java.lang.String onlyId;
    public int adType;
    public java.lang.Object adKeyInfo;
}
