// Stand-in for the AnyThink SDK's InterstitialRequest (generated from its callers): only the members the SDK files use.
package com.anythink.core.bid;

public class InterstitialRequest extends BaseRequest {
    public InterstitialRequest(com.anythink.core.common.ad.AdRequestConfig p0) { super(p0); }
}
