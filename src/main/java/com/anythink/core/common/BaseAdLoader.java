/*
 * Loads ads for one placement and answers whether a cached ad can be shown. The work starts in
 * load(), which hands it to a background LoadRunnable. The private doLoad pipeline checks the
 * placement-wide gates, filters each source, and moves sources that already have a cached ad or a
 * live bid into the available list. It then ranks that list by price and weight and starts a
 * per-unit BaseAdLoader2 from the subclass's createLoader, stored in loaders under the caller id.
 * Results fan out through loadListener: each registered listener is called once and dropped, then
 * the onLoaded or onLoadFailed hook runs. The read side (getAvailableAd, getAdStatusInfo,
 * getAllAdInfo) goes through isBlocked before touching AdCacheManager.
 */
package com.anythink.core.common;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.anythink.core.cap.FrequencyManager;
import com.anythink.core.cap.ShowCountCache;
import com.anythink.core.cap.TimeCapManager;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.AdError;
import com.anythink.core.api.BaseAd;
import com.anythink.core.api.ErrorCode;
import com.anythink.core.bid.BidCache;
import com.anythink.core.config.AdResponse;
import com.anythink.core.config.PlacementStrategyManager;
import com.anythink.core.common.diagnostic.AdInfoConverter;
import com.anythink.core.common.diagnostic.AdNetworkRegistry;
import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.core.common.ad.AdBid2;
import com.anythink.core.common.ad.AdKeyInfo;
import com.anythink.core.common.ad.AdMeta;
import com.anythink.core.common.ad.AdOfferInfo;
import com.anythink.core.common.ad.AdRevenueInfo;
import com.anythink.core.common.ad.AdSourceInfo;
import com.anythink.core.common.ad.AdStats;
import com.anythink.core.common.ad.BidOffer;
import com.anythink.core.common.ad.CachedAd;
import com.anythink.core.common.report.EventDispatcher;
import com.anythink.core.common.report.StatReporter;
import com.anythink.core.common.util.AdEventLogger;
import com.anythink.core.common.util.AdInfoHelper;
import com.anythink.core.common.util.AdUtils;
import com.anythink.core.common.k.b.TaskExecutor;
import com.anythink.core.common.l.g_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import strings.codec.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * T is the load configuration that flows through load, doLoad and createLoader. Subclasses must
 * supply createLoader and may override the empty hooks at the end of the class.
 */
public abstract class BaseAdLoader<T extends LoadConfig> {
    /**
     * Cleared by failLoad and again right after the per-unit loader starts; isBusy reads it to
     * report an ongoing load.
     */
    public boolean loading;
    /**
     * Created by startTimer; cancelTimer cancels it and sets it back to null on the main thread.
     */
    public TimeoutTimer timer;
    /**
     * Set to the current time by updateLoadState when the traffic group matches; isExpired
     * measures the cache window from here.
     */
    public long loadTime;
    /**
     * Written here only through setCacheDuration. While it is 0, isExpired holds as soon as any
     * time has passed since loadTime.
     */
    public long cacheDuration;
    /**
     * Guards recordRequestTime so requestTime is stamped once until updateLoadState or
     * resetTimeRecorded clears it.
     */
    public boolean timeRecorded;
    /**
     * Zero after a reset, and isRequestFresh compares against it with a 2000 ms window.
     */
    public long requestTime;
    /**
     * Created lazily by addListener and always accessed under lock. Entries are removed as soon as
     * they are notified, so each listener hears only one outcome.
     */
    public List<AdNetworkRegistry> listeners;
    public final String className;
    /**
     * Set to 1 by updateLoadState on a matching traffic group and back to 0 on a mismatch or once
     * a cached ad is shown; isReadyForShow reads it.
     */
    public int state;
    /**
     * Empty until doLoad records the caller. isBusy and hasUnitId use it to pick the current
     * per-unit loader.
     */
    public String unitId;
    public boolean loaded;
    public int errorType;
    /**
     * Monitor that serialises every read and write of listeners across threads.
     */
    public Object lock;
    /**
     * Single entry point for load outcomes. It notifies and clears the registered listeners, then
     * runs the subclass hook.
     */
    public AdNetworkRegistry loadListener;
    /**
     * Source of randomness for the weighted shuffle of equal-price sources in rankAdSources.
     */
    public Random random;
    public double bidPrice;
    public String cacheKey;
    public Context appContext;
    public String placementId;
    /**
     * Per-unit loaders keyed by caller id. ConcurrentHashMap rejects null keys, which is why
     * lookups here guard against empty ids first.
     */
    public ConcurrentHashMap<String, BaseAdLoader2> loaders;

    /**
     * Keeps the application context rather than the caller's context, so the loader does not hold
     * on to an activity.
     */
    public BaseAdLoader(Context context, String placementId) {
        className = getClass().getSimpleName();
        state = 0;
        unitId = "";
        loaded = false;
        errorType = 1;
        lock = new Object();
        // On failure, recordRequestTime runs first and stamps requestTime only if it is not
        // already set. Listeners are then notified under lock, and onLoadFailed runs after the
        // lock is released.
        this.loadListener = new AdNetworkRegistry() {
            @Override
            public final void onAdLoadFail(AdError errorMsg) {
                recordRequestTime();
                synchronized (lock) {
                    if (listeners != null) {
                        for (Iterator<AdNetworkRegistry> iterator = listeners.iterator(); iterator.hasNext(); ) {
                            AdNetworkRegistry lis = iterator.next();
                            if (lis != null) {
                                lis.onAdLoadFail(errorMsg);
                                // Removing through the iterator is the only way to drop the
                                // current entry mid-loop without a
                                // ConcurrentModificationException. Null entries are skipped and
                                // stay in the list.
                                iterator.remove();
                            }
                        }
                    }
                }
                // Runs outside the synchronized block, so a subclass hook that calls addListener
                // cannot deadlock on lock.
                onLoadFailed(errorMsg);
            }

            @Override
            public final void onAdLoaded() {
                // Success takes the same path as failure but leaves requestTime alone, so only
                // failures stamp it.
                synchronized (lock) {
                    if (listeners != null) {
                        for (Iterator<AdNetworkRegistry> iterator = listeners.iterator(); iterator.hasNext(); ) {
                            AdNetworkRegistry lis = iterator.next();
                            if (lis != null) {
                                lis.onAdLoaded();
                                iterator.remove();
                            }
                        }
                    }
                }
                // Subclass hook, called after every listener has been notified and removed.
                onLoaded();
            }
        };
        random = new Random();
        bidPrice = 0.0;
        cacheKey = "";
        appContext = context.getApplicationContext();
        this.placementId = placementId;
        loaders = new ConcurrentHashMap<>(5);
        // The global context is set only when none exists yet, so the first loader constructed
        // supplies it.
        if (InitManager.getInstance().getContext() == null) {
            InitManager.getInstance().setAppContext(appContext);
        }
    }

    /**
     * Static accessors over the instance fields. Each setter or reset returns the value it stored;
     * for example resetRequestTime always returns 0.
     */
    public static long setCacheDuration(BaseAdLoader loader, long duration) {
        loader.cacheDuration = duration;
        return duration;
    }

    public static List getListeners(BaseAdLoader loader) {
        return loader.listeners;
    }

