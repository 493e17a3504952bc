/*
 * Loads and shows splash ads for one unit id on top of the generic BaseAdLoader, with one shared
 * instance per unit id kept in LoadExtraManager. A load starts in the public a(Context, ...)
 * method, which packs its arguments into a g_2 config for load(). createLoader then builds an e_2
 * per request, while tryLoad may place the request in a d_2 held in field a, whose CachedAd
 * getAvailableAd serves before the base class. The show method a(Activity, ...) takes an available
 * ad and raises its play count. It does tracking on a TaskExecutor thread, then does the view work
 * on the main thread, either through the adapter's internalShow or by wrapping a native BaseAd in
 * a ThirdPartySplashAdView.
 */
package com.anythink.splashad.a;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.basead.show.i_2;
import com.anythink.basead.ui.ThirdPartySplashAdView;
import com.anythink.core.api.ATEventInterface;
import com.anythink.core.api.ATMediationRequestInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.BaseAd;
import com.anythink.core.api.ErrorCode;
import com.anythink.core.api.IExHandler;
import com.anythink.core.common.BaseAdLoader;
import com.anythink.core.common.BaseAdLoader2;
import com.anythink.core.common.LoadConfig;
import com.anythink.core.common.LoadExtraManager;
import com.anythink.core.common.ad.AdOfferInfo;
import com.anythink.core.common.ad.CachedAd;
import com.anythink.core.common.diagnostic.AdNetworkRegistry;
import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.core.common.diagnostic.l;
import com.anythink.core.common.report.StatReporter;
import com.anythink.core.common.util.thread.TaskExecutor;
import com.anythink.core.common.util.s;
import com.anythink.splashad.api.ATSplashSkipAdListener;
import com.anythink.splashad.api.ATSplashSkipInfo;
import com.anythink.splashad.unitgroup.api.CustomSplashAdapter;

import java.util.Map;

import strings.codec.StringDecoder;

public class c_2 extends BaseAdLoader<LoadConfig> {

    /**
     * Set by tryLoad and the private a(...) only when the registry is a b_2, and cleared by e.
     * isReadyInternal, supportsBidding and getAvailableAd check it before falling back to the base
     * class.
     */
    public d_2 a;

    public c_2(Context context, String unitId) {
        super(context, unitId);
    }

    @Override
    public final BaseAdLoader2 createLoader(LoadConfig loadConfig) {
        // The cast assumes the config was built as a g_2 by the load method; any other LoadConfig
        // throws ClassCastException. Its h holds adFrom and d holds loadType, which the e_2
        // receives as T and through a(int).
        g_2 stringProvider = (g_2) loadConfig;
        e_2 splashLoader = new e_2(stringProvider.a());
        splashLoader.T = stringProvider.h;
        splashLoader.a(stringProvider.d);
        return splashLoader;
    }

    @Override
    public final boolean tryLoad(String requestId, String payload, LoadConfig loadConfig, AdNetworkRegistry deviceExtraData) {
        g_2 stringProvider = (g_2) loadConfig;
        // With no registry or a non-b_2 registry this returns false and leaves field a unchanged.
        // Otherwise a fresh d_2 replaces any previous one and receives the config's context, b, c
        // and h along with the ids and payload.
        if (deviceExtraData == null || !(deviceExtraData instanceof b_2)) {
            return false;
        }
        a = new d_2(appContext);
        a.a(stringProvider.a(), requestId, payload, stringProvider.b, stringProvider.c, (b_2) deviceExtraData, stringProvider.h);
        return true;
    }

    /**
     * Same steps as tryLoad, but takes a config already typed as g_2.
     */
    private boolean a(String requestId, String payload, g_2 stringProvider, AdNetworkRegistry deviceExtraData) {
        if (deviceExtraData == null || !(deviceExtraData instanceof b_2)) {
            return false;
        }
        a = new d_2(appContext);
        a.a(stringProvider.a(), requestId, payload, stringProvider.b, stringProvider.c, (b_2) deviceExtraData, stringProvider.h);
        return true;
    }

