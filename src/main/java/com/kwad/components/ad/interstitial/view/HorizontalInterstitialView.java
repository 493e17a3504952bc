/*
 * Hosts a horizontal interstitial ad: the constructor inflates the layout into this view, and bind
 * stores the template, player config and listeners, builds one shared InterstitialPageView from
 * them and assembles a chain of presenters that is created on the inflated root and bound to that
 * page view. The chain depends on isKwaiStyle, and a matching web view message clears that flag
 * and rebuilds the chain at run time. Pause and resume forward page visibility to the chain, and
 * detaching releases the page view and destroys the chain. The public setters keep this view's
 * fields and any page view already built in step.
 */
package com.kwad.components.ad.interstitial.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.interstitial.InterstitialAdImpl;
import com.kwad.components.ad.interstitial.kwai.KwaiInterstitialPresenter;
import com.kwad.components.ad.interstitial.player.InterstitialPlayerPresenter;
import com.kwad.components.ad.interstitial.c.AdAutoCloseHelper;
import com.kwad.components.ad.interstitial.c.AdBottomCardPresenter;
import com.kwad.components.ad.interstitial.c.AdCloseButtonPresenter;
import com.kwad.components.ad.interstitial.c.AdFinishPresenter;
import com.kwad.components.ad.interstitial.c.AdLandingPagePresenter;
import com.kwad.components.ad.interstitial.c.AdPlayEndPresenter;
import com.kwad.components.ad.interstitial.c.AdVideoPresenter;
import com.kwad.components.ad.interstitial.c.ExpandedAdPresenter;
import com.kwad.components.ad.interstitial.c.InterstitialPageView;
import com.kwad.components.ad.interstitial.c.InterstitialPresenter;
import com.kwad.components.ad.interstitial.presenter.kwai.KwaiAdPresenter;
import com.kwad.components.core.download.helper.ApkDownloadHelper;
import com.kwad.components.core.webview.jsbridge.TemplateIdResolver;
import com.kwad.components.core.webview.bridge.callback.WebViewCallback;
import com.brooch.disproof.criticism.R;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateAccessor;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.video.videoview.AdVideoView;
import com.kwad.sdk.utils.ViewUtils;
import com.kwad.sdk.view.ViewInflater;
import com.kwad.sdk.widget.KSFrameLayout;

import strings.codec.StringDecoder;

/**
 * 插屏广告
 */
public final class HorizontalInterstitialView extends InterstitialBaseView {

    public boolean aggregateAdView;
    /**
     * Stays -1 unless setAggregateShowTriggerType is called; copied into each page view that
     * createAdContext builds.
     */
    public int aggregateShowTriggerType = -1;
    @NonNull
    public AdTemplate mAdTemplate;
    public AdInfo mAdInfo;
    public boolean isKwaiStyle;
    public InterstitialAdImpl interstitialAd;
    public KsInterstitialAd.AdInteractionListener adInteractionListener;
    public InterstitialPageView.AdConvertListener adConvertListener;
    public KsAdVideoPlayConfig adVideoPlayConfig;
    public InterstitialPageView adContext;
    @Nullable
    public InterstitialPresenter presenter;
    public ViewGroup rootView;

    public HorizontalInterstitialView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * The attrs argument is not forwarded: super always receives null, and the layout from
     * getLayoutId is inflated with this view as its parent.
     */
    public HorizontalInterstitialView(@NonNull Context mContext, @Nullable AttributeSet attrs) {
        super(mContext, null);
        rootView = (ViewGroup) ViewInflater.inflate(mContext, getLayoutId(), this);
    }

    /**
     * The landscape bar is turned off only for portrait material on a landscape screen; for
     * example, portrait material on a portrait screen keeps it on. The close button needs both a
     * non-playable ad and the flag from KwaiInterstitialPresenter.
     */
    private InterstitialConfig buildConfig(Context context, AdInfo adInfo, InterstitialPageView interstitialPageView) {
        boolean available = InterstitialPageView.isAdAvailable(mContext, adInfo);

        InterstitialConfig.Builder builder = new InterstitialConfig.Builder();
        builder.setAutoClose(available);
        builder.setCloseButtonEnabled(!interstitialPageView.isPlayableAd(context) && KwaiInterstitialPresenter.isCloseButtonEnabled());
        builder.setShowTriggerType(KwaiInterstitialPresenter.getShowTriggerType());
        builder.setLandscapeBarEnabled(!(AdInfoHelper.isPortraitMaterial(adInfo) && ViewUtils.isLandscapeScreen(context)));
        return new InterstitialConfig(context, builder);
    }

    /**
     * The container is looked up in rootView, so the layout must already be inflated; the player
     * presenter is created with 100 and initialised on that container before the page view holds
     * it.
     */
    private InterstitialPageView createAdContext() {
        InterstitialPageView interstitialPageView = new InterstitialPageView();
        interstitialPageView.mAdTemplate = mAdTemplate;
        interstitialPageView.adInteractionListener = adInteractionListener;
        interstitialPageView.interstitialAd = interstitialAd;
        interstitialPageView.mApkDownloadHelper = new ApkDownloadHelper(mAdTemplate);
        interstitialPageView.adVideoPlayConfig = adVideoPlayConfig;
        interstitialPageView.adVideoView = new AdVideoView(mContext);

        KSFrameLayout containerView = rootView.findViewById(R.id.ksad_container);
        interstitialPageView.containerView = containerView;
        InterstitialPlayerPresenter interstitialPlayerPresenter = new InterstitialPlayerPresenter(containerView, 100);
        interstitialPlayerPresenter.init();
        interstitialPageView.playerPresenter = interstitialPlayerPresenter;
        interstitialPageView.aggregateShowTriggerType = aggregateShowTriggerType;
        interstitialPageView.aggregateAdView = aggregateAdView;
        interstitialPageView.adConvertListener = adConvertListener;
        interstitialPageView.webViewCallback = webViewCallback;

        AdInfo adInfo = AdTemplateHelper.getAdInfo(mAdTemplate);
        // Built last, so the page view handed to buildConfig already carries the template,
        // listeners and player.
        interstitialPageView.config = buildConfig(mContext, adInfo, interstitialPageView);
        return interstitialPageView;
    }

