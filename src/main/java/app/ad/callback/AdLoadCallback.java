package app.ad.callback;

import com.anythink.banner.api.ATBannerView;
import com.anythink.nativead.api.ATNative;
import com.kwad.sdk.api.KsFeedAd;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

/**
 * Feed, native and banner events of the media ad managers (Kuaishou, GDT, AnyThink).
 */
public interface AdLoadCallback {
    void onFeedAdLoaded(List<KsFeedAd> ads);

    void onAdViewLoaded(NativeExpressADView adView);

    void onUnifiedBannerLoaded(UnifiedBannerView bannerView);

    void onNativeAdLoaded(ATNative atNative);

    void onBannerAdLoaded(ATBannerView bannerView);

    void onError(int code, String message);

    void onClose();
}