    public static boolean isTimeRecorded(BaseAdLoader loader) {
        return loader.timeRecorded;
    }

    public static long getRequestTime(BaseAdLoader loader) {
        return loader.requestTime;
    }

    public static boolean isLoaded(BaseAdLoader loader) {
        return loader.loaded;
    }

    public static boolean resetTimeRecorded(BaseAdLoader loader) {
        loader.timeRecorded = false;
        return false;
    }

    public static long resetRequestTime(BaseAdLoader loader) {
        loader.requestTime = 0L;
        return 0L;
    }

    /**
     * True once doLoad has assigned a non-empty caller id.
     */
    public boolean hasUnitId() {
        return !TextUtils.isEmpty(unitId);
    }

    public static Object getLock(BaseAdLoader loader) {
        return loader.lock;
    }

    /**
     * Example: requestTime 10000 and now 11500 gives 1500, which is within 2000, so true. After a
     * reset to 0, the difference is the whole epoch time, so the result is false.
     */
    public final boolean isRequestFresh() {
        return System.currentTimeMillis() - requestTime <= 2000L;
    }

    /**
     * An empty or null id returns null before the map lookup, because ConcurrentHashMap.get throws
     * on a null key.
     */
    public final BaseAdLoader2 getLoader(String unitId) {
        if (TextUtils.isEmpty(unitId)) {
            return null;
        }
        return loaders.get(unitId);
    }

    /**
     * Busy either while the loading flag is set or while the per-unit loader for the current
     * unitId reports it has not finished.
     */
    public final boolean isBusy() {
        if (loading) {
            return true;
        }
        if (!TextUtils.isEmpty(unitId)) {
            BaseAdLoader2 loader = loaders.get(unitId);
            if (loader != null && !loader.isLoadFinished()) {
                return true;
            }
        }
        return false;
    }

    public final void cancelTimer() {
        // Cancellation is posted to the main thread. The timer field is read when the runnable
        // executes, not when it is posted.
        InitManager.getInstance().runOnMain(new Runnable() {
            @Override
            public final void run() {
                CountDownTimer timer = BaseAdLoader.this.timer;
                if (timer != null) {
                    timer.cancel();
                    BaseAdLoader.this.timer = null;
                }
            }
        });
    }

