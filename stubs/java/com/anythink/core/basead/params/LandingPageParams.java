// Stand-in for the AnyThink SDK's LandingPageParams (generated from its callers): only the members the SDK files use.
package com.anythink.core.basead.params;

public class LandingPageParams {
    public LandingPageParams() {}
    public java.lang.String url;
    public com.anythink.core.common.ad.AbstractTrackingEntity offer;
    public com.anythink.core.api.IOfferClickHandler clickHandler;
    public com.anythink.core.common.ad.AdKeyInfo adKeyInfo;
}
