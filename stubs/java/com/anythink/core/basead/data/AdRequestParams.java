// Stand-in for the AnyThink SDK's AdRequestParams (generated from its callers): only the members the SDK files use.
package com.anythink.core.basead.data;

public class AdRequestParams {
    public AdRequestParams() {}
    public java.lang.String userId;
    public int orientation;
    public java.lang.Object offer;
    public int format;
    public java.lang.String callbackKey;
    public java.lang.Object adKeyInfo;
}
