package app.ads.callback;

import com.anythink.banner.api.ATBannerView;
import com.anythink.nativead.api.ATNative;
import com.kwad.sdk.api.KsFeedAd;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

/**
 * Feed and banner events of the movie ad managers (Kuaishou, GDT, AnyThink).
 */
public interface FeedAdListener {
    void onKsFeedAdsLoaded(List<KsFeedAd> ads);

    void onNativeExpressAdLoaded(NativeExpressADView adView);

    void onUnifiedBannerLoaded(UnifiedBannerView adView);

    void onATNativeLoaded(ATNative nativeAd);

    void onATBannerLoaded(ATBannerView adView);

    void onError(int code, String error);

    void onClose();
}
