/*
 * Wraps the ad SDK behind a lazily created singleton that loads splash, rewarded video,
 * interstitial, banner and native express ads and relays SDK events to the app's own listener
 * interfaces. Each load method first checks that an app id and a position id are present, and for
 * interstitial, banner and native ads also a live Activity. On a failed check it calls the
 * listener's error method with code 0 and returns before touching the SDK. Splash, rewarded and
 * interstitial ads are kept in fields together with the current listener, so a later load can
 * reuse a held ad. The SDK callbacks read whichever listener field is current when an event fires.
 * Banner and native ads are instead owned by a fresh inner loader object per call.
 */
package ads.gdt;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import app.ad.constant.AdConstants;
import app.ads.callback.FeedAdListener;
import app.ads.callback.InterstitialAdListener;
import app.ads.callback.RewardVideoAdListener;
import app.ads.callback.SplashAdListener;
import app.session.DensityUtil;
import app.session.TabManager;

import com.android.media.App;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.Map;

import strings.codec.StringDecoder;

/**
 * 广告管理器
 *
 */
public class AdManager2 {
    /**
     * Volatile so the double-checked locking in getInstance never lets another thread see a
     * half-built instance.
     */
    private volatile static AdManager2 instance;
    /**
     * Held from creation until dismissal or no-ad, when resetSplash clears it, so the next
     * loadSplash builds a fresh ad.
     */
    private SplashAD splashAd;
    /**
     * Read by the splash SDK callbacks at event time rather than captured at creation, so
     * setSplashCallback or a later loadSplash redirects the events of an ad already in flight.
     */
    private SplashAdListener splashCallback;
    /**
     * Kept until close or error; loadRewardVideo reuses it only while hasShown is false.
     */
    private RewardVideoAD rewardVideoAd;
    private RewardVideoAdListener rewardCallback;
    /**
     * Set from the start of loading until no-ad, render failure or resetInterstitial, so
     * hasInterstitialAd is already true while the ad is still loading.
     */
    private UnifiedInterstitialAD interstitialAd;
    private InterstitialAdListener interstitialCallback;

    /**
     * The outer null check skips locking once the instance exists, and the inner check stops two
     * threads that both passed the first check from creating two managers.
     */
    public static AdManager2 getInstance() {
        if(instance==null){
            synchronized (AdManager2.class){
                if(instance==null){
                    instance=new AdManager2();
                }
            }
        }
        return instance;
    }

    /**
     * Does nothing when the app id is empty, and every load method then fails early on the same
     * check. Note that the load methods test only the id, not whether init ran.
     */
    public void init(Context context){
        if(!TextUtils.isEmpty(AdConstants.appId)) {
            GlobalSetting.setChannel(999);
            GDTAdSdk.init(context, AdConstants.appId);
        }
    }

    /**
     * Lets a caller attach or swap the listener of a preloaded splash before it is shown, for
     * example after a preload done with a null listener.
     */
    public void setSplashCallback(SplashAdListener listener){
        this.splashCallback = listener;
    }