    /**
     * Goes through loadListener, so registered listeners are notified and cleared before onLoaded
     * runs.
     */
    public final void notifyAdLoaded() {
        AdNetworkRegistry listener = this.loadListener;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    /**
     * Always passes true, so the failure is also dispatched as event 10 and reported to
     * StatReporter.
     */
    public static void reportLoadFail(BaseAdLoader loader, AdOfferInfo offerInfo, AdError adError) {
        loader.failLoad(true, offerInfo, adError);
    }

    /**
     * A null id throws from ConcurrentHashMap; an id that is not present does nothing.
     */
    public final void removeLoader(String unitId) {
        loaders.remove(unitId);
    }

    /**
     * Unwraps a LoadException to its own AdError; any other Throwable becomes a generic error
     * carrying its message.
     */
    public static void reportLoadError(BaseAdLoader loader, boolean error, AdOfferInfo offerInfo, Throwable throwable) {
        loader.failLoadWithThrowable(error, offerInfo, throwable);
    }

    /**
     * Placement-level time cap, the same test doLoad makes inline. A hit marks filter type 2 and
     * aborts through LoadException.
     */
    public static void checkSwitchLimit(AdResponse adResponse, AdOfferInfo offerInfo) {
        //switch time
        if (TimeCapManager.getInstance().isTimeCapped(offerInfo.getPlacementId(), adResponse)) {
            offerInfo.setFilterType(2);
            throw new LoadException(ErrorCode.getErrorCode(StringDecoder.decode("QUNDRw"), "", ""),
                    StringDecoder.decode("IxIQGh0UXQ"));
        }
    }

    /**
     * Example: loadTime 1000, cacheDuration 5000 and now 6000 gives 5000 ≥ 5000, so expired. The
     * comparison is inclusive at the boundary.
     */
    public final boolean isExpired() {
        return System.currentTimeMillis() - loadTime >= cacheDuration;
    }

    public static boolean setLoaded(BaseAdLoader loader, boolean loaded) {
        loader.loaded = loaded;
        return loaded;
    }

    /**
     * The list is created even when the listener is null, which then returns without adding.
     * Duplicates are detected by identity (==), so an equal but distinct object is still added.
     */
    public final void addListener(AdNetworkRegistry listener) {
        synchronized (lock) {
            if (listeners == null) {
                listeners = new ArrayList<>();
            }
            if (listener == null) {
                return;
            }
            boolean find = false;
            for (AdNetworkRegistry lis : listeners) {
                if (lis == listener) {
                    find = true;
                }
            }
            if (!find) {
                listeners.add(listener);
            }
        }
    }

    /**
     * The lookup happens on the executor thread when the task runs, so a loader removed before
     * then makes the task a no-op.
     */
    public final void invokeLoader(final String unitId) {
        if (TextUtils.isEmpty(unitId)) {
            return;
        }
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public final void run() {
                BaseAdLoader2 loader = loaders.get(unitId);
                if (loader != null) {
                    loader.flushLoadedList();
                }
            }
        });
    }

    // A load that matches the strategy's id resets the load state
    public final void updateLoadState(String id) {
        if (TextUtils.equals(id, PlacementStrategyManager.getInstance(appContext).loadAd(placementId).getTrafficGroupId())) {
            // A match restarts the expiry window at now and clears the request stamp and loaded
            // flag, so recordRequestTime can stamp again.
            state = 1;
            loadTime = System.currentTimeMillis();
            timeRecorded = false;
            requestTime = 0L;
            loaded = false;
            return;
        }
        // On a mismatch only the state drops to 0; loadTime and requestTime keep their old values.
        state = 0;
    }

    /**
     * Stamps the time only once per reset, and only when a cached strategy exists for the
     * placement.
     */
    public final void recordRequestTime() {
        AdResponse adResponse = PlacementStrategyManager.getInstance(appContext).getCachedAd(placementId);
        if (!timeRecorded && adResponse != null) {
            timeRecorded = true;
            requestTime = System.currentTimeMillis();
        }
    }

    /**
     * An unknown unit id is ignored. The source is cast before it is handed to the per-unit
     * loader.
     */
    public final void notifyBidPrice(String unitId, double price, AdBid2 adSource) {
        BaseAdLoader2 loader = loaders.get(unitId);
        if (loader != null) {
            loader.onBidPrice(price, (com.anythink.core.common.ad.ah) adSource);
        }
    }

    public final void load(Context context, String sceneFlag, String unitId, T param, AdNetworkRegistry listener) {
        // The extras are looked up by the unit id passed in, not by placementId.
        Map<String, Object> extras = LoadExtraManager.getInstance().getExtras(unitId);
        // A one-element array serves as a mutable holder for the position value that is handed to
        // LoadRunnable.
        int[] positionInfo = {0};
        String key = StringDecoder.decode("HBUeLAcaFywYFgo");
        if (extras.containsKey(key)) {
            // A non-Integer value (ClassCastException) or a missing one (NullPointerException on
            // unboxing) is swallowed, and the position stays 0.
            try {
                positionInfo[0] = (Integer) extras.get(key);
            } catch (Throwable e) {
            }
        }

        int loadType = param.d;
        // Only when param.d is 0 or 3 is the caller's stack trace captured and recorded against
        // the unit.
        if (loadType == 0 || loadType == 3) {
            StackTraceElement[] trace = new Throwable().getStackTrace();
            LoadExtraManager.getInstance().recordTrace(unitId, trace);
        }

        // Everything after argument collection runs on the TaskExecutor, so load returns to the
        // caller immediately.
        TaskExecutor.getInstance().execute(new LoadRunnable(this, param, unitId, listener, context, positionInfo, sceneFlag, extras));
    }

    /**
     * Rebuilds the caller's source list with no filtering. Waterfall and network-firm sources are
     * always kept. A bidding or head-bidding source is kept only if it has a cached ad, a bid
     * offer, or an entry in the caller loader's adCache. The merged list then replaces what
     * AdCacheManager2 holds for the scene and caller.
     */
    private void updateAdSourceCache(AdResponse adResponse, String caller, String sceneFlag) {
        List<AdBid2> cachedAdSources = AdResponse.buildWaterfallSources(adResponse.getWaterfallList(), adResponse.getWaterfallExtra());
        List<AdBid2> newAdSources = AdResponse.buildBiddingSources(adResponse.getBiddingList(), adResponse.getBiddingSetting(),
                adResponse.getBiddingConfig(), adResponse.getBiddingTimeout(), adResponse.getBiddingMode(),
                adResponse.getServerBiddingList(), adResponse.getBiddingExtra());
        // Head-bidding sources are appended to the bidding list, so both are resolved by the same
        // loop below.
        newAdSources.addAll(AdResponse.buildHeadBiddingSources(adResponse.getHeadBiddingList()));
        List<AdBid2> networkFirmAdSources = AdResponse.buildNetworkFirmSources(adResponse.getNetworkFirmList());
        if (networkFirmAdSources != null) {
            int size = networkFirmAdSources.size();
            for (int i = 0; i < size; i++) {
                AdUtils.insertByPrice(cachedAdSources, networkFirmAdSources.get(i), true);
            }
        }
        if ((newAdSources != null ? newAdSources.size() : 0) > 0) {
            for (AdBid2 adSource : newAdSources) {
                CachedAd cachedAd = AdCacheManager.getInstance().getCachedAd(sceneFlag, adSource);
                if (cachedAd != null) {
                    try {
                        // A failing sync is swallowed and the source falls through to the
                        // bid-cache check.
                        adSource.sync(cachedAd.getAdapter().getUnitGroupInfo(), 0, 3, 1);
                        AdUtils.insertByPrice(cachedAdSources, adSource, true);
                        // Lookups go in priority order (cached ad, then bid offer, then the
                        // loader's adCache), and the first hit decides how the source is synced.
                        continue;
                    } catch (Exception e) {
                    }
                }
                BidOffer bidOffer = BidCache.getInstance().getBidOffer(adSource);
                if (bidOffer != null) {
                    adSource.fillFromOffer(bidOffer, 0, 2, 1);
                    AdUtils.insertByPrice(cachedAdSources, adSource, true);
                    continue;
                }
                // Without a caller there is no per-unit loader to consult, so the source is left
                // out of the list.
                if (!TextUtils.isEmpty(caller)) {
                    BaseAdLoader2 loader = loaders.get(caller);
                    AdBid2 loadedSource = null;
                    if (loader != null) {
                        String adSourceId = adSource.getUnitId();
                        ConcurrentHashMap<String, ? extends AdBid2> loadedSources = loader.adCache;
                        if (loadedSources != null) {
                            loadedSource = loadedSources.get(adSourceId);
                        }
                    }
                    if (loadedSource != null) {
                        adSource.sync(loadedSource, 0, 3, 1);
                        AdUtils.insertByPrice(cachedAdSources, adSource, true);
                    }
                }
            }
        }
        AdCacheManager2.getInstance().putAds(sceneFlag, caller, adResponse, cachedAdSources);
    }

    private void doLoad(Context context, String sceneFlag, String caller,
                        AdResponse adResponse, AdOfferInfo offerInfo, T param) {
        // The strategy is registered before any gate, so it is stored even when one of the checks
        // below fails the load.
        AdCacheManager.getInstance().setStrategy(placementId, caller, adResponse);
        List<AdBid2> cachedAdSources = AdResponse.buildWaterfallSources(adResponse.getWaterfallList(), adResponse.getWaterfallExtra());
        List<AdBid2> newAdSources = AdResponse.buildBiddingSources(adResponse.getBiddingList(), adResponse.getBiddingSetting(),
                adResponse.getBiddingConfig(), adResponse.getBiddingTimeout(), adResponse.getBiddingMode(),
                adResponse.getServerBiddingList(), adResponse.getBiddingExtra());

        List<AdBid2> networkFirmAdSources = AdResponse.buildNetworkFirmSources(adResponse.getNetworkFirmList());

        List<AdBid2> headBiddingAdSources = AdResponse.buildHeadBiddingSources(adResponse.getHeadBiddingList());


        // Network-firm sources join the waterfall in price order through AdUtils.insertByPrice.
        if (networkFirmAdSources != null) {
            int size = networkFirmAdSources.size();
            for (int i = 0; i < size; i++) {
                AdBid2 firmAdSource = networkFirmAdSources.get(i);
                AdUtils.insertByPrice(cachedAdSources, firmAdSource, false);
            }
        }

        List<AdBid2> availableAds;
        List<AdBid2> unavailableAds;
        List<AdBid2> disableAds;
        List<AdBid2> filteredAds;
        // Each gate sets a filter type on offerInfo before throwing: 5 when disabled or without
        // sources, 1 on the frequency cap, 2 on the time cap. The catch blocks route every failure
        // into failLoadWithThrowable.
        try {
            //check controller disable
            boolean adEnabled = adResponse.isEnabled();

            if (!adEnabled) {
                offerInfo.setFilterType(5);
                AdError adError = ErrorCode.getErrorCode(StringDecoder.decode("R0NDQA"), "", "");
                throw new LoadException(adError, StringDecoder.decode("IAcBEgcWFApTGgBTEB8cABZd"));
            }

            //check AdSource
            if ((cachedAdSources == null || cachedAdSources.size() == 0) &&
                    (newAdSources == null || newAdSources.size() == 0) &&
                    (headBiddingAdSources == null || headBiddingAdSources.size() == 0)) {
                offerInfo.setFilterType(5);
                int noAdType = adResponse.getNoAdType();
                String message = StringDecoder.decode("PRxTMhcAHAYBEBZd");
                if (noAdType == 1) {
                    throw new LoadException(ErrorCode.getErrorCode(StringDecoder.decode("R0NDSg"), "", ""), message);
                } else {
                    throw new LoadException(ErrorCode.getErrorCode(StringDecoder.decode("R0NDRw"), "", ""), message);
                }
            }

            //check frequency cap
            AdStats adsourceStats = FrequencyManager.getInstance(context).getRecord(sceneFlag);
            long capping = adResponse.getCapping();
            long dailyCapping = adResponse.getDailyCapping();
            int dailyShow = adsourceStats != null ? adsourceStats.dayShowCount : 0;
            int totalShow = adsourceStats != null ? adsourceStats.totalShowCount : 0;
            // A cap of -1 means unlimited. Example: capping 10 with totalShow 10 gives 10 < 10
            // false, so the load is capped; dailyCapping -1 skips the daily test entirely.
            boolean checkCap = (capping == -1 || totalShow < capping) && (dailyCapping == -1 || dailyShow < dailyCapping);
            if (!checkCap) {
                offerInfo.setFilterType(1);
                AdError adError = ErrorCode.getErrorCode(StringDecoder.decode("QUNDQA"), "", "");
                throw new LoadException(adError, StringDecoder.decode("MBIDAxodFF0"));
            }

            //check time limit
            boolean timeCapped = TimeCapManager.getInstance().isTimeCapped(offerInfo.getPlacementId(), adResponse);
            if (timeCapped) {
                offerInfo.setFilterType(2);
                AdError adError = ErrorCode.getErrorCode(StringDecoder.decode("QUNDRw"), "", "");
                throw new LoadException(adError, StringDecoder.decode("IxIQGh0UXQ"));
            }

            filteredAds = new ArrayList<>(3);
            availableAds = new ArrayList<>(3);
            unavailableAds = new ArrayList<>(3);
            disableAds = new ArrayList<>(2);
            // Splits the sources into four lists. It can throw LoadException when every source is
            // filtered out.
            processAdSources(param.d, adResponse,
                    cachedAdSources, newAdSources, headBiddingAdSources,
                    availableAds, unavailableAds, disableAds, filteredAds,
                    adsourceStats, offerInfo);
        } catch (LoadException e) {
            failLoadWithThrowable(true, offerInfo, e);
            return;
        } catch (Throwable throwable) {
            failLoadWithThrowable(true, offerInfo, throwable);
            return;
        }

        // sources that still need a bid request
        List<AdBid2> selectedAds = new ArrayList<>(1);
        // Bidding and then head-bidding sources that already hold a cached ad or a live bid move
        // into availableAds. Both passes add sources that still need a bid request to selectedAds.
        checkCache(availableAds, unavailableAds, offerInfo, selectedAds);
        checkCache(availableAds, disableAds, offerInfo, selectedAds);

        // Ranking runs after checkCache, so cached and already-bid sources take part in the order.
        List<AdBid2> formatAvailableAds = rankAdSources(adResponse, caller, offerInfo.getRequestType(), availableAds);
        List<AdBid2> allAds = new ArrayList<>();
        allAds.addAll(formatAvailableAds);
        // Filtered sources are stored after the ranked ones, so the cached list still records
        // them.
        allAds.addAll(filteredAds);
        AdCacheManager2.getInstance().putAds(sceneFlag, caller, adResponse, allAds);

        // The flag is true only when no source needs a bid and no bidding source is left; only
        // then is the cache entry marked used.
        boolean needBidRequest = selectedAds.size() > 0;
        boolean noAvailableNetworkFirm;
        if (!needBidRequest && unavailableAds.size() == 0) {
            AdCacheManager2.getInstance().markUsed(sceneFlag, caller);
            noAvailableNetworkFirm = true;
        } else {
            noAvailableNetworkFirm = false;
        }

        // Nothing loadable is left at all. Fails with filter type 6 and clears loading again, even
        // though failLoad already did.
        if (noAvailableNetworkFirm && formatAvailableAds.size() == 0 && disableAds.size() == 0) {
            AdError adError = ErrorCode.getErrorCode(StringDecoder.decode("R0NDRg"), "", "");
            offerInfo.setFilterType(6);
            failLoad(true, offerInfo, adError);
            loading = false;
            return;
        }

        //record shows
        ShowCountCache.getInstance().recordShow(appContext, sceneFlag, adResponse);

        // Event 10 is dispatched here with loading true; failLoad dispatches the same event with
        // loading false.
        offerInfo.setLoading(true);
        EventDispatcher.getInstance(appContext).dispatch(10, offerInfo);

        Map<String, Object> extras = LoadExtraManager.getInstance().getExtras(this.placementId);
        Map<String, AdMeta> statusCache = AdStatusStore.getInstance(appContext).cache;
        // remove() consumes the previous AdMeta for this scene, so only this load receives it.
        AdMeta lastAdMeta = statusCache != null ? statusCache.remove(sceneFlag) : null; //last AdMeta

        BaseAdLoader2 loader = createLoader(param);
        loader.extras = extras;
        loader.requestInfo = offerInfo;
        loader.setAdRequest(param);
        loader.extras = param.extras;
        // Head-bidding sources still left after checkCache are handed over as the loader's pending
        // list.
        loader.pendingAds = (List) disableAds;
        this.unitId = caller;
        // Packs the scene flag, caller, strategy, ranked sources, no-bid flag and previous AdMeta
        // into the object passed to init.
        g_2 r = new g_2();
        r.b = sceneFlag;
        r.a = caller;
        r.c = adResponse;
        r.d = (List) formatAvailableAds;
        r.e = noAvailableNetworkFirm;
        r.g = lastAdMeta;
        loader.init(r);

        // Registered before startLoad, so isBusy, invokeLoader and notifyBidPrice can reach the
        // loader while it runs.
        loaders.put(caller, loader);
        loader.startLoad(); //do loading
        loading = false;

        // When bidding sources remain, their handling continues on a background task that receives
        // every list built above.
        if (!noAvailableNetworkFirm) {
            TaskExecutor.getInstance().executeBackground(new PostLoadRunnable(this,
                    context, param, caller, sceneFlag,
                    adResponse, needBidRequest, unavailableAds,
                    offerInfo, lastAdMeta, selectedAds, formatAvailableAds));
        }
    }

    /**
     * Standalone form of the enabled gate in doLoad: filter type 5 and a LoadException when the
     * strategy is disabled.
     */
    public static void checkAdEnabled(AdResponse adResponse, AdOfferInfo offerInfo) {
        boolean adEnabled = adResponse.isEnabled();

        if (!adEnabled) {
            offerInfo.setFilterType(5);
            AdError adErrorCompatibilityError = ErrorCode.getErrorCode(StringDecoder.decode("R0NDQA"), "", "");
            throw new LoadException(adErrorCompatibilityError, StringDecoder.decode("IAcBEgcWFApTGgBTEB8cABZd"));
        }
    }

    /**
     * Returns as soon as any one of the three lists has an entry. Otherwise it marks filter type 5
     * and picks the error code from noAdType, exactly as doLoad does.
     */
    public static void checkAnyAdSource(AdResponse adResponse, List networkFirmAdSources, List headBiddingAdSources,
                                        List mixAdSources, AdOfferInfo offerInfo) {
        //there is no AdSource
        if (networkFirmAdSources != null && networkFirmAdSources.size() != 0
                || headBiddingAdSources != null && headBiddingAdSources.size() != 0
                || mixAdSources != null && mixAdSources.size() != 0) {
            return;
        }
        offerInfo.setFilterType(5);
        int noAdType = adResponse.getNoAdType();
        String message = StringDecoder.decode("PRxTMhcAHAYBEBZd");
        if (noAdType == 1) {
            AdError adError = ErrorCode.getErrorCode(StringDecoder.decode("R0NDSg"), "", "");
            throw new LoadException(adError, message);
        }
        AdError adError = ErrorCode.getErrorCode(StringDecoder.decode("R0NDRw"), "", "");
        throw new LoadException(adError, message);
    }

    /**
     * Standalone form of the placement frequency cap, where -1 means unlimited. Example:
     * dailyCapping 3 with dayShowCount 3 gives filter type 1 and a LoadException.
     */
    public static void checkFrequencyCap(AdResponse adResponse, AdStats adsourceStats, AdOfferInfo offerInfo) {
        //frequency cap
        long capping = adResponse.getCapping();
        long dailyCapping = adResponse.getDailyCapping();
        int dailyShow = adsourceStats != null ? adsourceStats.dayShowCount : 0;
        int totalShow = adsourceStats != null ? adsourceStats.totalShowCount : 0;
        boolean checkCap = (capping == -1 || totalShow < capping) && (dailyCapping == -1 || dailyShow < dailyCapping);
        if (!checkCap) {
            offerInfo.setFilterType(1);
            AdError adError = ErrorCode.getErrorCode(StringDecoder.decode("QUNDQA"), "", "");
            throw new LoadException(adError, StringDecoder.decode("MBIDAxodFF0"));
        }
    }

    /**
     * Waterfall sources go to availableAds, bidding sources to unavailableAds, head-bidding
     * sources to disableAds; anything filterAdSource rejects is marked and goes to filteredAds.
     */
    private void processAdSources(int apiType, AdResponse adResponse,
                                  List<AdBid2> cachedAdSources, List<AdBid2> newAdSources, List<AdBid2> headBiddingAdSources,
                                  List<AdBid2> availableAds, List<AdBid2> unavailableAds, List<AdBid2> disableAds, List<AdBid2> filteredAds,
                                  AdStats adsourceStats, AdOfferInfo offerInfo) {
        int finalTotal = cachedAdSources.size() + newAdSources.size() + headBiddingAdSources.size();

        // Starts at the total source count and is decremented only by the placement-cap filter.
        AtomicInteger lastShowCount = new AtomicInteger(finalTotal);

        for (AdBid2 dbSource : cachedAdSources) {
            if (filterAdSource(apiType, adResponse, offerInfo.getPlacementId(), offerInfo, adsourceStats, dbSource, lastShowCount)) {
                dbSource.markFiltered();
                filteredAds.add(dbSource);
                continue;
            }
            availableAds.add(dbSource);
        }

        for (AdBid2 responseAdSource : newAdSources) {
            if (filterAdSource(apiType, adResponse, offerInfo.getPlacementId(), offerInfo, adsourceStats, responseAdSource, lastShowCount)) {
                responseAdSource.markFiltered();
                filteredAds.add(responseAdSource);
                continue;
            }
            unavailableAds.add(responseAdSource);
        }

        for (AdBid2 adBid2 : headBiddingAdSources) {
            if (filterAdSource(apiType, adResponse, offerInfo.getPlacementId(), offerInfo, adsourceStats, adBid2, lastShowCount)) {
                adBid2.markFiltered();
                filteredAds.add(adBid2);
                continue;
            }
            disableAds.add(adBid2);
        }

        // every source was filtered out
        if (availableAds.size() <= 0 && unavailableAds.size() <= 0 && disableAds.size() <= 0) {
            offerInfo.setFilterType(6);
            if (lastShowCount.get() == 0) {
                offerInfo.setFilterType(10);
            }
            AdError adError = ErrorCode.getErrorCode(StringDecoder.decode("R0NDRg"), "", "");
            throw new LoadException(adError, adError.printStackTrace());
        }
    }

    // Moves sources that already have a cached ad or a valid bid into availableAds
    private void checkCache(List<AdBid2> availableAds, List<AdBid2> adSources, AdOfferInfo adSourceInfo, List<AdBid2> selectedAds) {
        boolean hasDemandVideo = false;
        // Walks backward so that remove(i) only shifts entries that have already been visited.
        for (int i = adSources.size() - 1; i >= 0; i--) {
            AdBid2 responseAdSource = adSources.get(i);
            // This check runs before the match test, so a source can end up both in selectedAds
            // and, once matched, in availableAds.
            if (responseAdSource.needsBidRequest()) {
                selectedAds.add(responseAdSource);
            }

            // Sources that already carry a bid are left where they are.
            if (!responseAdSource.isBidded()) {
                //check in CacheManager
                CachedAd cachedAd = AdCacheManager.getInstance().getCachedAd(placementId, responseAdSource);
                AdBid2 matched = null;
                if (cachedAd != null) {
                    responseAdSource.sync(cachedAd.getAdapter().getUnitGroupInfo(), 0, 3, 1);
                    matched = responseAdSource;
                }

                if (matched == null) {
                    try {
                        BidOffer request = BidCache.getInstance().getBidOffer(responseAdSource);
                        // An expired offer is not used. Its price is reported through processLoss
                        // with type 1, with the source itself as the comparison.
                        if (request != null && !request.isExpired()) {
                            responseAdSource.fillFromOffer(request, 0, 2, 1);
                            matched = responseAdSource;
                        } else if (request != null) {
                            AdRevenueInfo adRevenue = new AdRevenueInfo();
                            adRevenue.type = 1;
                            adRevenue.price = request.getSortPrice();
                            adRevenue.offerInfo = adSourceInfo;
                            adRevenue.adSource = responseAdSource;
                            adRevenue.compareSource = responseAdSource;
                            request.processLoss(adRevenue, true);
                        }
                    } catch (Throwable e) {
                    }
                }

                if (matched != null) {
                    try {
                        if (responseAdSource.getAdSourceType() == 7) {
                            hasDemandVideo = true;
                        }
                        adSources.remove(i);
                        AdUtils.insertByPrice(availableAds, responseAdSource, false);
                    } catch (Exception e) {
                    }
                }
            }
        }

        // When any matched source had type 7, every remaining type-7 source is also removed from
        // the input list.
        if (hasDemandVideo) {
            for (int i = adSources.size() - 1; i >= 0; i--) {
                if (adSources.get(i).getAdSourceType() == 7) {
                    adSources.remove(i);
                }
            }
        }
    }

    /**
     * A LoadException keeps the AdError it was built with; any other Throwable gets a generic
     * error code carrying its message.
     */
    private void failLoadWithThrowable(boolean error, AdOfferInfo adSourceInfo, Throwable throwable) {
        AdError adError;
        if (throwable instanceof LoadException) {
            adError = ((LoadException) throwable).adError;
        } else {
            String message = throwable.getMessage();
            adError = ErrorCode.getErrorCode(StringDecoder.decode("SkpKSg"), "", message);
        }
        failLoad(error, adSourceInfo, adError);
    }

    /**
     * Order matters: loading is cleared before listeners run, so isBusy is already false inside
     * their callbacks. Event 10 and the error report are sent only when error is true.
     */
    private void failLoad(boolean error, AdOfferInfo adSourceInfo, AdError adError) {
        loading = false;
        notifyLoadFail(adError);
        adSourceInfo.setLoading(false);
        if (error) {
            EventDispatcher.getInstance(appContext).dispatch(10, adSourceInfo);
            StatReporter.reportAdError(adSourceInfo, adError);
        }
    }

    /**
     * Checks run in a fixed order and the first hit filters the source, setting its filter code
     * and reason, logging, and reporting with a copy of offerInfo. Codes: -5 total or daily cap,
     * -6 time cap or show window, -8 block lists or placement cap, -7 click rules.
     */
    private boolean filterAdSource(int apiType, AdResponse adResponse, String sceneFlag, AdOfferInfo offerInfo, AdStats stats,
                                   AdBid2 responseAdSource, AtomicInteger lastShowCount) {
        // The copy carries this source's unit data for reporting, so the shared offerInfo is left
        // unchanged.
        AdOfferInfo netFirmInfo = offerInfo.copy();
        AdInfoHelper.fillUnitInfo(netFirmInfo, responseAdSource, 0, false);

        AdStats.AdStatsItem item;
        if (stats != null) {
            item = stats.getItem(responseAdSource.getUnitId());
        } else {
            item = null;
        }
        int dayTimes = item != null ? item.dayShowCount : 0;
        int totalTimes = item != null ? item.totalShowCount : 0;

        int totalCap = responseAdSource.getTotalCap();
        String capErrorCode = StringDecoder.decode("QUNDQA");
        String capReason = StringDecoder.decode("PAYHUxwVUzASAw");
        //limit_cap limit_times
        if (totalCap != -1 && totalTimes >= responseAdSource.getTotalCap()) {
            responseAdSource.setFilterCode(-5);
            responseAdSource.setFilterReason(capReason);
            AdEventLogger.logFilter(sceneFlag, offerInfo, StringDecoder.decode("PAYHUxwVUzASAw"), responseAdSource, dayTimes, totalTimes);
            StatReporter.reportAdFailure(netFirmInfo, 2, ErrorCode.getErrorCode(capErrorCode, "", capReason));
            return true;
        }
        if (responseAdSource.getDailyCap() != -1 && dayTimes >= responseAdSource.getDailyCap()) {
            responseAdSource.setFilterCode(-5);
            responseAdSource.setFilterReason(capReason);
            AdEventLogger.logFilter(sceneFlag, offerInfo, StringDecoder.decode("PAYHUxwVUzASAw"), responseAdSource, dayTimes, totalTimes);
            StatReporter.reportAdFailure(netFirmInfo, 2, ErrorCode.getErrorCode(capErrorCode, "", capReason));
            return true;
        }

        //switch limit
        if (TimeCapManager.getInstance().isTimeCapped(sceneFlag, responseAdSource)) {
            responseAdSource.setFilterCode(-6);
            String reason = StringDecoder.decode("PAYHUxwVUyMSEBodFA");
            responseAdSource.setFilterReason(reason);
            AdEventLogger.logFilter(sceneFlag, offerInfo, StringDecoder.decode("PAYHUxwVUyMSEBodFA"), responseAdSource, dayTimes, totalTimes);
            StatReporter.reportAdFailure(netFirmInfo, 3, ErrorCode.getErrorCode(StringDecoder.decode("QUNDRw"), "", reason));
            return true;
        }

        boolean withinShowWindow = ImpressionCapper.getInstance().isWithinShowWindow(responseAdSource);
        String windowErrorCode = StringDecoder.decode("QUNDRA");
        if (withinShowWindow) {
            responseAdSource.setFilterCode(-6);
            String reason = StringDecoder.decode("IRYCBhYAB1MVEhofUxodUwMSEBodFA");
            responseAdSource.setFilterReason(reason);
            AdEventLogger.logFilter(sceneFlag, offerInfo, StringDecoder.decode("IRYCBhYAB1MVEhofUxodUwMSEBodFA"), responseAdSource, dayTimes, totalTimes);
            StatReporter.reportAdFailure(netFirmInfo, 4, ErrorCode.getErrorCode(windowErrorCode, "", reason));
            return true;
        }

        // The block lists are looked up by this loader's placementId, not by the sceneFlag
        // argument.
        List<String> sysBlockIds = InitManager.getInstance().getNetworkConfigs(placementId);
        if (sysBlockIds != null && sysBlockIds.contains(responseAdSource.getUnitId())) {
            responseAdSource.setFilterCode(-8);
            String reason = StringDecoder.decode("IRYCBhYAB1MVEhofUxodUxUaHwcWAVMfGgAH");
            responseAdSource.setFilterReason(reason);
            AdEventLogger.logFilterWithList(sceneFlag, offerInfo, StringDecoder.decode("IRYCBhYAB1MVEhofUxodUxUaHwcWAVMfGgAH"), responseAdSource, dayTimes, totalTimes, sysBlockIds);
            StatReporter.reportAdFailure(netFirmInfo, 5, ErrorCode.getErrorCode(StringDecoder.decode("QUNCQw"), "", reason));
            return true;
        }

        //blocked network firm
        List<String> blockFirm = InitManager.getInstance().getPlacementNetworks(placementId);
        if (blockFirm != null && blockFirm.contains(String.valueOf(responseAdSource.getNetworkFirmId()))) {
            responseAdSource.setFilterCode(-8);
            String reason = StringDecoder.decode("NRofBxYBUxEKUx0WBwQcARhTFRoBHlMaF10");
            responseAdSource.setFilterReason(reason);
            AdEventLogger.logFilterWithList(sceneFlag, offerInfo, StringDecoder.decode("NRofBxYBUxEKUx0WBwQcARhTFRoBHlMaF10"), responseAdSource, dayTimes, totalTimes, blockFirm);
            StatReporter.reportAdFailure(netFirmInfo, 9, ErrorCode.getErrorCode(StringDecoder.decode("QUNCQA"), "", reason));
            return true;
        }

        // Click rules apply only when click control is on. The second rule further requires a
        // click limit type other than 1 and source type 2.
        if (responseAdSource.isClickControlEnabled()) {
            if (ImpressionCapper.getInstance().isWithinClickWindow(responseAdSource)) {
                responseAdSource.setFilterCode(-7);
                String reason = StringDecoder.decode("MRoXUxUSGh9TGh1TAxIQGh0U");
                responseAdSource.setFilterReason(reason);
                AdEventLogger.logFilter(sceneFlag, offerInfo, StringDecoder.decode("MRoXUxUSGh9TGh1TAxIQGh0U"), responseAdSource, dayTimes, totalTimes);
                StatReporter.reportAdFailure(netFirmInfo, 4, ErrorCode.getErrorCode(windowErrorCode, "", reason));
                return true;
            }

            if (responseAdSource.getClickLimitType() != 1 && responseAdSource.getAdSourceType() == 2) {
                AdSourceInfo showedStatus = LoadExtraManager.getInstance().getShowedInfo(placementId);
                if (showedStatus != null && showedStatus.isShowed(responseAdSource)) {
                    responseAdSource.setFilterCode(-7);
                    String reason = StringDecoder.decode("MBIdVAdTPxwSF1M8HVMgGxwEGh0U");
                    responseAdSource.setFilterReason(reason);
                    AdEventLogger.logFilter(sceneFlag, offerInfo, StringDecoder.decode("MBIdVAdTPxwSF1M8HVMgGxwEGh0U"), responseAdSource, dayTimes, totalTimes);
                    StatReporter.reportAdFailure(netFirmInfo, 7, ErrorCode.getErrorCode(StringDecoder.decode("QUNCQg"), "", reason));
                    return true;
                }
            }
        }

        // The only filter that decrements lastShowCount, which lets processAdSources tell an
        // all-placement-capped result apart.
        if (ImpressionCapper.getInstance().isPlacementCapped(apiType, adResponse, responseAdSource)) {
            lastShowCount.decrementAndGet();
            responseAdSource.setFilterCode(-8);
            String reason = StringDecoder.decode("NgEBHAFTMBwXFlMhFgIGFgAHUxUSGh9TGh1TAxIQGh0U");
            responseAdSource.setFilterReason(reason);
            AdEventLogger.logFilter(sceneFlag, offerInfo, StringDecoder.decode("NgEBHAFTMBwXFlMhFgIGFgAHUxUSGh9TGh1TAxIQGh0U"), responseAdSource, dayTimes, totalTimes);
            StatReporter.reportAdFailure(netFirmInfo, 10, ErrorCode.getErrorCode(StringDecoder.decode("QUNCRw"), "", reason));
            return true;
        }

        return false;
    }

    // Orders sources by price, shuffles equal prices by weight and reports the resulting order
    private List<AdBid2> rankAdSources(AdResponse adResponse, String caller, int requestType, List<AdBid2> adSources) {
        JSONArray rankArray = new JSONArray();
        AdOfferInfo rankInfo = new AdOfferInfo();
        rankInfo.setPlacementId(placementId);
        rankInfo.setUnitId(caller);
        rankInfo.setGroupId("" + adResponse.getGroupId());
        rankInfo.setTrafficGroupId(adResponse.getTrafficGroupId());
        rankInfo.setRequestType(requestType);
        rankInfo.setAdFormat(adResponse.getAdFormat());
        rankInfo.setSettingId(adResponse.getSettingId());
        List<AdBid2> rankedAds = new ArrayList<>();
        // Prices are keyed by String.valueOf(ecpm). LinkedHashMap keeps the groups in the order
        // each price first appears in adSources.
        LinkedHashMap<String, List<AdBid2>> priceGroups = new LinkedHashMap<>();
        Map<String, Integer> groupWeights = new HashMap<>(3);
        for (AdBid2 adSource : adSources) {
            double price = AdUtils.getEcpm(adSource);
            List<AdBid2> group = priceGroups.get(String.valueOf(price));
            if (group == null) {
                group = new ArrayList<>();
                priceGroups.put(String.valueOf(price), group);
            }
            Integer weight = groupWeights.get(String.valueOf(price));
            if (weight == null) {
                weight = 0;
            }
            Integer totalWeight = weight.intValue() + adSource.getWeight();
            groupWeights.put(String.valueOf(price), totalWeight);
            group.add(adSource);
        }
        for (Map.Entry<String, List<AdBid2>> entry : priceGroups.entrySet()) {
            List<AdBid2> group = entry.getValue();
            // Groups of one keep their order. Larger groups are reordered by repeated weighted
            // draws without replacement.
            if (group.size() > 1) {
                int remainingWeight = groupWeights.get(entry.getKey());
                List<AdBid2> shuffled = new ArrayList<>();
                while (group.size() > 0) {
                    if (group.size() == 1) {
                        shuffled.add(group.get(0));
                        group.remove(0);
                        break;
                    }
                    // Draws target in 1..remainingWeight and takes the first source whose running
                    // weight reaches it. Example: weights 3 and 1 give a total of 4; targets 1–3
                    // pick the first source, target 4 the second. The weights must sum to more
                    // than 0, or nextInt throws.
                    int target = random.nextInt(remainingWeight) + 1;
                    int sum = 0;
                    for (AdBid2 adSource : group) {
                        if (adSource.getWeight() + sum >= target) {
                            shuffled.add(adSource);
                            // Removing during the for-each is safe only because the loop breaks
                            // right away.
                            group.remove(adSource);
                            remainingWeight -= adSource.getWeight();
                            break;
                        }
                        sum += adSource.getWeight();
                    }
                }
                priceGroups.put(entry.getKey(), shuffled);
            }
        }
        int index = 0;
        for (Map.Entry<String, List<AdBid2>> entry : priceGroups.entrySet()) {
            for (AdBid2 adSource : entry.getValue()) {
                // Example: with requestNum 2, indexes 0 and 1 get layer 1, and indexes 2 and 3 get
                // layer 2. A requestNum of 0 would throw ArithmeticException.
                adSource.layerIndex = index / adResponse.getRequestNum() + 1;
                rankedAds.add(adSource);
                try {
                    JSONObject object = new JSONObject();
                    object.put(StringDecoder.decode("ABwBBwMBGhwBGgcK"), index);
                    object.put(StringDecoder.decode("ABwBBwcKAxY"), adSource.getSort());
                    object.put(StringDecoder.decode("Bh0aBywaFw"), adSource.getUnitId());
                    object.put(StringDecoder.decode("ERoXARYABh8H"), 1);
                    // The bid price is written only for sources that already carry a bid; other
                    // sources get a fixed placeholder string.
                    object.put(StringDecoder.decode("ERoXAwEaEBY"),
                            adSource.isBidded() ? String.valueOf(adSource.getBidPriceValue())
                                    : StringDecoder.decode("Qw"));
                    rankArray.put(object);
                } catch (Exception e) {
                }
                index++;
            }
        }
        rankInfo.setRankInfo(rankArray.toString());
        // The rank report goes out as event 15 with the serialized order.
        EventDispatcher.getInstance(appContext).dispatch(15, rankInfo);
        return rankedAds;
    }

    /**
     * Hands the adapter, price and unit id to a runnable that runs on the main thread.
     */
    private void postAdapterPrice(ATBaseAdAdapter adapter, String unitId, double price) {
        InitManager.getInstance().runOnMain(new PriceUpdateRunnable(this, adapter, price, unitId));
    }

    private void startTimer(AdBid2 winNoBiddingAdSource, AdOfferInfo adSourceInfo) {
        // The bid timeout serves as both the total countdown and the tick interval.
        timer = new TimeoutTimer(winNoBiddingAdSource.getBidTimeout(), winNoBiddingAdSource.getBidTimeout(), winNoBiddingAdSource, adSourceInfo);
        timer.start();
    }

    /**
     * Once an ad is shown, state drops to 0, so the fresh-load check in isReadyForShow no longer
     * applies.
     */
    public final void onAdStatusChanged(CachedAd cachedAd) {
        if (cachedAd.isShown()) {
            state = 0;
        }
    }

    public ATAdStatusInfo getAdStatusInfo(Context context, Map<String, Object> data) {
        // The busy flag is read before the ad lookup, so both values describe the same moment as
        // closely as possible.
        boolean isLoading = isBusy();
        // Peeks at the top-priority ad without removing it. The info comes from the BaseAd when
        // present and otherwise from the adapter.
        CachedAd cachedAd = getAvailableAd(context, true, false, data);
        AdInfoConverter info = null;
        if (cachedAd != null) {
            BaseAd baseAd = cachedAd.getBaseAd();
            ATBaseAdAdapter adapter = cachedAd.getAdapter();
            if (baseAd != null) {
                info = AdInfoConverter.fromBaseAd(baseAd);
            } else if (adapter != null) {
                info = AdInfoConverter.fromAdapter(cachedAd.getAdapter());
            }
        }
        return new ATAdStatusInfo(isLoading, cachedAd != null, info);
    }

    public final List<ATAdInfo> getAllAdInfo(Context context) {
        // Both flags are false, so a block returns null without reporting anything. Null is also
        // returned when nothing is cached, rather than an empty list.
        boolean isBlock = isBlocked(false, false, null);
        if (isBlock) {
            return null;
        }
        List<CachedAd> caches = AdCacheManager.getInstance().getAllCachedAds(context, placementId, false, false, true, null);

        if (caches != null && caches.size() > 0) {
            List<ATAdInfo> infoList = new ArrayList<>(3);
            for (CachedAd cachedAd : caches) {
                BaseAd baseAd = cachedAd != null ? cachedAd.getBaseAd() : null;
                ATBaseAdAdapter adapter = cachedAd != null ? cachedAd.getAdapter() : null;
                if (baseAd != null) {
                    infoList.add(AdInfoConverter.fromBaseAd(baseAd));
                } else if (adapter != null) {
                    infoList.add(AdInfoConverter.fromAdapter(adapter));
                }
            }
            return infoList;
        }
        return null;
    }

    /**
     * needRemove is passed as reportStatics and needTopPriority as removeAfterReturn. A removing
     * call reports through reportAdPlacement; a peek with top priority reports through
     * reportAdAsync.
     */
    public CachedAd getAvailableAd(Context context, boolean needTopPriority, boolean needRemove, Map<String, Object> data) {
        boolean isBlock = isBlocked(needRemove, needTopPriority, data);
        if (isBlock) {
            return null;
        }
        return AdCacheManager.getInstance().getAvailableAd(context, placementId, needTopPriority, needRemove, data);
    }

    private boolean isBlocked(boolean reportStatics, boolean removeAfterReturn, Map<String, Object> data) {
        // Looks up the strategy through the global context first and falls back to this loader's
        // context when that finds nothing.
        AdResponse adResponse = PlacementStrategyManager.getInstance(InitManager.getInstance().getContext()).loadAd(this.placementId);
        String unitId = TextUtils.isEmpty(this.unitId) ? "" : this.unitId;

        if (adResponse == null) {
            adResponse = PlacementStrategyManager.getInstance(appContext).loadAd(placementId);
        }

        // Reasons are tried in order and reported with codes 4 (no strategy), 3 (time cap) and 2
        // (frequency cap); the first hit blocks.
        if (adResponse == null) {
            AdOfferInfo info = AdInfoHelper.createAdInfo("", placementId, "", null, "", -1, 0, 0, data);
            if (reportStatics) {
                StatReporter.reportAdPlacement(info, 4, "", unitId);
            } else if (removeAfterReturn) {
                StatReporter.reportAdAsync(info, false, 4, -1, "", -1, "", "", unitId, false, "");
            }
            return true;
        }

        //switch time
        boolean isTimeCapped = TimeCapManager.getInstance().isTimeCapped(placementId, adResponse);

        if (isTimeCapped) {
            AdOfferInfo info = AdInfoHelper.createAdInfo("", placementId, "", adResponse, "", adResponse.getRequestNum(), 0, 0, data);
            if (reportStatics) {
                StatReporter.reportAdPlacement(info, 3, "", unitId);
            } else if (removeAfterReturn) {
                StatReporter.reportAdAsync(info, false, 3, -1, "", -1, "", "", unitId, false, "");
            }
            return true;
        }

        //Limit by Cap
        boolean reachLimit = FrequencyManager.getInstance(appContext).isCapped(adResponse, placementId);
        if (reachLimit) {
            AdOfferInfo info = AdInfoHelper.createAdInfo("", placementId, "", adResponse, "", adResponse.getRequestNum(), 0, 0, data);
            if (reportStatics) {
                StatReporter.reportAdPlacement(info, 2, "", unitId);
            } else if (removeAfterReturn) {
                StatReporter.reportAdAsync(info, false, 2, -1, "", -1, "", "", unitId, false, "");
            }
            return true;
        }

        return false;
    }

    /**
     * Same route as notifyAdLoaded: every listener gets the error and is removed, then
     * onLoadFailed runs.
     */
    public final void notifyLoadFail(AdError error) {
        AdNetworkRegistry listener = this.loadListener;
        if (listener != null) {
            listener.onAdLoadFail(error);
        }
    }

    // False while a fresh, unexpired load is ready; otherwise depends on the subclass and the strategy
    public final boolean isReadyForShow(ATAdStatusInfo statusInfo) {
        AdResponse adResponse = PlacementStrategyManager.getInstance(InitManager.getInstance().getContext()).loadAd(placementId);
        // Example: state 1, a load 1 s old within a 5 s cacheDuration, and a ready status returns
        // false.
        if (state == 1 && !isExpired() && statusInfo != null && statusInfo.isReady()) {
            return false;
        }
        // Otherwise ready when the subclass says so or when the strategy's preload mode is 1.
        return isReadyInternal() || adResponse != null && adResponse.getPreloadMode() == 1;
    }

    /**
     * Parts are joined without separators, and the current milliseconds make keys from the same
     * inputs differ across calls in different milliseconds.
     */
    public static String buildKey(AdKeyInfo keyInfo) {
        return keyInfo.placementId + keyInfo.unitId + keyInfo.requestId + System.currentTimeMillis();
    }

    /**
     * Static bridges let code outside the instance run the private steps.
     */
    public static void startLoad(BaseAdLoader loader, Context context, String sceneFlag, String caller,
                                 AdResponse adResponse, AdOfferInfo offerInfo, LoadConfig param) {
        loader.doLoad(context, sceneFlag, caller, adResponse, offerInfo, param);
    }

    public static void refreshAdSourceCache(BaseAdLoader loader, AdResponse adResponse, String caller, String sceneFlag) {
        loader.updateAdSourceCache(adResponse, caller, sceneFlag);
    }

    public static void startBidTimer(BaseAdLoader loader, AdBid2 winNoBiddingAdSource, AdOfferInfo adSourceInfo) {
        loader.startTimer(winNoBiddingAdSource, adSourceInfo);
    }

    /**
     * doLoad dereferences the result at once, so implementations must not return null.
     */
    public abstract BaseAdLoader2 createLoader(T param);

    public void preloadAd(String unitId, AdNetworkRegistry listener) {
    }

    public boolean tryLoad(String unitId, String sceneFlag, T param, AdNetworkRegistry listener) {
        return false;
    }

    /**
     * Called by loadListener after every registered listener has received the failure.
     */
    public void onLoadFailed(AdError error) {
    }

    public boolean supportsBidding() {
        return false;
    }

    /**
     * Default false; isReadyForShow falls back to the strategy's preload mode.
     */
    public boolean isReadyInternal() {
        return false;
    }

    public void onReset() {
    }

    /**
     * Called by loadListener after every registered listener has been notified of success.
     */
    public void onLoaded() {
    }
}
