// Stand-in for the AnyThink SDK's BaseAdPresenter (generated from its callers): only the members the SDK files use.
package com.anythink.basead.presenter;

public class BaseAdPresenter {
    public BaseAdPresenter(android.content.Context p0, com.anythink.core.common.ad.AdKeyInfo p1, java.lang.String p2, boolean p3) { mContext = p0; mAdKeyInfo = p1; mSessionId = p2; mIsPreload = p3; }
    public java.lang.String mSessionId;
    public com.anythink.core.common.ad.TrackUrlBuilder mOffer;
    public boolean mIsPreload;
    public android.content.Context mContext;
    public com.anythink.core.common.ad.AdKeyInfo mAdKeyInfo;
    public void showAd(java.util.Map<java.lang.String,java.lang.Object> p0) { }
    public boolean adReady;
    public boolean isAdReady() { return adReady; }
    public boolean offerValid;
    public boolean isOfferValid() { return offerValid; }
}