    /**
     * With no container the splash is only preloaded and kept. A later call that passes a listener
     * gets the held ad through onSuccess and must show it itself. Only a later call with a null
     * listener and a container shows the held ad directly.
     */
    public void loadSplash(String posId,ViewGroup container,SplashAdListener listener){
        if(TextUtils.isEmpty(AdConstants.appId)){
            if(listener!=null){
                listener.onError(0, TabManager.getInstance().getStrings().getAd_unknown_appid());
            }
            return;
        }

        if (TextUtils.isEmpty(posId)) {
            if (listener != null) {
                listener.onError(0, TabManager.getInstance().getStrings().getAd_unknown_postid());
            }
            return;
        }

        // Stored before the reuse check, so the dismiss and click events of a reused ad reach this
        // listener, and a null listener silences them.
        this.splashCallback = listener;

        if(splashAd!=null){
            if(listener!=null){
                listener.onSuccess(splashAd);
            }else if(container!=null){
                splashAd.showAd(container);
            }
            return;
        }

        // The ad is built on the application context from App, not the container's; posId is
        // captured by the anonymous listener for the reports.
        splashAd = new SplashAD(App.getInstance().getContext(), posId, new SplashADListener() {
            @Override
            public void onADPresent() {

            }

            @Override
            public void onADTick(long millisUntilFinished) {

            }

            @Override
            public void onADDismissed() {
                // Notifies first, then resets, because resetSplash nulls the listener this call
                // needs.
                if(splashCallback!=null){
                    splashCallback.onClose();
                }
                resetSplash();
            }

            @Override
            public void onNoAD(AdError error) {
                // The error code is turned into a string for this report; the numeric code still
                // goes to the listener below.
                AdReporter.getInstance().reportWithCodeA(AdConstants.mode, AdConstants.AD_PROVIDER, AdConstants.AD_SPLASH, posId, error.getErrorCode() + "", error.getErrorMsg());
                if(splashCallback!=null){
                    splashCallback.onError(error.getErrorCode(),error.getErrorMsg());
                }
                resetSplash();
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                AdReporter.getInstance().reportSuccess(AdConstants.mode, AdConstants.AD_PROVIDER, AdConstants.AD_SPLASH, posId);
            }

            @Override
            public void onADExposure() {
                AdReporter.getInstance().reportFailure(AdConstants.mode, AdConstants.AD_PROVIDER, AdConstants.AD_SPLASH, posId);
                if(splashCallback!=null){
                    splashCallback.onShow();
                }
            }

            @Override
            public void onADClicked() {
                if(splashCallback!=null){
                    splashCallback.onClick();
                }
            }
        });

        // A container decides between loading and showing at once, or preloading into splashAd for
        // a later call.
        if(container!=null){
            splashAd.fetchAndShowIn(container);
        }else{
            splashAd.preLoad();
        }
    }

    /**
     * Clears the listener as well as the ad. Events still arriving from a dropped ad then go to
     * whatever listener a later load installs, or to none.
     */
    public void resetSplash(){
        splashAd = null;
        splashCallback = null;
    }

    public SplashAD getSplashAd(){
        return splashAd;
    }

    public void loadRewardVideo(String posId,RewardVideoAdListener listener){
        if(TextUtils.isEmpty(AdConstants.appId)){
            if(listener!=null){
                listener.onRewardVideoError(AdConstants.AD_REWARD,0, TabManager.getInstance().getStrings().getAd_unknown_appid());
            }
            return;
        }

        if (TextUtils.isEmpty(posId)) {
            if(listener!=null){
                listener.onRewardVideoError(AdConstants.AD_REWARD,0, TabManager.getInstance().getStrings().getAd_unknown_postid());
            }
            return;
        }

        this.rewardCallback = listener;

        // An ad that has already been shown is never handed out again; a fresh one replaces it
        // below.
        if(rewardVideoAd!=null && !rewardVideoAd.hasShown()){
            if(rewardCallback !=null){
                rewardCallback.onGdtRewardVideoLoaded(rewardVideoAd);
            }
            return;
        }

        // The current listener gets onAdPlayEnd before every replacement ad is created, both when
        // none is held and when the held one was shown.
        if (rewardCallback != null) {
            rewardCallback.onAdPlayEnd();
        }

        rewardVideoAd = new RewardVideoAD(App.getInstance().getContext(), posId, new RewardVideoADListener() {
            @Override
            public void onADLoad() {

            }

            // Caching is the point where the video counts as ready. If the ad was reset or closed
            // meanwhile, the field is null and the listener gets an error with code 0 instead.
            @Override
            public void onVideoCached() {
                AdReporter.getInstance().reportSuccess(AdConstants.mode, AdConstants.AD_PROVIDER, AdConstants.AD_REWARD, posId);
                if(rewardVideoAd!=null){
                    if (rewardCallback != null) {
                        rewardCallback.onGdtRewardVideoLoaded(rewardVideoAd);
                    }
                }else{
                    if (rewardCallback != null) {
                        rewardCallback.onRewardVideoError(AdConstants.AD_REWARD,0, StringDecoder.decode("EhdTGgBTHQYfHw"));
                    }
                }
            }

            @Override
            public void onADShow() {
                AdReporter.getInstance().reportFailure(AdConstants.mode, AdConstants.AD_PROVIDER, AdConstants.AD_REWARD, posId);
                if (rewardCallback != null) {
                    rewardCallback.onShow();
                }
            }

            @Override
            public void onADExpose() {

            }

            @Override
            public void onReward(Map<String, Object> map) {
                if (rewardCallback != null) {
                    rewardCallback.onRewardVerify();
                }
            }

            @Override
            public void onADClick() {
                if (rewardCallback != null) {
                    rewardCallback.onClick();
                }
            }

            @Override
            public void onVideoComplete() {
                if (rewardCallback != null) {
                    rewardCallback.onAdLoaded();
                }
            }

            // The field is nulled before onClose runs, and onClose is invoked through a local
            // copy. If onClose starts a new loadRewardVideo, the listener it installs is not wiped
            // afterwards.
            @Override
            public void onADClose() {
                rewardVideoAd = null;
                RewardVideoAdListener closingCallback = rewardCallback;
                rewardCallback = null;
                if (closingCallback != null) {
                    closingCallback.onClose();
                }
            }

            @Override
            public void onError(AdError error) {
                // The failure goes to two reporters: one with the code as a string, one with the
                // context and the numeric code.
                AdReporter.getInstance().reportWithCodeA(AdConstants.mode, AdConstants.AD_PROVIDER, AdConstants.AD_REWARD, posId, error.getErrorCode() + "", error.getErrorMsg());
                AdReporter.getInstance().reportAdError(App.getInstance().getContext(), posId, error.getErrorCode(), error.getErrorMsg(), AdConstants.AD_PROVIDER);
                if (rewardCallback != null) {
                    rewardCallback.onRewardVideoError(AdConstants.AD_REWARD,error.getErrorCode(), error.getErrorMsg());
                }
                // The reset runs after the listener call, which still needs rewardCallback.
                resetRewardVideo();
            }
        });

        rewardVideoAd.loadAD();
    }

