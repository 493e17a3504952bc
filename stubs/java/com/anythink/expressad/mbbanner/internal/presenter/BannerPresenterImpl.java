// Stand-in for the AnyThink SDK's BannerPresenterImpl (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.mbbanner.internal.presenter;

public class BannerPresenterImpl extends com.anythink.expressad.mbbanner.internal.presenter.BannerPresenter {
    public BannerPresenterImpl(com.anythink.expressad.mbbanner.internal.presenter.BannerPresenter p0, com.anythink.expressad.config.AdConfig2 p1) {}
}
