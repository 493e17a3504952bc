// Stand-in for the AnyThink SDK's BannerPresenterImpl: passes the show manager's events on to the controller's callback.
package com.anythink.expressad.mbbanner.internal.presenter;

import com.anythink.expressad.foundation.entity.CampaignInfo;
import com.anythink.expressad.mbbanner.core.listener.BannerCallback;

public class BannerPresenterImpl extends BannerPresenter {
    private final BannerCallback target;
    public BannerPresenterImpl(BannerCallback p0, com.anythink.expressad.config.AdConfig2 p1) { target = p0; }
    @Override public void onCampaignsLoaded(java.util.List p0) { if (target != null) target.onShowSuccess(p0); }
    @Override public void onError(String p0) { if (target != null) target.onError(p0); }
    @Override public void showCampaign(CampaignInfo p0, boolean p1) { if (target != null) target.onShown(p0, p1); }
    @Override public void onCampaignReady(CampaignInfo p0) { if (target != null) target.onClicked(p0); }
    @Override public void onDismissed() { if (target != null) target.onShowStart(); }
    @Override public void onVisible() { if (target != null) target.onRefreshPaused(); }
    @Override public void onHidden() { if (target != null) target.onRefreshResumed(); }
    @Override public void close() { if (target != null) target.onClosed(); }
}
