/*
 * Forwards OfferClickController callbacks to the presenter's ad listener: the prepare step reports
 * a click with the stored area code, the result step reports the deeplink outcome, and the finish
 * step does nothing.
 */
package com.anythink.basead.presenter;

import com.anythink.basead.click.OfferClickController;

class NativeAdClickListener implements OfferClickController.ClickCallback {

    NativeAdPresenter presenter;
    int clickType;

    public NativeAdClickListener(NativeAdPresenter presenter, int clickType) {
        this.presenter = presenter;
        this.clickType = clickType;
    }

    @Override
    public void onPrepare() {
        // The listener is read through the presenter at call time, so once release() clears it,
        // later callbacks are dropped.
        if (presenter.adListener != null) {
            presenter.adListener.onAdClick(clickType);
        }
    }

    @Override
    public void onResult(boolean campaignCanceled) {
        if (presenter.adListener != null) {
            presenter.adListener.onDeeplinkCallback(campaignCanceled);
        }
    }

    @Override
    public void onFinish() {

    }
}
