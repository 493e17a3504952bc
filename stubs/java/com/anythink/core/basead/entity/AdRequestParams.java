// Stand-in for the AnyThink SDK's AdRequestParams (generated from its callers): only the members the SDK files use.
package com.anythink.core.basead.entity;

public class AdRequestParams {
    public AdRequestParams() {}
    public java.lang.String scenario;
    public java.lang.String requestId;
    public java.lang.Object orientation;
    public int format;
    public com.anythink.core.common.ad.mixed.MixedAdInfo adInfo;
    public com.anythink.core.common.ad.mixed.MixedAdWrapper adContent;
}
