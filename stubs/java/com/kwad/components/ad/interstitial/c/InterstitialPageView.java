// Stand-in for the Kuaishou SDK's interstitial page context: what the interstitial presenters are bound to.
package com.kwad.components.ad.interstitial.c;

import android.content.Context;

import com.kwad.components.ad.interstitial.InterstitialAdImpl;
import com.kwad.components.ad.interstitial.player.InterstitialPlayerPresenter;
import com.kwad.components.ad.interstitial.view.InterstitialConfig;
import com.kwad.components.core.download.helper.ApkDownloadHelper;
import com.kwad.components.core.webview.bridge.callback.WebViewCallback;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.video.videoview.AdVideoView;
import com.kwad.sdk.widget.KSFrameLayout;

public class InterstitialPageView {
    public interface AdConvertListener {
    }

    public AdTemplate mAdTemplate;
    public KsInterstitialAd.AdInteractionListener adInteractionListener;
    public InterstitialAdImpl interstitialAd;
    public ApkDownloadHelper mApkDownloadHelper;
    public KsAdVideoPlayConfig adVideoPlayConfig;
    public AdVideoView adVideoView;
    public KSFrameLayout containerView;
    public InterstitialPlayerPresenter playerPresenter;
    public int aggregateShowTriggerType;
    public boolean aggregateAdView;
    public AdConvertListener adConvertListener;
    public WebViewCallback webViewCallback;
    public InterstitialConfig config;
    public boolean released;

    /** The SDK's availability rule is not in the tree: an ad with its base info counts as available. */
    public static boolean isAdAvailable(Context context, AdInfo adInfo) {
        return adInfo != null && adInfo.adBaseInfo != null;
    }

    public boolean isPlayableAd(Context context) {
        return AdInfoHelper.shouldShowPlayable(AdTemplateHelper.getAdInfo(mAdTemplate));
    }

    public void release() {
        released = true;
        if (playerPresenter != null) {
            playerPresenter.release();
        }
    }
}
