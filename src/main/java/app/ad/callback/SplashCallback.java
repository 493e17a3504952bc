package app.ad.callback;

import com.anythink.splashad.api.ATSplashAd;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.qq.e.ads.splash.SplashAD;

/**
 * Splash events of the media ad managers (Kuaishou, GDT, AnyThink).
 */
public interface SplashCallback {
    void onSuccess(KsSplashScreenAd ad, String postId);

    void onSuccess(SplashAD ad);

    void onSuccess(ATSplashAd ad);

    void onError(int code, String message);

    void onTimeOut();

    void onShow();

    void onClick();

    void onClose();
}
