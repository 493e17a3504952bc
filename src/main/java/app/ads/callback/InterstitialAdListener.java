package app.ads.callback;

import com.anythink.interstitial.api.ATInterstitial;
import com.kwad.sdk.api.KsInterstitialAd;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

/**
 * Interstitial events of the movie ad managers (Kuaishou, GDT, AnyThink).
 */
public interface InterstitialAdListener {
    void onKsInterstitialLoaded(KsInterstitialAd ad);

    void onGdtInterstitialLoaded(UnifiedInterstitialAD ad);

    void onAtInterstitialLoaded(ATInterstitial ad);

    void onError(int code, String msg);

    void onShow();

    void onClick();

    void onClose();
}
