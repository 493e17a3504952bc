/*
 * Shows one feed or banner ad inside an inflated layout and resizes its inner container to fit
 * what arrives. Callers set the source, type and ad id, and optionally the width and height, then
 * call loadAd. loadAd finds the container, picks one loader by type and source, and reports
 * whether a request was made. Each loader passes the shared adListener to a manager, and its
 * callbacks clear the container, add the delivered view and set the size. Errors, close events and
 * empty results collapse the container to zero height instead.
 */
package com.android.movie.adv.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ad.constant.AdConstants;
import app.ads.callback.FeedAdListener;
import ads.gdt.AdConfigManager2;
import ads.gdt.AdManager;
import ads.gdt.AdManager2;
import app.session.AppHelper;
import app.session.DensityUtil;

import com.anythink.banner.api.ATBannerView;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.NativeAd;
import com.brooch.disproof.criticism.R;
import com.kwad.sdk.api.KsFeedAd;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

/**
 * 信息流 banner 广告展示 View
 */
public class ExpressAdView extends FrameLayout {

    public String adSource; //广告来源
    public String adType; //广告类型
    public String adPost; //广告ID

    public FrameLayout adContainer;

    public float adWidth;
    public float adHeight;

    /**
     * Shared by all five loaders; every callback does nothing while adContainer is null, which
     * holds until loadAd has run once.
     */
    public FeedAdListener adListener = new FeedAdListener() {
        @Override
        public void onKsFeedAdsLoaded(List<KsFeedAd> adList) {
            if (adContainer != null) {
                adContainer.removeAllViews();

                if (null != adList && adList.size() > 0) {
                    // adWidth is treated as dp and converted to pixels; the height wraps the feed
                    // view.
                    adContainer.getLayoutParams().width = DensityUtil.getInstance().dpToPx(adWidth);
                    adContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

                    // Only the first ad in the list is shown; any others are ignored.
                    KsFeedAd feedAd = adList.get(0);

                    View adView = feedAd.getFeedView(adContainer.getContext());
                    adContainer.addView(adView);
                } else {
                    adContainer.getLayoutParams().height = 0; //0px -> 0dp
                }
            }
        }

        @Override
        public void onUnifiedBannerLoaded(UnifiedBannerView adView) {
            if (adContainer != null && null != adView) {
                adContainer.removeAllViews();
                adContainer.getLayoutParams().width = DensityUtil.getInstance().dpToPx(adWidth);
                // Height follows a fixed ratio of the width: adWidth 320 gives 320 / 6.4 = 50,
                // rounded, then converted with dpToPx. A null adView leaves the current content
                // untouched.
                adHeight = Math.round(adWidth / 6.4f);
                adContainer.getLayoutParams().height = DensityUtil.getInstance().dpToPx(adHeight);
                adContainer.addView(adView);
            }
        }

        @Override
        public void onNativeExpressAdLoaded(NativeExpressADView adView) {
            if (adContainer != null) {
                adContainer.removeAllViews();
                adContainer.getLayoutParams().width = DensityUtil.getInstance().dpToPx(adWidth);
                adContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                adContainer.addView(adView);
            }
        }

        @Override
        public void onATBannerLoaded(ATBannerView adView) {
            if (adContainer != null && null != adView) {
                adContainer.removeAllViews();

                // adHeight is recomputed at a 600:90 ratio, so 360 gives 54, while the container
                // height is left to wrap the banner.
                adHeight = adWidth * 90f / 600f;

                adContainer.getLayoutParams().width = DensityUtil.getInstance().dpToPx(adWidth);
                adContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                adContainer.addView(adView);
            }
        }

        @Override
        public void onATNativeLoaded(ATNative nativeAd) {
            if (adContainer != null && nativeAd != null) {
                NativeAd nAd = nativeAd.getNativeAd();
                // A fresh native view is created for each delivery and added before the ad is
                // rendered into it and then prepared; the width is not changed here.
                ATNativeAdView adView = new ATNativeAdView(adContainer.getContext());

                adContainer.removeAllViews();
                adContainer.addView(adView);
                adContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

                nAd.renderAdContainer(adView, null);
                nAd.prepare(adView, null);
            }
        }

        @Override
        public void onError(int code, String error) {
            // Every error code collapses the slot the same way; code and error are not read.
            if (adContainer != null) {
                adContainer.removeAllViews();
                adContainer.getLayoutParams().height = 0; //0px -> 0dp
            }
        }

        @Override
        public void onClose() {
            if (adContainer != null) {
                adContainer.removeAllViews();
                adContainer.getLayoutParams().height = 0; //0px -> 0dp
            }
        }
    };

