// Stand-in for the AnyThink SDK's BannerRequest (generated from its callers): only the members the SDK files use.
package com.anythink.core.bid;

public class BannerRequest extends BaseRequest {
    public BannerRequest(com.anythink.core.common.ad.AdRequestConfig p0) { super(p0); }
}
