/*
 * Manages interstitial ads for one placement. The per-placement instance is cached in
 * LoadExtraManager, loads are issued through sendEvent to the base loader, and showAd picks a
 * cached ad and hands its display to a ShowAdTask on the TaskExecutor. The showPending flag blocks
 * further showAd calls while a show is in progress. showAd sets it when the ad's unit group has a
 * positive mixed format type, and ShowAdRunnable clears it and removes the loading view held in
 * mAdView. Load results come back through onLoaded and onLoadFailed, which notify the auto-load
 * listener in InterstitialCallbackHolder and may schedule retryRunnable; onReset cancels that
 * retry.
 */
package com.anythink.interstitial.ad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.anythink.basead.callback.AdCallbackManager;
import com.anythink.basead.model.StringPair;
import com.anythink.basead.show.AdTracker;
import com.anythink.basead.ui.BaseAdActivity;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATEventInterface;
import com.anythink.core.api.AdError;
import com.anythink.core.api.BaseAd;
import com.anythink.core.basead.entity.AdRequestParams;
import com.anythink.core.config.AppConfig2;
import com.anythink.core.config.ConfigManager;
import com.anythink.core.common.BaseAdLoader;
import com.anythink.core.common.BaseAdLoader2;
import com.anythink.core.common.LoadConfig;
import com.anythink.core.common.LoadExtraManager;
import com.anythink.core.common.ad.AdOfferInfo;
import com.anythink.core.common.ad.CachedAd;
import com.anythink.core.common.ad.mixed.MixedAd;
import com.anythink.core.common.ad.mixed.MixedAdInfo;
import com.anythink.core.common.ad.mixed.MixedAdSource;
import com.anythink.core.common.ad.mixed.MixedAdWrapper;
import com.anythink.core.common.diagnostic.AdNetworkRegistry;
import com.anythink.core.common.diagnostic.AdSourceStatusDispatcher;
import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.core.common.res.ResourceLoader;
import com.anythink.core.common.res.ResourceRequest;
import com.anythink.core.common.util.AndroidUtils;
import com.anythink.core.common.util.DeviceInfo;
import com.anythink.core.common.util.thread.TaskExecutor;
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import strings.codec.StringDecoder;

public class InterstitialAd extends BaseAdLoader {
    public static final String TAG = "a";


    /**
     * Set by showAd for positive mixed format types and cleared by ShowAdRunnable once the show
     * has been handed off; while true, showAd returns without showing anything. Other classes read
     * it through getLoadingFlag.
     */
    public AtomicBoolean showPending = new AtomicBoolean(false);
    /**
     * Loading view inflated once by showLoadingView and reused on later calls; ShowAdRunnable
     * detaches it from its parent when the show is done.
     */
    public View mAdView;

    public InterstitialAd(Context context, String placementId) {
        super(context, placementId);
    }

    public static AtomicBoolean getLoadingFlag(InterstitialAd interstitialAd) {
        return interstitialAd.showPending;
    }

    public static View getAdView(InterstitialAd interstitialAd) {
        return interstitialAd.mAdView;
    }

    /**
     * Replaces an entry that is missing or belongs to another loader type, so every call with the
     * same placement id shares one instance and its showPending and mAdView state. The context is
     * used only when a new instance has to be created.
     */
    public static InterstitialAd getInstance(Context context, String placementId) {
        BaseAdLoader baseAdLoader = LoadExtraManager.getInstance().getLoader(placementId);
        if (baseAdLoader == null || !(baseAdLoader instanceof InterstitialAd)) {
            baseAdLoader = new InterstitialAd(context, placementId);
            LoadExtraManager.getInstance().putLoader(placementId, baseAdLoader);
        }
        return (InterstitialAd) baseAdLoader;
    }