    public ExpressAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpressAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflates the layout into this view; the container inside it is looked up only later, in
        // loadAd.
        View.inflate(context, R.layout.liao_view_express_layout, this);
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

    /**
     * A value of 0 or below means the screen width is used, applied in loadAd and loadTemplateAd.
     */
    public void setAdWidth(float adWidth) {
        this.adWidth = adWidth;
    }

    /**
     * Only loadBannerAd reads this before loading, deriving one when it is 0 or below; two
     * callbacks overwrite it.
     */
    public void setAdHeight(float adHeight) {
        this.adHeight = adHeight;
    }

    public boolean loadAd() {
        // A missing source, type or ad id stops here with false, before the container is looked
        // up.
        if (TextUtils.isEmpty(adSource) || TextUtils.isEmpty(adType) || TextUtils.isEmpty(adPost)) {
            return false;
        }

        if (adWidth <= 0f) {
            adWidth = DensityUtil.getInstance().getScreenWidth(); //预设宽度
        }

        adContainer = findViewById(R.id.ad_container);

        // Feed accepts KS, GDT and TOPON; banner accepts GDT and TOPON; splash and any other type
        // return false without loading.
        if (AdConstants.TYPE_FEED.equals(adType)) {
            if (AdConstants.SOURCE_KS.equals(adSource)) {
                loadInterstitialAd();
            } else if (AdConstants.SOURCE_GDT.equals(adSource)) {
                loadDrawFeedAd();
            } else if (AdConstants.SOURCE_TOPON.equals(adSource)) {
                loadTemplateAd();
            } else {
                return false;
            }
        } else if (AdConstants.TYPE_BANNER.equals(adType)) {
            if (AdConstants.SOURCE_GDT.equals(adSource)) {
                loadNativeFeedAd();
            } else if (AdConstants.SOURCE_TOPON.equals(adSource)) {
                loadBannerAd();
            } else {
                return false;
            }
        } else if (AdConstants.TYPE_SPLASH.equals(adType)) {
            return false;
        } else {
            return false;
        }

        // true means a request was handed off, not that an ad arrived; the outcome comes later
        // through adListener.
        return true;
    }

    public void release() {

    }

    public final void loadInterstitialAd() {
        // Goes through AdManager without an activity, unlike the other four loaders.
        AdManager.getInstance().loadFeedAd(adPost, 1, adListener);
    }

    public final void loadTemplateAd() {
        // Applies the width default again so a call made without loadAd also has a positive width.
        if (adWidth <= 0f) {
            adWidth = DensityUtil.getInstance().getScreenWidth(); //预设宽度
        }
        AdConfigManager2.getInstance().loadFeedAd(AppHelper.getInstance().findActivity(getContext()), adPost, 1, adWidth, adListener); //信息流广告
    }

    public final void loadBannerAd() {
        if (adHeight <= 0f) {
            // Banner height defaults to a 600:90 ratio of the width, so adWidth 360 gives 54; a
            // positive height set earlier is kept.
            adHeight = adWidth * 90 / 600;  //预设高度（Banner有固定的比例）
        }

        AdConfigManager2.getInstance().loadExpressBanner(AppHelper.getInstance().findActivity(getContext()), adPost, adWidth, adHeight, adListener);
    }

    public final void loadNativeFeedAd() {
        // Passes no width or height; the container is sized in the listener when a view arrives.
        AdManager2.getInstance().loadBanner(AppHelper.getInstance().findActivity(getContext()), adPost, adListener);
    }

    public final void loadDrawFeedAd() {
        AdManager2.getInstance().loadNativeExpress(AppHelper.getInstance().findActivity(getContext()), adPost, 1, adWidth, adListener);
    }

}