    @Override
    public final void bind(@NonNull AdTemplate adTemplate, InterstitialAdImpl interstitialAd, @NonNull KsAdVideoPlayConfig adVideoPlayConfig, KsInterstitialAd.AdInteractionListener adInteractionListener) {
        mAdTemplate = adTemplate;
        mAdInfo = AdTemplateHelper.getAdInfo(adTemplate);
        // Marks the template with show type 2 before any presenter sees it.
        adTemplate.realShowType = 2;
        this.adVideoPlayConfig = adVideoPlayConfig;
        this.interstitialAd = interstitialAd;
        this.isKwaiStyle = AdTemplateAccessor.isKwaiStyle(mAdTemplate);
        this.adInteractionListener = adInteractionListener;
        adContext = createAdContext();
        if (presenter == null) {
            presenter = createPresenter();
        }
        presenter.create(rootView);
        presenter.bind(adContext);
    }

    @Override
    public final void pause() {
        if (presenter != null) {
            presenter.notifyPageHide();
        }
    }

    @Override
    public final void resume() {
        if (presenter != null) {
            presenter.notifyPageShow();
        }
    }

    /**
     * constructs the presenter
     */
    @NonNull
    public final InterstitialPresenter createPresenter() {
        InterstitialPresenter interstitialPresenter = new InterstitialPresenter();
        if (isKwaiStyle) {
            KwaiAdPresenter kwaiAdPresenter = new KwaiAdPresenter();
            interstitialPresenter.addPresenter(kwaiAdPresenter);
        } else {
            interstitialPresenter.addPresenter(new AdLandingPagePresenter());
            if (AdInfoHelper.isVideoMaterial(mAdInfo)) {
                interstitialPresenter.addPresenter(new ExpandedAdPresenter());
            }
            interstitialPresenter.addPresenter(new AdCloseButtonPresenter());
            interstitialPresenter.addPresenter(new AdVideoPresenter());
            interstitialPresenter.addPresenter(new AdBottomCardPresenter(mAdInfo));
            if (AdInfoHelper.isTitleBarTextEnabled(mAdInfo)) {
                interstitialPresenter.addPresenter(new AdAutoCloseHelper());
            }
            if (adContext.isPlayableAd(getContext())) {
                interstitialPresenter.addPresenter(new AdPlayEndPresenter());
            }
        }
        interstitialPresenter.addPresenter(new AdFinishPresenter());
        return interstitialPresenter;
    }

    @Override
    public final void onDetachedFromWindow() {
        // The page view is released before the chain is destroyed; each step is skipped when bind
        // never ran.
        super.onDetachedFromWindow();
        if (adContext != null) {
            adContext.release();
        }
        if (presenter != null) {
            presenter.destroy();
        }
    }

    public final int getLayoutId() {
        return R.layout.ksad_interstitial_horizontal;
    }

    /**
     * A field initializer, so the callback exists before bind and is passed into every page view
     * that createAdContext builds.
     */
    public WebViewCallback webViewCallback = new WebViewCallback() {
        @Override
        public void onMessage(String templateId) {
            // rebuild the presenters in the non-kwai style when the matching template reports
            if (TemplateIdResolver.getTemplateId(StringDecoder.decode("GAASF14aHQcWAQAHGgcaEh9eEBIBFw"), mAdTemplate).equals(templateId)) {
                // Clearing the flag makes the following createPresenter take the regular branch;
                // the old chain is unbound, and the new one is created on the same root and bound
                // to the same page view.
                resetAdFlag(false);
                if (presenter != null) {
                    presenter.unbind();
                }
                presenter = createPresenter();
                presenter.create(rootView);
                presenter.bind(adContext);
            }
        }
    };

    /**
     * Assigns the flag and returns the value just assigned.
     */
    private boolean resetAdFlag(boolean resetFlag) {
        return isKwaiStyle = resetFlag;
    }

    /**
     * Stored for the next page view and also pushed into the current one, so a chain that is
     * already bound reads the new listener from its page view.
     */
    public final void setAdConvertListener(InterstitialPageView.AdConvertListener adConvertListener) {
        this.adConvertListener = adConvertListener;
        if (adContext != null) {
            adContext.adConvertListener = adConvertListener;
        }
    }

    @Override
    public final void setAdInteractionListener(KsInterstitialAd.AdInteractionListener adInteractionListener) {
        this.adInteractionListener = adInteractionListener;
        if (adContext != null) {
            adContext.adInteractionListener = adInteractionListener;
        }
    }

    /**
     * Updates the field and, when bind has already run, the live page view.
     */
    public final void setAggregateAdView(boolean aggregateAdView) {
        this.aggregateAdView = aggregateAdView;
        if (adContext != null) {
            adContext.aggregateAdView = aggregateAdView;
        }
    }

    /**
     * Overrides the default of -1 here and in the current page view if one exists.
     */
    public final void setAggregateShowTriggerType(int aggregateShowTriggerType) {
        this.aggregateShowTriggerType = aggregateShowTriggerType;
        if (adContext != null) {
            adContext.aggregateShowTriggerType = aggregateShowTriggerType;
        }
    }
}
