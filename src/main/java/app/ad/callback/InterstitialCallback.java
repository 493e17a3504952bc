package app.ad.callback;

import com.anythink.interstitial.api.ATInterstitial;
import com.kwad.sdk.api.KsInterstitialAd;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

/**
 * Interstitial events of the media ad managers (Kuaishou, GDT, AnyThink).
 */
public interface InterstitialCallback {
    void showKsAd(KsInterstitialAd ad);

    void showGdtAd(UnifiedInterstitialAD ad);

    void showAtAd(ATInterstitial ad);

    void onError(int code, String message);

    void onShow();

    void onClose();

    /** A click, with the network's ad type. */
    void onStatusChanged(int status);
}
