/*
 * Supplies the banner view for a loaded ad. A TemplateBannerView container gets priority and has
 * templateListener attached. Otherwise a BannerAdView is built lazily and reused. Template show
 * and close callbacks are forwarded to adEventListener, and destroy releases the template and
 * drops the container and listener.
 */
package com.anythink.basead.show;

import android.content.Context;
import android.view.View;

import com.anythink.basead.ui.BannerAdView;
import com.anythink.core.common.ad.AdKeyInfo;
import com.anythink.core.common.utils.thread.TaskExecutor;
import com.anythink.expressad.foundation.entity.CampaignInfo;
import com.anythink.expressad.out.TemplateBannerListener;
import com.anythink.expressad.out.TemplateBannerView;

public final class BannerAdAdapter extends BannerAdBase {

    public final String tag = BannerAdAdapter.class.getSimpleName();

    public BannerAdView bannerView;

    public BannerAdAdapter(Context context, ShowConfig showConfig, AdKeyInfo adKeyInfo) {
        super(context, showConfig, adKeyInfo);
    }

    public final View getAdView() {
        // instanceof is already false for null. When it matches, the listener is re-attached on
        // each call, so the latest templateListener always receives events.
        if (adContainer instanceof TemplateBannerView && adContainer != null) {
            ((TemplateBannerView) adContainer).setBannerAdListener(templateListener);
            return (TemplateBannerView) adContainer;
        }
        // Built at most once. If canCreateView refuses, bannerView stays null and null is
        // returned, and a later call tries again.
        if (bannerView == null) {
            if (super.canCreateView()) {
                bannerView = new BannerAdView(context, showConfig, adInfo, adEventListener);
            }
        }
        return bannerView;
    }

    /**
     * Only load, close and show do any work here, and the other callbacks are ignored.
     */
    public TemplateBannerListener templateListener = new TemplateBannerListener() {
        @Override
        public final void onAdReady() {

        }

        @Override
        public final void onAdLoaded(final CampaignInfo campaignInfo) {
            // Rendering is handed to TaskExecutor instead of running inside the callback, and ""
            // is passed as the second renderTemplate argument.
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public final void run() {
                    renderTemplate(campaignInfo, "");
                }
            });
        }

        @Override
        public final void onAdError(String msg) {

        }

        @Override
        public final void onAdClosed() {
            // Null check matters because destroy clears adEventListener, so callbacks that come
            // after destroy are dropped.
            if (adEventListener != null) {
                adEventListener.onAdClosed();
            }
        }

        @Override
        public final void onAdShow() {
            if (adEventListener != null) {
                adEventListener.onAdShow();
            }
        }

        @Override
        public final void onAdLeaveApp() {

        }

        @Override
        public final void onAdExpand() {

        }

        @Override
        public final void onAdCollapse() {

        }
    };

    /**
     * Template is released after the base cleanup. The cleared fields make any later getAdView
     * fall through to bannerView, and they silence forwarding.
     */
    @Override
    public final void destroy() {
        super.destroy();
        if (adContainer instanceof TemplateBannerView) {
            ((TemplateBannerView) adContainer).release();
        }
        adContainer = null;
        adEventListener = null;
    }
}