    public final void showAd(final Activity activity, final String scenario, final ATInterstitialListener listener, final ATEventInterface eventInterface, Map<String, Object> parentLayer) {
        // The lock makes the pending check, the play-count update and the flag set one step for
        // concurrent callers; the display itself runs later on the TaskExecutor, outside the lock.
        synchronized (this) {
            // A previous mixed-format show has not finished, so this call returns without showing
            // or loading anything.
            if (showPending.get()) {
                StringBuilder sb = new StringBuilder(StringDecoder.decode("JxsWUwMfEhAWHhYdBzoXWw"));
                sb.append(placementId);
                sb.append(StringDecoder.decode("WlMaAFMSHwEWEhcKUxodUwcbFlMDARwQFgAAUxwVUxEWGh0UUxcWHxIKFhdd"));
                return;
            }

            final CachedAd cachedAd = getAvailableAd(activity, false, true, parentLayer);
            // With no ad, or an adapter that is not an interstitial adapter, nothing is shown. If
            // isReadyForShow(null) holds, a load with request type 7 starts instead, so a later
            // call can find an ad.
            if (cachedAd == null || !(cachedAd.getAdapter() instanceof CustomInterstitialAdapter)) {
                if (isReadyForShow((ATAdStatusInfo) null)) {
                    sendEvent(InitManager.getInstance().getCurrentContext(), 7, (AdNetworkRegistry) null, (AdSourceStatusDispatcher) null, parentLayer);
                }
                return;
            }

            onAdStatusChanged(cachedAd);

            cancelTimer();

            // The show is counted before display starts, so the count rises even if the show later
            // fails.
            cachedAd.setPlayCount(cachedAd.getPlayCount() + 1);
            int mixedFormatAdType = cachedAd.getAdapter().getUnitGroupInfo().getMixedFormatAdType();
            // Only a positive type sets the flag, so 0 or a negative type leaves later showAd
            // calls unblocked.
            if (mixedFormatAdType > 0) {
                showPending.set(true);
            }
            TaskExecutor.getInstance().execute(new ShowAdTask(this, cachedAd, activity, scenario, parentLayer, mixedFormatAdType, eventInterface, listener));
        }
    }

    public static void showLoadingView(InterstitialAd interstitialAd, Activity activity) {
        interstitialAd.showLoadingView(activity);
    }

    // Covers the activity with a full-screen view showing the app icon and name while the ad is prepared
    private void showLoadingView(Activity activity) {
        // Without an activity there is no window to attach to, so the method returns before
        // reading config or touching mAdView.
        if (activity == null) {
            return;
        }

        AppConfig2 appConfig = ConfigManager.getInstance(appContext).getAppConfig(InitManager.getInstance().getAppId());
        final String adChoiceIconUrl = appConfig.getIconUrl();
        String appName = appConfig.getAppName();

        // Inflated with the application context and no parent, once per instance; later calls
        // rebind the same view's touch listener, icon and title.
        if (mAdView == null) {
            mAdView = LayoutInflater.from(activity.getApplicationContext()).inflate(AndroidUtils.getResourceId(activity, StringDecoder.decode("Gh0HFgEABxoHGhIfLB8cEhcaHRQsHxIKHAYH"), StringDecoder.decode("HxIKHAYH")), null);
        }
        mAdView.setOnTouchListener(new CloseTouchListener(this));
        ImageView iconImage = mAdView.findViewById(AndroidUtils.getResourceId(activity, StringDecoder.decode("Gh0HFgEABxoHGhIfLBoFLB8cEhcaHRQ"), StringDecoder.decode("Ghc")));
        TextView splashTitleTV = mAdView.findViewById(AndroidUtils.getResourceId(activity, StringDecoder.decode("Gh0HFgEABxoHGhIfLAcFLB8cEhcaHRQ"), StringDecoder.decode("Ghc")));

        // The icon is held between 30dp and 90dp, and CENTER_INSIDE keeps its aspect ratio within
        // those bounds.
        int iconMinSize = AndroidUtils.dpToPx(activity, 30.0F);
        iconImage.setMinimumWidth(iconMinSize);
        iconImage.setMinimumHeight(iconMinSize);

        int iconMaxSize = AndroidUtils.dpToPx(activity, 90.0F);
        iconImage.setMaxWidth(iconMaxSize);
        iconImage.setMaxHeight(iconMaxSize);
        iconImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        final int defaultIconResId = AndroidUtils.getResourceId(activity, StringDecoder.decode("Gh0HFgEABxoHGhIfLB8cEhcaHRQsFxYVEgYfBw"), StringDecoder.decode("FwESBBIRHxY"));
        // A null or empty icon URL shows the default drawable at once; any other URL is fetched
        // asynchronously.
        if (TextUtils.isEmpty(adChoiceIconUrl)) {
            iconImage.setImageResource(defaultIconResId);
        } else {
            // The weak reference stops the pending download from keeping the view, and through it
            // the activity, alive; both callbacks skip the update once it has been collected.
            final WeakReference reference = new WeakReference<ImageView>(iconImage);
            ResourceLoader.getInstance(activity.getApplicationContext()).load(new ResourceRequest(3, adChoiceIconUrl), new ResourceLoader.LoadCallback() {
                @Override
                public final void onSuccess(String url, Bitmap bitmap) {

                    ImageView imageView = (ImageView) reference.get();
                    // The bitmap is applied only when the callback is for the URL requested here.
                    if (TextUtils.equals(adChoiceIconUrl, url) && imageView != null) {
                        imageView.setImageBitmap(bitmap);
                    }
                }

                @Override
                public final void onFail(String url, String errorMsg) {
                    Log.e(TAG, StringDecoder.decode("HxwSF0lTGh4SFBZTHxwSF1MVEhofSQ").concat(String.valueOf(errorMsg)));
                    ImageView imageView = (ImageView) reference.get();
                    // On failure the default drawable is used, under the same URL and liveness
                    // checks as on success.
                    if (TextUtils.equals(adChoiceIconUrl, url) && imageView != null) {
                        imageView.setImageResource(defaultIconResId);
                    }
                }
            });
        }

        // Without an app name in the config, the title falls back to a string resource.
        if (!TextUtils.isEmpty(appName)) {
            splashTitleTV.setText(appName);
        } else {
            splashTitleTV.setText(AndroidUtils.getResourceId(activity, StringDecoder.decode("Gh0HFgEABxoHGhIfLAcWCwcsHxwSFxodFCwXFhUSBh8H"), StringDecoder.decode("AAcBGh0U")));
        }

        // A view can have only one parent, so it is detached from any earlier window before being
        // added again; adding it while still attached would throw IllegalStateException.
        if (mAdView != null && mAdView.getParent() != null) {
            ((ViewGroup) mAdView.getParent()).removeView(mAdView);
        }
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Adding to the decor view with MATCH_PARENT covers the whole window, including the
        // activity's own content.
        ViewGroup container = (ViewGroup) activity.getWindow().getDecorView();
        container.addView(mAdView, param);
    }

