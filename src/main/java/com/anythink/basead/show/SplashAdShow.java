/*
 * Shows a ready splash ad inside a container the caller supplies. It either hands the container to
 * a SplashProvider or builds one of three splash views and adds it. show does nothing unless the
 * ad is ready, and it posts its work to the main thread through InitManager. disableCountDown
 * affects a built view only if it is called before that posted work runs. destroy releases
 * whichever of the built view or the provider is present.
 */
package com.anythink.basead.show;

import android.content.Context;
import android.view.ViewGroup;

import com.anythink.basead.model.AdErrorFactory;
import com.anythink.basead.model.AdStatusInfo2;
import com.anythink.basead.model.AdTrackEvent;
import com.anythink.basead.show.helper.CampaignOfferHelper;
import com.anythink.basead.ui.AsseblemSplashAdView;
import com.anythink.basead.ui.BaseSdkSplashAdView;
import com.anythink.basead.ui.BaseSplashAdView;
import com.anythink.basead.ui.MraidSplashAdView;
import com.anythink.basead.ui.SinglePictureSplashAdView;
import com.anythink.core.common.ad.AdKeyInfo;
import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.expressad.foundation.entity.CampaignInfo;
import com.anythink.expressad.out.SplashCallback;
import com.anythink.expressad.splash.provider.SplashProvider;

import strings.codec.StringDecoder;

public final class SplashAdShow extends BannerAdBase {

    /**
     * splashView is set only on the view-building path. It stays null when a SplashProvider
     * renders the ad, and destroy sets it back to null.
     */
    public BaseSplashAdView splashView;

    /**
     * This flag is copied into the view when the view is built. Changing it after that has no
     * effect on the view already added.
     */
    public boolean dontCountDown;

    public SplashAdShow(Context context, ShowConfig showConfig, AdKeyInfo currentAd) {
        super(context, showConfig, currentAd);
    }

    public final void disableCountDown() {
        dontCountDown = true;
    }

    /**
     * The built view is destroyed and released first. A SplashProvider then releases itself, but
     * the provider field stays set, so isAdMissing still returns false after destroy.
     */
    @Override
    public final void destroy() {

        if (splashView != null) {
            splashView.destroy();
            splashView = null;
        }
        if (this.provider != null) {
            if (this.provider instanceof SplashProvider) {
                ((SplashProvider) this.provider).destroy();
            }
        }
    }

    /**
     * Returns true only when no provider is attached. Readiness is not checked here.
     */
    public final boolean isAdMissing() {
        return this.provider == null;
    }

    /**
     * When the ad is not ready the method returns silently, with no failure callback. Otherwise
     * the view work is posted through runOnMain, because Android views must be created and added
     * on the main thread.
     */
    public final void show(final ViewGroup container) {
        if (super.isAdReady()) {
            InitManager.getInstance().runOnMain(new Runnable() {
                @Override
                public void run() {

                    if (provider instanceof SplashProvider) { // splash provider implement the logic of themselves.
                        SplashProvider splashProvider = (SplashProvider) provider;
                        splashProvider.setCallback(new SplashCallback() {
                            @Override
                            public final void onAdShow() {
                                if (listener != null) {
                                    listener.onAdShow();
                                }
                            }

                            @Override
                            public final void onAdClose() {
                                if (listener != null) {
                                    listener.onAdClosed();
                                }
                            }

                            @Override
                            public final void onAdExpired() {

                            }

                            @Override
                            public final void onCountDownFinished() {

                            }

                            @Override
                            public final void onLoaded() {

                            }

                            @Override
                            public final void onShowFail(String errorMsg) {
                                if (listener != null) {
                                    listener.onShowFailed(AdErrorFactory.createError(StringDecoder.decode("R0NDQ0E"), errorMsg));
                                }
                            }

                            // A provider click is merged into the click controller's offer. A
                            // track event carrying the request id and a new AdStatusInfo2 then
                            // starts the click. With no click controller the click is dropped.
                            @Override
                            public final void onAdClick(CampaignInfo campaignInfo) {
                                if (clickController != null) {
                                    CampaignOfferHelper.wrapCampaignOffer(clickController.getOffer(), campaignInfo);
                                    AdTrackEvent adTrackEvent = new AdTrackEvent(showConfig.requestId, "");
                                    adTrackEvent.statusInfo = new AdStatusInfo2();

                                    clickController.startClick(adTrackEvent);
                                }
                            }

                        });
                        // The provider path returns here, so splashView stays null and the
                        // count-down flag is never applied.
                        splashProvider.showInContainer(container);
                        return;
                    }

                    // Creative type 1 gets MraidSplashAdView. Any other type gets
                    // SinglePictureSplashAdView when isSinglePicture accepts the ad with the
                    // configured splash style, and AsseblemSplashAdView otherwise. All three are
                    // built from the container's context with the same listener.
                    if (currentAd.getCreativeType() == 1) { //mraid
                        splashView = new MraidSplashAdView(container.getContext(), showConfig, currentAd, listener);
                    } else {
                        if (BaseSdkSplashAdView.isSinglePicture(currentAd, showConfig.splashStyle)) {
                            splashView = new SinglePictureSplashAdView(container.getContext(), showConfig, currentAd, listener);
                        } else {
                            splashView = new AsseblemSplashAdView(container.getContext(), showConfig, currentAd, listener);
                        }
                    }

                    // The count-down flag is set before addView, so the view already carries it
                    // when it enters the container.
                    splashView.setDontCountDown(dontCountDown);
                    container.addView(splashView);

                }
            });
        }
    }
}
