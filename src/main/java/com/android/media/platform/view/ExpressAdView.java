/*
 * Hosts one ad inside an inflated container, choosing network and format from string settings that
 * callers assign before calling loadAd. loadAd dispatches on type and then source to a loader
 * method, and each loader hands the shared adLoadListener to a network manager. The listener's
 * callbacks size the container in pixels from adWidth in dp and add the returned view, or collapse
 * it to zero height on close or error. For AnyThink banners and native ads, a layout listener
 * reports the measured container size through AdSizeListener once one has been registered.
 */
package com.android.media.platform.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ad.constant.AdConstants;
import app.ad.callback.AdLoadCallback;
import app.ad.provider.AdManager;
import app.ad.provider.GdtAdManager;
import app.ad.provider.KsAdManager;
import app.ad.provider.ScreenUtils;
import app.ad.provider.ConfigLoader;

import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.NativeAd;
import com.brooch.disproof.criticism.R;
import com.kwad.sdk.api.KsFeedAd;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

public class ExpressAdView extends FrameLayout {

    /**
     * Assigned only in loadAd, so clearAd and every callback that checks it for null do nothing
     * before loadAd has passed its empty-string checks.
     */
    public FrameLayout expressContainer;


    /**
     * Width in dp. loadAd and loadNativeAd replace zero or less with the screen width in dp, and
     * every container width goes through dpToPx.
     */
    public float adWidth;
    /**
     * Height in dp, derived from adWidth by the banner paths. Only resizeContainer and
     * onUnifiedBannerLoaded actually apply it to the container.
     */
    public float adHeight;
    public String adSource;
    public String adType;
    public String adPost;