    public static void startAdActivityFor(InterstitialAd interstitialAd, Activity activity, InterstitialListenerProxy listenerProxy, BaseAd baseAd, AdOfferInfo offer, String scenario) {
        interstitialAd.startAdActivity(activity, listenerProxy, baseAd, offer, scenario);
    }

    // Shows an ad without a mixed format adapter through the SDK's own ad activity
    private void startAdActivity(Activity activity, final InterstitialListenerProxy listenerProxy, BaseAd baseAd, AdOfferInfo offer, String scenario) {
        // Only MixedAd base ads can be shown here; the instanceof test also rejects null.
        if (baseAd != null && baseAd instanceof MixedAd) {
            MixedAdWrapper adWrapper = new MixedAdWrapper((MixedAd) baseAd);
            MixedAdInfo adInfo = new MixedAdInfo((MixedAdSource) baseAd, offer, Integer.parseInt(StringDecoder.decode("QA")));
            // The same requestId keys the callback registration, the AdTracker entry and
            // params.requestId, which links events from BaseAdActivity back to this listener.
            final String requestId = BaseAdLoader.buildKey(adInfo);
            AdCallbackManager.getInstance().register(requestId, new AdCallbackManager.AdEventListener() {
                @Override
                public final void onAdShow() {
                    if (listenerProxy != null) {
                        listenerProxy.onInterstitialAdShow();
                    }
                }

                @Override
                public final void onVideoStart() {
                    if (listenerProxy != null) {
                        listenerProxy.onInterstitialAdVideoStart();
                    }
                }

                @Override
                public final void onVideoEnd() {
                    if (listenerProxy != null) {
                        listenerProxy.onInterstitialAdVideoEnd();
                    }
                }

                @Override
                public final void onAdClose() {
                    // The registration is dropped on close only; the other events leave it in
                    // place so later events still arrive.
                    AdCallbackManager.getInstance().unregister(requestId);
                    if (listenerProxy != null) {
                        listenerProxy.onInterstitialAdClose();
                    }
                }

                @Override
                public final void onVideoError(StringPair error) {
                    if (listenerProxy != null) {
                        listenerProxy.onInterstitialAdVideoError(error.getFirst(), error.getSecond());
                    }
                }

                @Override
                public final void onAdClick(int clickType) {
                    if (listenerProxy != null) {
                        listenerProxy.onInterstitialAdClicked();
                    }
                }

                // Deeplink and reward events are accepted but not forwarded for interstitials.
                @Override
                public final void onDeeplinkCallback(boolean success) {
                }

                @Override
                public final void onRewarded() {
                }
            });
            AdTracker.getInstance().putAd(requestId, baseAd);
            AdRequestParams params = new AdRequestParams();
            params.adContent = adWrapper;
            params.requestId = requestId;
            params.format = 3;
            params.adInfo = adInfo;
            // The orientation is captured from the activity at launch time.
            params.orientation = DeviceInfo.getOrientation(activity);
            params.scenario = scenario;
            BaseAdActivity.start(activity, params);
            return;
        }
        // Any other ad type is logged, and the listener gets a video error with an empty code.
        Log.e(StringDecoder.decode("Eh0KBxsaHRg"), StringDecoder.decode("ABscBCcbGgEXIxIBBwo9EgcaBRYgAx8SABtTFRIaH18yFzASEBsWUwEWBwYBHVMaHx8WFBIfUwcKAxZTEhc8ERkWEAc"));
        if (listenerProxy != null) {
            listenerProxy.onInterstitialAdVideoError("", StringDecoder.decode("ABscBCcbGgEXIxIBBwo9EgcaBRY6HQcWAQAHGgcaEh9TFRIaH18yFzASEBsWUwEWBwYBHVMaHx8WFBIfUwcKAxZTEhc8ERkWEAc"));
        }
    }