    public void resetRewardVideo(){
        rewardVideoAd = null;
        rewardCallback = null;
    }

    public void loadInterstitialAd(Activity sysAct,String posId,InterstitialAdListener listener){
        if(TextUtils.isEmpty(AdConstants.appId)){
            if(listener!=null){
                listener.onError(0, TabManager.getInstance().getStrings().getAd_unknown_appid());
            }
            return;
        }

        if (TextUtils.isEmpty(posId)) {
            if (listener != null) {
                listener.onError(0, TabManager.getInstance().getStrings().getAd_unknown_postid());
            }
            return;
        }

        // An Activity is required here because the interstitial is constructed with it, not with
        // the application context.
        if (sysAct == null || sysAct.isFinishing()) {
            if (listener != null) {
                listener.onError(0, TabManager.getInstance().getStrings().getAd_unknown_context());
            }
            return;
        }
        this.interstitialCallback = listener;

        // The held ad is returned even while it is still loading. The same listener may later
        // receive onGdtInterstitialLoaded a second time from onADReceive.
        if(interstitialAd !=null){
            if(listener!=null){
                listener.onGdtInterstitialLoaded(interstitialAd);
            }
            return;
        }

        interstitialAd = new UnifiedInterstitialAD(sysAct, posId, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                AdReporter.getInstance().reportSuccess(AdConstants.mode, AdConstants.AD_PROVIDER, AdConstants.AD_INTERSTITIAL, posId);
                if(interstitialCallback!=null){
                    // Passes the field rather than a captured value; if resetInterstitial ran
                    // before this event, the listener receives null.
                    interstitialCallback.onGdtInterstitialLoaded(interstitialAd);
                }
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onNoAD(AdError error) {
                AdReporter.getInstance().reportWithCodeA(AdConstants.mode, AdConstants.AD_PROVIDER, AdConstants.AD_INTERSTITIAL, posId, error.getErrorCode() + "", error.getErrorMsg());
                if(interstitialCallback!=null){
                    interstitialCallback.onError(error.getErrorCode(),error.getErrorMsg());
                }
                // Only the ad is cleared; the listener stays, so it will also hear events from a
                // later load that does not replace it.
                interstitialAd = null;
            }

            @Override
            public void onADOpened() {

            }

            @Override
            public void onADExposure() {
                AdReporter.getInstance().reportFailure(AdConstants.mode, AdConstants.AD_PROVIDER, AdConstants.AD_INTERSTITIAL, posId);
                if(interstitialCallback!=null){
                    interstitialCallback.onShow();
                }
            }

            @Override
            public void onADClicked() {
                if(interstitialCallback!=null){
                    interstitialCallback.onClick();
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                // Closing leaves interstitialAd set. Until resetInterstitial runs,
                // hasInterstitialAd stays true and loadInterstitialAd keeps handing back this same
                // ad.
                if(interstitialCallback!=null){
                    interstitialCallback.onClose();
                }
            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {
                if(interstitialCallback!=null){
                    interstitialCallback.onError(0, StringDecoder.decode("AwEWBRoWBFMWAQEcAQ"));
                }
                // Render failure is treated like no-ad: error code 0, and the ad is dropped so the
                // next load starts over.
                interstitialAd = null;
            }
        });
        interstitialAd.loadAD();
    }

    public void loadInterstitialOnTopActivity(String posId, InterstitialAdListener listener){
        // Loads on App's current temporary activity. If none is set or it is finishing, the
        // context error from loadInterstitialAd follows.
        Activity activity = App.getInstance().getTempActivity();
        loadInterstitialAd(activity,posId,listener);
    }

    public boolean hasInterstitialAd(){
        return interstitialAd != null ;
    }

    public void showInterstitial(InterstitialAdListener callback){
        // Replaced before any check, so the errors below and the later show, click and close
        // events go to this callback.
        interstitialCallback = callback;
        try {
            Activity activity = App.getInstance().getTempActivity();
            // The ad is shown on the current temporary activity, which may differ from the one it
            // was loaded with.
            if (interstitialAd == null || activity == null || activity.isFinishing()) {
                if(interstitialCallback!=null){
                    interstitialCallback.onError(0, TabManager.getInstance().getStrings().getAd_unknown_ad());
                }
                resetInterstitial();
                return;
            }
            interstitialAd.show(activity);
        }catch (Throwable e){
            e.printStackTrace();
            if(interstitialCallback!=null){
                interstitialCallback.onError(0,e.getMessage());
            }
            resetInterstitial();
        }
    }

    /**
     * Clears the listener too, so later events from the dropped ad reach nobody unless a new load
     * installs a listener.
     */
    public void resetInterstitial(){
        interstitialCallback = null;
        interstitialAd = null;
    }

    public void loadBanner(Activity activity, String posId, FeedAdListener listener) {
        if(TextUtils.isEmpty(AdConstants.appId)){
            if(listener!=null){
                listener.onError(0, TabManager.getInstance().getStrings().getAd_unknown_appid());
            }
            return;
        }

        if (TextUtils.isEmpty(posId)) {
            if (listener != null) {
                listener.onError(0, TabManager.getInstance().getStrings().getAd_unknown_postid());
            }
            return;
        }

        if (activity == null || activity.isFinishing()) {
            if (listener != null) {
                listener.onError(0, TabManager.getInstance().getStrings().getAd_unknown_context());
            }
            return;
        }

        // A new loader per call keeps concurrent banners from sharing a view or a listener; only
        // the SDK listener keeps the loader reachable.
        new BannerLoader().load(activity, posId, listener);
    }

    private class BannerLoader {
        FeedAdListener callback;
        private UnifiedBannerView bannerView;

        /**
         * The SDK listener reads bannerView, which is assigned when the constructor returns.
         * loadAD is called only after that, so the field is set before any load event.
         */
        public void load(Activity activity, String posId, FeedAdListener listener) {
            callback = listener;
            bannerView = new UnifiedBannerView(activity, posId, new UnifiedBannerADListener() {
                @Override
                public void onADReceive() {
                    if (callback != null) {
                        // The loaded view goes to the caller, which places it; this loader keeps
                        // no layout of its own.
                        callback.onUnifiedBannerLoaded(bannerView);
                    }
                }

                @Override
                public void onNoAD(AdError error) {
                    if(callback!=null){
                        callback.onError(error.getErrorCode(),error.getErrorMsg());
                    }
                    bannerView=null;
                }

                @Override
                public void onADExposure() {

                }

                @Override
                public void onADClosed() {
                    if (callback != null) {
                        callback.onClose();
                    }
                    // The field is cleared on close, but the view already handed to the caller
                    // stays with the caller.
                    bannerView = null;
                }

                @Override
                public void onADClicked() {

                }

                @Override
                public void onADLeftApplication() {

                }
            });

            bannerView.loadAD();
        }
    }

    public void loadNativeExpress(Activity activity, String posId, int adCount, float adWidth, FeedAdListener listener) {
        if(TextUtils.isEmpty(AdConstants.appId)){
            if(listener!=null){
                listener.onError(0, TabManager.getInstance().getStrings().getAd_unknown_appid());
            }
            return;
        }

        if (TextUtils.isEmpty(posId)) {
            if (listener != null) {
                listener.onError(0, TabManager.getInstance().getStrings().getAd_unknown_postid());
            }
            return;
        }

        if (activity == null || activity.isFinishing()) {
            if (listener != null) {
                listener.onError(0, TabManager.getInstance().getStrings().getAd_unknown_context());
            }
            return;
        }

        // Like banners, each call gets its own loader, so callbacks of separate native requests
        // never cross.
        new NativeExpressLoader().load(activity, posId, adCount, adWidth, listener);
    }

    private class NativeExpressLoader {
        FeedAdListener callback;
        private NativeExpressAD nativeExpressAd;
        public void load(Activity activity, String posId, int adCount, float adWidth, FeedAdListener listener) {
            callback = listener;
            // The width passes through DensityUtil.convertWidth before use, and AUTO_HEIGHT lets
            // the height follow the rendered content.
            nativeExpressAd = new NativeExpressAD(activity, new ADSize(DensityUtil.getInstance().convertWidth(adWidth), ADSize.AUTO_HEIGHT), posId, new NativeExpressAD.NativeExpressADListener() {
                @Override
                public void onADLoaded(List<NativeExpressADView> list) {
                    NativeExpressADView adView;
                    // Only the first returned view is rendered, even when adCount asked for more.
                    // A null or empty list reports the unknown-ad error with code 0.
                    if (list != null && list.size() > 0) {
                        adView = list.get(0);
                        adView.render();
                    } else {
                        if (callback != null) {
                            callback.onError(0, TabManager.getInstance().getStrings().getAd_unknown_ad());
                        }
                    }
                }

                @Override
                public void onRenderFail(NativeExpressADView nativeExpressADView) {
                    if (callback != null) {
                        callback.onError(0, StringDecoder.decode("ARYdFxYBUxUSGh8"));
                    }
                }

                @Override
                public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                    // The view is delivered only after rendering succeeds, not when the list
                    // arrives.
                    if (callback != null) {
                        callback.onNativeExpressAdLoaded(nativeExpressADView);
                    }
                }

                @Override
                public void onADExposure(NativeExpressADView nativeExpressADView) {

                }

                @Override
                public void onADClicked(NativeExpressADView nativeExpressADView) {

                }

                @Override
                public void onADClosed(NativeExpressADView nativeExpressADView) {
                    if (callback != null) {
                        callback.onClose();
                    }
                }

                @Override
                public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

                }

                @Override
                public void onNoAD(AdError error) {
                    if(callback!=null){
                        callback.onError(error.getErrorCode(),error.getErrorMsg());
                    }
                    nativeExpressAd=null;
                }
            });

            // Configured before loadAD so the request carries it: video autoplays only on Wi-Fi
            // and starts muted.
            nativeExpressAd.setVideoOption(new VideoOption.Builder()
                    .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI)
                    .setAutoPlayMuted(true).build());

            // adCount is the number requested, but onADLoaded uses at most one view of the result.
            nativeExpressAd.loadAD(adCount);
        }
    }
}