    // Drops the pending request for the id and reports it with an error.
    private void e(String requestId) {

        // Snapshot of field a, because the block below sets the field to null.
        d_2 currentCampaignData = a;
        String errorDesc = StringDecoder.decode("IAMfEgAbUzUWBxAbMhdTJxoeFhwGB10");
        String errorCode = StringDecoder.decode("QUNDQg");
        String wValue = StringDecoder.decode("Qw");
        String zValue = StringDecoder.decode("Rw");
        // An error is reported for the held d_2 using its f and e fields, and then its b and the
        // field itself are cleared, so isReadyInternal returns false afterwards.
        if (currentCampaignData != null) {
            AdOfferInfo offerInfo = new AdOfferInfo();
            offerInfo.setPlacementId(currentCampaignData.f);
            offerInfo.setRequestId(currentCampaignData.e);
            offerInfo.setFormat(zValue);
            offerInfo.setAdSourceId(wValue);
            offerInfo.a(true);
            StatReporter.reportAdError(offerInfo, ErrorCode.getErrorCode(errorCode, "", errorDesc));

            a.b = null;
            a = null;
        }

        // An empty request id skips loader cleanup entirely. Otherwise the loader is removed from
        // the map, and an e_2 gets j(). An error report built from the placement id is sent only
        // when no loader was registered; a non-e_2 loader is removed silently.
        if (!TextUtils.isEmpty(requestId)) {
            BaseAdLoader2 splashLoader = loaders.get(requestId);
            loaders.remove(requestId);
            if (splashLoader != null) {
                if (splashLoader instanceof e_2) {
                    ((e_2) splashLoader).j();
                }
            } else {
                AdOfferInfo offerInfo = new AdOfferInfo();
                offerInfo.setPlacementId(placementId);
                offerInfo.setRequestId(requestId);
                offerInfo.setFormat(zValue);
                offerInfo.setAdSourceId(wValue);
                offerInfo.a(true);
                StatReporter.reportAdError(offerInfo, ErrorCode.getErrorCode(errorCode, "", errorDesc));
            }
        }
    }

    @Override
    public final boolean isReadyInternal() {
        // Readiness depends only on the held d_2; with none, the base class is not asked and the
        // result is false.
        return a != null && a.a();
    }

    @Override
    public final boolean supportsBidding() {
        // While a d_2 is held, its e field decides the answer: any non-empty value means true, an
        // empty or null one means false.
        if (a != null) {
            return !TextUtils.isEmpty(a.e);
        }
        return super.supportsBidding();
    }

    @Override
    public final void preloadAd(String requestId, AdNetworkRegistry deviceExtraData) {
        if (deviceExtraData != null && deviceExtraData instanceof b_2) {
            ((b_2) deviceExtraData).setRequestId(requestId);
        }
    }

    /**
     * Static twin of createLoader, building the same e_2 from a g_2.
     */
    public static BaseAdLoader2 a(g_2 stringProvider) {
        e_2 splashLoader = new e_2(stringProvider.a());
        splashLoader.T = stringProvider.h;
        splashLoader.a(stringProvider.d);
        return splashLoader;
    }

    @Override
    public final CachedAd getAvailableAd(Context context, boolean isReport, boolean isInternalShow, Map localMap) {
        CachedAd chachedAd = null;
        // The held ad is served only while its play count is 0 or less. Because the show method
        // raises the count to 1 before use, a second call falls through to super.getAvailableAd.
        if (a != null && a.d != null && a.d.getPlayCount() <= 0) {
            chachedAd = a.d;
        }
        if (chachedAd != null) {
            AdOfferInfo offerInfo = chachedAd.getAdapter().getTrackingInfo();
            if (isReport) {
                // Reporting happens only when isReport is true, and the flag before the last
                // argument is true exactly when the tracking info's q equals 3.
                StatReporter.reportAdAsync(offerInfo, true, -1, 0, offerInfo.x(), offerInfo.H(), offerInfo.u, "", offerInfo.getRequestId(), offerInfo.q == 3, "");
            }
            return chachedAd;
        }
        return super.getAvailableAd(context, isReport, isInternalShow, localMap);
    }