    /**
     * Scheduled by onLoadFailed and removed by onReset. When it runs and isReadyInternal holds, it
     * starts a load with request type 4 and no extras.
     */
    public Runnable retryRunnable = new Runnable() {
        @Override
        public final void run() {

            if (!isReadyInternal()) {
                return;
            }
            sendEvent(InitManager.getInstance().getCurrentContext(), 4, (AdNetworkRegistry) null, (AdSourceStatusDispatcher) null, (Map<String, Object>) null);
        }
    };

    /**
     * Every load made by this class goes through here, with the request type saved in adLoadType.
     */
    public final void sendEvent(Context context, int requestType, AdNetworkRegistry adNetworkRegistry, AdSourceStatusDispatcher adSource, Map<String, Object> parentLayer) {

        // createLoader later reads adLoadType back from this request to set the new
        // InterstitialLoader's status. The load itself runs with appContext, while the passed
        // context travels inside the request.
        AdRequestInfo adRequestInfo = new AdRequestInfo();
        adRequestInfo.setContext(context);
        adRequestInfo.adLoadType = requestType;
        adRequestInfo.bidListener = adSource;
        adRequestInfo.extras = parentLayer;
        super.load(this.appContext, StringDecoder.decode("QA"), this.placementId, adRequestInfo, adNetworkRegistry);
    }

    /**
     * Static form of the createLoader override; both give the new loader the request's load type
     * as its status.
     */
    public static BaseAdLoader2 createLoader(AdRequestInfo adRequestInfo) {
        BaseAdLoader2 interstitialLoader = new InterstitialLoader(adRequestInfo.getContext());
        interstitialLoader.setStatus(adRequestInfo.adLoadType);
        return interstitialLoader;
    }

    @Override
    public final BaseAdLoader2 createLoader(LoadConfig adRequestInfo) {

        // Assumes the config was built by sendEvent; any other LoadConfig type would throw
        // ClassCastException.
        AdRequestInfo adRequestInfo2 = (AdRequestInfo) adRequestInfo;
        InterstitialLoader interstitialLoader = new InterstitialLoader(adRequestInfo2.getContext());
        interstitialLoader.setStatus(adRequestInfo2.adLoadType);
        return interstitialLoader;
    }

    @Override
    public final boolean isReadyInternal() {
        return LoadExtraManager.getInstance().isAdReady(placementId);
    }

    @Override
    public final ATAdStatusInfo getAdStatusInfo(Context context, Map parentLayer) {
        ATAdStatusInfo atAdStatusInfo = super.getAdStatusInfo(context, parentLayer);
        // Reading the status can also start a load with request type 5 when the last request is
        // not fresh and the status reports an ad ready to show. The caller gets the status
        // computed before that load.
        if (!isRequestFresh() && isReadyForShow(atAdStatusInfo)) {
            sendEvent(context, 5, (AdNetworkRegistry) null, (AdSourceStatusDispatcher) null, parentLayer);
        }
        return atAdStatusInfo;
    }

    // Retries after 2^errorType seconds
    private void scheduleRetry() {
        // For example, errorType 3 gives 2^3 = 8, and 8 * 1000 = 8000 ms.
        InitManager.getInstance().runDelayed(this.retryRunnable, ((long) Math.pow(2.0d, (double) this.errorType)) * 1000);
    }

    @Override
    public final void onReset() {

        // Cancels a queued retry so it cannot start a load after the reset.
        InitManager.getInstance().removeTask(retryRunnable);
    }

    @Override
    public final void onLoadFailed(AdError adError) {
        super.onLoadFailed(adError);
        if (isReadyInternal()) {

            // This uses the same delay formula as scheduleRetry. The retry and the auto-load
            // failure callback happen only when isReadyInternal holds; otherwise the failure
            // reaches only the base class.
            InitManager.getInstance().runDelayed(this.retryRunnable, ((long) Math.pow(2.0d, (double) this.errorType)) * 1000);
            ATInterstitialAutoLoadListener autoLoadListener = InterstitialCallbackHolder.getInstance().autoLoadListener;
            if (autoLoadListener != null) {
                autoLoadListener.onInterstitialAutoLoadFail(this.placementId, adError);
            }
        }
    }

    @Override
    public final void onLoaded() {
        super.onLoaded();
        // The auto-loaded callback fires under the same readiness condition, and only if a
        // listener is registered in the shared holder.
        if (isReadyInternal()) {
            ATInterstitialAutoLoadListener autoLoadListener = InterstitialCallbackHolder.getInstance().autoLoadListener;
            if (autoLoadListener != null) {
                autoLoadListener.onInterstitialAutoLoaded(this.placementId);
            }
        }
    }

}