    public AdSizeListener adEventListener;
    /**
     * 原生广告
     */
    public NativeAd nativeAd;
    public ExpressAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpressAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.view_express_layout, this);

    }

    public boolean loadAd() {
        // All three settings must be non-empty, otherwise nothing is requested and the result is
        // false.
        if (!TextUtils.isEmpty(adSource) && !TextUtils.isEmpty(adType) && !TextUtils.isEmpty(adPost)) {
            if (adWidth <= 0) {
                adWidth = ScreenUtils.getInstance().getScreenWidthDp();
            }

            expressContainer = findViewById(R.id.express_container);

            // True means a loader method was called, not that an ad arrived. An unmatched pair,
            // such as banner with SOURCE_KS, falls through to an else branch and returns false.
            if (AdConstants.TYPE_NATIVE.equals(adType)) {
                if (AdConstants.SOURCE_KS.equals(adSource)) {
                    loadFeedAd();
                } else if (AdConstants.SOURCE_DEFAULT.equals(adSource)) {
                    loadPopupAd();
                } else if (AdConstants.SOURCE_GDT.equals(adSource)) {
                    loadNativeExpress();
                } else if (AdConstants.SOURCE_ANYTHINK.equals(adSource)){
                    loadNativeAd();
                }else{
                    return false;
                }
            } else if (AdConstants.TYPE_BANNER.equals(adType)) {
                if (AdConstants.SOURCE_DEFAULT.equals(adSource)) {
                    // Sizes the container from adWidth and does not request an ad.
                    resizeContainer();
                } else if (AdConstants.SOURCE_GDT.equals(adSource)) {
                    loadUnifiedBanner();
                }else if (AdConstants.SOURCE_ANYTHINK.equals(adSource)){
                    loadBannerAd();
                }else{
                    return false;
                }
            } else if(AdConstants.TYPE_INTERSTITIAL.equals(adType)){
                if (AdConstants.SOURCE_DEFAULT.equals(adSource)) {
                    loadInterstitialAd();
                }else{
                    return false;
                }
            }else{
                return false;
            }
            return true;
        }

        return false;
    }


    /**
     * Shared by every loader. Each success callback removes earlier children first so only one ad
     * view is shown, while close and error collapse the height to zero and leave the width as it
     * was.
     */
    public AdLoadCallback adLoadListener = new AdLoadCallback() {
        @Override
        public void onFeedAdLoaded(List<KsFeedAd> ads) {
            if (expressContainer != null) {
                expressContainer.removeAllViews();
                // Only the first ad in the list is shown, and a null or empty list collapses the
                // container.
                if (ads != null && ads.size() > 0) {
                    expressContainer.getLayoutParams().width = ScreenUtils.getInstance().dpToPx(adWidth);
                    expressContainer.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
                    View view = ads.get(0).getFeedView(expressContainer.getContext());
                    expressContainer.addView(view);
                } else {
                    expressContainer.getLayoutParams().height = 0;
                }
            }
        }

        @Override
        public void onBannerAdLoaded(ATBannerView atBannerView) {
            if (expressContainer != null && atBannerView != null) {
                expressContainer.removeAllViews();

                // Fixed 600:90 ratio, so adWidth 360 gives adHeight 54. The container itself wraps
                // content, so this value is not applied to it here.
                adHeight = adWidth * 90 / 600;
                expressContainer.getLayoutParams().width = ScreenUtils.getInstance().dpToPx(adWidth);
                expressContainer.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
                expressContainer.addView(atBannerView);
                expressContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener is detached only once an AdSizeListener exists. Until then
                        // it keeps running on every layout pass; afterwards it reports exactly
                        // once, on the pass that removes it.
                        if (adEventListener != null) {
                            expressContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }

                        if (adEventListener != null) {
                            adEventListener.onAdSizeChanged(expressContainer.getMeasuredWidth(), expressContainer.getMeasuredHeight());
                        }
                    }
                });
            }
        }

        @Override
        public void onUnifiedBannerLoaded(UnifiedBannerView bannerView) {
            if (expressContainer != null && bannerView != null) {
                expressContainer.removeAllViews();

                expressContainer.getLayoutParams().width = ScreenUtils.getInstance().dpToPx(adWidth);
                // Ratio 6.4 to 1, rounded to whole dp: adWidth 360 gives 56.25, which rounds to 56
                // and is then converted to pixels for the height.
                adHeight = Math.round(adWidth / 6.4f);
                expressContainer.getLayoutParams().height = ScreenUtils.getInstance().dpToPx(adHeight);
                expressContainer.addView(bannerView);
            }
        }

        @Override
        public void onNativeAdLoaded(ATNative atNative) {
            if (expressContainer != null && atNative != null) {
                // Stored before binding so the close callback and later loadNativeAd calls can
                // reach the same ad.
                nativeAd = atNative.getNativeAd();
                bindNativeAd();
            }
        }

        @Override
        public void onAdViewLoaded(NativeExpressADView adView) {
            if (expressContainer != null) {
                expressContainer.removeAllViews();
                expressContainer.getLayoutParams().width = ScreenUtils.getInstance().dpToPx(adWidth);
                expressContainer.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
                expressContainer.addView(adView);
            }
        }

        @Override
        public void onClose() {
            if (expressContainer != null) {
                expressContainer.removeAllViews();
                expressContainer.getLayoutParams().height = 0;
            }
        }

        @Override
        public void onError(int code, String message) {
            if (expressContainer != null) {
                expressContainer.removeAllViews();
                expressContainer.getLayoutParams().height = 0;
            }
        }
    };

    public final void loadInterstitialAd() {
    }

    public final void loadBannerAd() {
        if (adHeight <= 0) {
            // Uses the same 600:90 ratio as onBannerAdLoaded, but only when no height was preset;
            // for example, adWidth 400 gives 60.
            adHeight = adWidth * 90 / 600;
        }
        AdManager.getInstance().loadBanner(ConfigLoader.getInstance().getActivity(getContext()), adPost, adWidth, adHeight, adLoadListener);
    }

    public final void loadNativeAd() {
        // Repeats loadAd's width default so a direct call still passes a positive width to the
        // request and to dpToPx.
        if (adWidth <= 0) {
            adWidth = ScreenUtils.getInstance().getScreenWidthDp();
        }

        if (nativeAd != null) {
            bindNativeAd();
        } else {
            // Requests one ad; onNativeAdLoaded stores the result and binds it.
            AdManager.getInstance().loadNative(ConfigLoader.getInstance().getActivity(getContext()), adPost, 1, adWidth, adLoadListener);
        }
    }

    public final void resizeContainer() {
        // Ratio 600:100, so adWidth 360 gives a height of 60 dp.
        adHeight = adWidth * 100f / 600f;
        if (expressContainer != null) {
            expressContainer.getLayoutParams().height = ScreenUtils.getInstance().dpToPx(adHeight);
        }
    }

    public final void loadPopupAd() {
    }

    public final void loadFeedAd() {
        // Requests a single feed ad; the result arrives in onFeedAdLoaded.
        KsAdManager.getInstance().loadFeed(adPost, 1, adLoadListener);
    }

    public final void loadUnifiedBanner() {
        GdtAdManager.getInstance().loadBanner(ConfigLoader.getInstance().getActivity(getContext()), adPost, adLoadListener);
    }

    public final void loadNativeExpress() {
        GdtAdManager.getInstance().loadNativeExpress(ConfigLoader.getInstance().getActivity(getContext()), adPost, 1, adWidth, adLoadListener);
    }


    /**
     * These setters take effect only at the next loadAd, and changing them does not resize or
     * reload an ad already shown.
     */
    public void setAdWidth(float adWidth) {
        this.adWidth = adWidth;
    }

    public void setAdHeight(float adHeight) {
        this.adHeight = adHeight;
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setAdPost(String adPost) {
        this.adPost = adPost;
    }

    public void setOnAdEventListener(AdSizeListener listener) {
        this.adEventListener = listener;
    }

    /**
     * Collapses the container but keeps nativeAd, so a later loadNativeAd rebinds the same ad
     * instead of requesting a new one.
     */
    public void clearAd() {
        if (expressContainer != null) {
            expressContainer.removeAllViews();
            expressContainer.getLayoutParams().height = 0;
        }
    }

    public final void bindNativeAd() {
        if (expressContainer != null && nativeAd != null) {
            // Clicking the close button empties and collapses the container, then destroys the ad
            // and nulls it so the next loadNativeAd requests a fresh one.
            nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                @Override
                public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo entity) {
                    if (expressContainer != null) {
                        expressContainer.removeAllViews();
                        expressContainer.getLayoutParams().height = 0;
                    }

                    if (nativeAd != null) {
                        nativeAd.destroy();
                        nativeAd = null;
                    }
                }
            });
            // A new wrapper view is created on each bind and replaces any previous child, then the
            // ad renders into it and is prepared on it.
            ATNativeAdView atNativeAdView = new ATNativeAdView(expressContainer.getContext());
            expressContainer.removeAllViews();
            expressContainer.addView(atNativeAdView);
            expressContainer.getLayoutParams().width = ScreenUtils.getInstance().dpToPx(adWidth);
            expressContainer.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
            nativeAd.renderAdContainer(atNativeAdView, null);
            nativeAd.prepare(atNativeAdView, null);

            expressContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (adEventListener != null) {
                        expressContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }

                    if (adEventListener != null) {
                        adEventListener.onAdSizeChanged(expressContainer.getMeasuredWidth(), expressContainer.getMeasuredHeight());
                    }
                }
            });
        }
    }

    public void setDisLike(boolean disLike) {
    }

    /**
     * Receives the container's measured width and height in pixels once layout has run.
     */
    public interface AdSizeListener {
        void onAdSizeChanged(int width, int height);
    }
}