    /**
     * Reuses the registered loader for this unit id. If the entry is missing or is not a c_2, a
     * new c_2 replaces it in LoadExtraManager.
     */
    public static c_2 a(Context context, String unitId) {
        BaseAdLoader baseAdLoader = LoadExtraManager.getInstance().getLoader(unitId);
        if (baseAdLoader == null || !(baseAdLoader instanceof c_2)) {
            baseAdLoader = new c_2(context, unitId);
            LoadExtraManager.getInstance().putLoader(unitId, baseAdLoader);
        }
        return (c_2) baseAdLoader;
    }

    /**
     * Copies every argument into a new g_2 so that createLoader and tryLoad can read them back
     * later, then starts the base load with a fixed decoded format value.
     */
    public final void a(Context context, ATMediationRequestInfo requestInfo, String placementId, b_2 deviceExtraData, int adFrom, int loadType, com.anythink.core.common.b.b_2 ilRSCListener, Map<String, Object> rDArgs) {
        g_2 stringProvider = new g_2();
        stringProvider.a(context);
        stringProvider.b = requestInfo;
        stringProvider.c = placementId;
        stringProvider.h = adFrom;
        stringProvider.d = loadType;
        stringProvider.e = ilRSCListener;
        stringProvider.g = rDArgs;
        super.load(appContext, StringDecoder.decode("Rw"), placementId, stringProvider, deviceExtraData);
    }

