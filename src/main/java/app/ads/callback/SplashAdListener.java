package app.ads.callback;

import com.anythink.splashad.api.ATSplashAd;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.qq.e.ads.splash.SplashAD;

/**
 * Splash events of the movie ad managers (Kuaishou, GDT, AnyThink).
 */
public interface SplashAdListener {
    void onSuccess(KsSplashScreenAd ad, String codeId);

    void onSuccess(SplashAD ad);

    void onSuccess(ATSplashAd ad);

    void onError(int code, String msg);

    void onTimeOut();

    void onShow();

    void onClick();

    void onClose();
}