    public final void a(final Activity activity, final ViewGroup container, final a_2 splashAdListener, final ATEventInterface adEventListener, final ATSplashSkipInfo splashSkipInfo, final String scene, final Map<String, Object> extraMap) {
        // Locking on the loader keeps concurrent show calls from taking the same cached ad before
        // its play count is raised.
        synchronized (this) {
            // isReport is false here, so fetching the ad sends no report; tracking is done later
            // in the worker task.
            final CachedAd cachedAd = getAvailableAd(activity, false, true, extraMap);
            if (cachedAd == null) {
                Log.e(StringDecoder.decode("Eh0KBxsaHRg"), StringDecoder.decode("IAMfEgAbUz0cUzASEBsWXQ"));
                return;
            }
            // Ads whose adapter is not a CustomSplashAdapter are skipped without any callback or
            // log.
            if (cachedAd != null && (cachedAd.getAdapter() instanceof CustomSplashAdapter)) {

                onAdStatusChanged(cachedAd);

                cancelTimer();

                // Increase the show count of the cached ad.
                cachedAd.setPlayCount(cachedAd.getPlayCount() + 1);
                // Drops the held reference once shown, so the d_2 no longer offers this ad.
                if (a != null && a.d == cachedAd) {
                    a.d = null;
                }
                // Tracking and bookkeeping run off the caller's thread; view work is posted back
                // to the main thread further down.
                TaskExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public final void run() {
                        final CustomSplashAdapter adapter = (CustomSplashAdapter) cachedAd.getAdapter();
                        if (activity != null) {
                            adapter.refreshActivityContext(activity);
                        }

                        final AdOfferInfo adOfferInfo = cachedAd.getAdapter().getTrackingInfo();

                        final long showTime = System.currentTimeMillis();

                        // The unit id, scene and a value computed from request id, x() and
                        // showTime are written into the tracking info before it is handed to s.a.
                        // The extra map is merged last.
                        if (adOfferInfo != null) {
                            adOfferInfo.v = c_2.this.unitId;
                            adOfferInfo.C = scene;
                            adOfferInfo.h(com.anythink.core.common.k.g_2.a(adOfferInfo.getRequestId(), adOfferInfo.x(), showTime));
                            s.a(c_2.this.appContext, adOfferInfo);

                            s.a(extraMap, adOfferInfo);
                        }

                        com.anythink.core.common.a_2.a().a(c_2.this.appContext, cachedAd);

                        // Records event 13 with the same showTime used for the tracking value
                        // above.
                        com.anythink.core.common.j.a_2.a(c_2.this.appContext).a(13, adOfferInfo, adapter.getUnitGroupInfo(), showTime);

                        // Listeners, skip handling and views are set up on the main thread.
                        InitManager.getInstance().runOnMain(new Runnable() {
                            @Override
                            public void run() {


                                final IExHandler exHandler = InitManager.getInstance().loadExHandler();
                                if (exHandler != null) {
                                    adapter.setAdDownloadListener(exHandler.createDownloadListener(adapter, null, adEventListener));
                                }

                                final ATSplashSkipInfo splashSkipInfoWrapper = splashSkipInfo;
                                // A custom skip view is used only when skip info is given and
                                // allows it. The adapter receives the info only if it also
                                // supports it.
                                final boolean useCustomSkipView = (splashSkipInfoWrapper != null &&
                                        splashSkipInfoWrapper.canUseCustomSkipView()) ? true : false;

                                boolean isSupportCustomSkipView = adapter.isSupportCustomSkipView();
                                if (useCustomSkipView && isSupportCustomSkipView) {
                                    adapter.setSplashSkipInfo(splashSkipInfoWrapper);
                                }

                                f_2 splashAdListenerWrapper = new f_2(adapter, splashAdListener);
                                // Mixed format type 0 means this loader renders the adapter's
                                // BaseAd itself; any other type lets the adapter show on its own.
                                if (adapter.getMixedFormatAdType() == 0) {
                                    a(activity, container, splashAdListenerWrapper, useCustomSkipView, cachedAd.getBaseAd(), adOfferInfo);
                                } else {
                                    adapter.internalShow(activity, container, splashAdListenerWrapper);
                                }
                                // The skip listener learns whether the adapter supports the custom
                                // view. Only when it does, a click on the skip view dismisses
                                // through the wrapper. When custom skip was requested but is
                                // unsupported, no click handler is set.
                                if (useCustomSkipView) {
                                    ATSplashSkipAdListener skipAdListener =
                                            splashSkipInfoWrapper.getATSplashSkipAdListener();
                                    if (skipAdListener != null) {
                                        skipAdListener.isSupportCustomSkipView(isSupportCustomSkipView);
                                    }
                                    if (isSupportCustomSkipView) {
                                        splashSkipInfoWrapper.getSkipView().setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                splashAdListenerWrapper.onSplashAdDismiss();
                                            }
                                        });
                                    }
                                } else {
                                    // Skip info was supplied but cannot be used, so only a log
                                    // entry is written.
                                    if (splashSkipInfo != null) {
                                        Log.e(StringDecoder.decode("Eh0KBxsaHRg"), StringDecoder.decode("JxsaAFMyFyAcBgEQFlMXHBYAVAdTAAYDAxwBB1NUMAYABxweUyAYGgMlGhYEVFMcAVNUIBgaAyUaFgRUUxoAUx0GHx9d"));
                                    }
                                }
                            }
                        });
                    }
                });
            }
        }
    }

    private void a(final Activity activity, final ViewGroup container, final f_2 splashAdListener, final boolean useCustomSkip, BaseAd baseAd, final com.anythink.core.common.e.e_2 offerInfo) {
        // When the BaseAd is not the expected native type, the wrapper gets a(99), then a show
        // failure and then a dismiss, in that order, and nothing is added to the container.
        if (baseAd == null || !(baseAd instanceof com.anythink.core.common.e.a.e_2)) {
            Log.e(StringDecoder.decode("Eh0KBxsaHRg"), StringDecoder.decode("ABscBCcbGgEXIxIBBwo9EgcaBRYgAx8SABtTFRIaH18yFzASEBsWUwEWBwYBHVMaHx8WFBIfUwcKAxZTEhc8ERkWEAc"));
            if (splashAdListener != null) {
                splashAdListener.a(99);
                splashAdListener.onSplashAdShowFail(ErrorCode.getErrorCode(StringDecoder.decode("R0NDRQ"), "", StringDecoder.decode("ABscBCcbGgEXIxIBBwo9EgcaBRYgAx8SABtTFRIaH18yFzASEBsWUwEWBwYBHVMaHx8WFBIfUwcKAxZTEhc8ERkWEAc")));
                splashAdListener.onSplashAdDismiss();
            }
            return;
        }
        // One-element array so the anonymous listener can change it. onSplashAdShow fires once
        // even if the impression callback repeats.
        final boolean[] isImpression = {false};
        com.anythink.core.common.e.a.b_2 nativeAdContent = new com.anythink.core.common.e.a.b_2((com.anythink.core.common.e.a.e_2) baseAd);
        com.anythink.core.common.e.a.c_2 nativeAdInfo = new com.anythink.core.common.e.a.c_2((com.anythink.core.common.e.a.a_2) baseAd, offerInfo, Integer.parseInt(StringDecoder.decode("Rw")));
        // The same key registers the BaseAd with i_2 below and is passed to the view, tying the
        // two together.
        final String adKey = buildKey(nativeAdInfo);
        baseAd.setNativeEventListener(new l() {
            @Override
            public void onAdImpressed() {
                if (isImpression[0]) {
                    return;
                }
                isImpression[0] = true;
                splashAdListener.onSplashAdShow();
            }

            @Override
            public void onAdDislikeButtonClick() {

            }

            @Override
            public void onDeeplinkCallback(boolean isSuccess) {
                splashAdListener.onDeeplinkCallback(isSuccess);
            }

            @Override
            public void onDownloadConfirmCallback(Context context, View view, ATNetworkConfirmInfo networkConfirmInfo) {
                splashAdListener.onDownloadConfirm(context, networkConfirmInfo);
            }

            @Override
            public void onAdVideoStart() {

            }

            @Override
            public void onAdVideoProgress(int progress) {

            }

            @Override
            public void onAdVideoEnd() {

            }

            @Override
            public void onAdClicked(View clickView) {
                splashAdListener.onSplashAdClicked();
            }
        });


        // Registration happens before the view is built, so the view can find the ad under adKey.
        i_2.a().a(adKey, baseAd);

        // Uses the activity's application context when an activity is given, else this loader's
        // appContext. The callback ends the splash through the wrapper's dismiss.
        ThirdPartySplashAdView mThirdPartySplashAdView = new ThirdPartySplashAdView(activity != null ? activity.getApplicationContext() : appContext, nativeAdInfo, nativeAdContent,
                new c_2.a() {
                    @Override
                    public final void a() {
                        splashAdListener.onSplashAdDismiss();
                    }
                },
                adKey);
        // When a custom skip view is in use, the view's own countdown is turned off.
        mThirdPartySplashAdView.setDontCountDown(useCustomSkip);
        ViewGroup adContentView;
        // If the ad supplies its own container, the splash view goes inside it and that container
        // is what gets added; otherwise the splash view is added directly.
        if (baseAd.getCustomAdContainer() != null) {
            adContentView = baseAd.getCustomAdContainer();
            adContentView.addView(mThirdPartySplashAdView);
        } else {
            adContentView = mThirdPartySplashAdView;
        }

        // Click registration is done on the host container before the ad content is added to it.
        mThirdPartySplashAdView.registerNativeClickListener(container);
        container.addView(adContentView);

    }

    /**
     * Single-method callback that the splash view invokes to end the splash; here it maps to
     * onSplashAdDismiss.
     */
    public interface a {
        void a();
    }

}
