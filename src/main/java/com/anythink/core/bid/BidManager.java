/*
 * Splits a placement request's ad sources by bid type into up to four loaders, starts each on the
 * task executor, and merges their results under two timeouts: an overall one and a shorter auction
 * one. For each batch a loader returns, processUnits settles every unit against the ad cache,
 * sorts the winners by eCPM from high to low, reports the batch and hands winners and failures to
 * the callback. The loader is then removed once it reports finished, and an empty loader map
 * cancels both timeouts and fires onFinished. pendingAds links unit ids to offers built by
 * registerAdapter, so that BidSuccessTask and BidFailTask can notify the bid listener. Mutable
 * state is guarded by synchronizing on the manager, and static accessors expose fields and private
 * methods to other classes such as BidFailTask.
 */
package com.anythink.core.bid;

import android.text.TextUtils;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.bid.report.BidReporter;
import com.anythink.core.common.AdCacheManager;
import com.anythink.core.common.AdCacheManager2;
import com.anythink.core.common.AdSourceLoader;
import com.anythink.core.common.ad.AdBid2;
import com.anythink.core.common.ad.AdCacheInfo;
import com.anythink.core.common.ad.AdOfferInfo;
import com.anythink.core.common.ad.AdRequestConfig;
import com.anythink.core.common.ad.AdRevenueInfo;
import com.anythink.core.common.ad.BidOffer;
import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.core.common.report.ErrorReporter;
import com.anythink.core.common.util.AdInfoHelper;
import com.anythink.core.common.util.AdUtils;
import com.anythink.core.common.util.StackTraceUtil;
import com.anythink.core.common.util.TimeoutHandler;
import com.anythink.core.common.util.task.TaskExecutor;
import com.anythink.core.config.AdResponse;
import com.anythink.core.response.AdResponseManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import strings.codec.StringDecoder;

/**
 * 竞价Manager，负责协助各竞价请求完成竞价请求流程
 */
public class BidManager extends TimeoutHandler implements AdSourceLoader.Bidder {

    public static final String TAG = "b";

    /**
     * Keyed by load group: 1 holds bid types 1, 3 and 7, while 2, 5 and 6 each hold their own
     * type. An entry leaves the map only through removeLoader, and an empty map ends the request.
     */
    public Map<Integer, AdLoader> loaders;

    /**
     * Written by setPaused and read by other classes through isPaused; nothing in this class
     * branches on it.
     */
    public boolean paused;

    /**
     * Set to null in onAllLoadersDone, so after onFinished no further timeout or bid result
     * reaches the caller.
     */
    public AdSourceLoader.AdSourceCallback callback;

    /**
     * Set in start and passed to BidReporter with every batch, so the report can measure time
     * since the loaders began.
     */
    public long startTime;

    public String requestId;
    public String placementId;
    public AdRequestConfig requestInfo;

    /**
     * Keyed by unit id and filled only by registerAdapter when a bid listener exists; a concurrent
     * map because executor tasks such as BidFailTask remove entries without holding the manager
     * lock.
     */
    public Map<String, AdOfferInfo> pendingAds = new ConcurrentHashMap<String, AdOfferInfo>(3);

    /**
     * Overall timeout handed to TimeoutHandler.startTimeout; it is distinct from
     * requestInfo.bidTimeout, which drives timeoutTask.
     */
    public long timeoutMs;


    /**
     * Posted through InitManager after the auction timeout; it moves the work onto the task
     * executor, so notifyCallback, which takes the manager lock, runs there and not on the thread
     * that fires the delay.
     */
    public Runnable timeoutTask = new Runnable() {
        @Override
        public final void run() {
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public final void run() {
                    notifyCallback();
                }
            });
        }
    };

    /**
     * Makes one pass over the sources and sorts them by bid type: types 1 and 3 together with type
     * 7 go to a BidRequest, type 2 to a BiddingRequest, type 5 to a BannerRequest and type 6 to an
     * InterstitialRequest. Any other type gets no loader. Example: sources of types 1, 2, 7 and 9
     * produce loaders under keys 1 and 2, and the type 9 unit is never loaded.
     */
    public BidManager(AdRequestConfig requestInfo) {
        this.requestInfo = requestInfo;
        placementId = this.requestInfo.placementId;
        requestId = this.requestInfo.requestId;
        timeoutMs = this.requestInfo.timeout;

        //整理，拆分合并
        List<AdBid2> unitGroupInfos = this.requestInfo.adSources;

        int count = unitGroupInfos.size();
        List<AdBid2> openadUntInfoList = new ArrayList<AdBid2>();
        List<AdBid2> freqValidList = new ArrayList<AdBid2>();
        List<AdBid2> s2sUnits = null;
        List<AdBid2> bannerAdUnits = null;
        List<AdBid2> interstitialAdUnits = null;
        // Stays null unless a type 1 or 3 unit with network firm id 66 or 6 is seen outside debug
        // mode; once true it is not checked again, and a null value is passed on to
        // buildBidRequest unchanged.
        Boolean bypassIntegrationCheck = null;

        for (int j = 0; j < count; j++) {
            AdBid2 adUnit = unitGroupInfos.get(j);
            if (adUnit.getBidType() == 1 || adUnit.getBidType() == 3) {
                openadUntInfoList.add(adUnit);
                if (!InitManager.getInstance().isDebugMode() && bypassIntegrationCheck == null) {
                    if (adUnit != null && (adUnit.getNetworkFirmId() == 66 || adUnit.getNetworkFirmId() == 6)) {
                        bypassIntegrationCheck = true;
                    }
                }
            } else if (adUnit.getBidType() == 2) {
                // The per-type lists are created lazily and sized to the full source count, so
                // they never need to grow.
                if (s2sUnits == null) {
                    s2sUnits = new ArrayList<AdBid2>(count);
                }
                s2sUnits.add(adUnit);
            } else if (adUnit.getBidType() == 5) {
                if (bannerAdUnits == null) {
                    bannerAdUnits = new ArrayList<AdBid2>(count);
                }
                bannerAdUnits.add(adUnit);
            } else if (adUnit.getBidType() == 6) {
                if (interstitialAdUnits == null) {
                    interstitialAdUnits = new ArrayList<AdBid2>(count);
                }
                interstitialAdUnits.add(adUnit);
            } else if (adUnit.getBidType() == 7) {
                freqValidList.add(adUnit);
            }

        }

        loaders = new HashMap<Integer, AdLoader>(5);

        // Type 7 units alone are enough to create the key 1 loader; they are passed to
        // buildBidRequest separately from types 1 and 3.
        if(openadUntInfoList.size() > 0 || freqValidList.size() > 0) {
            AdRequestConfig loaderRequestInfo = this.requestInfo.buildBidRequest(openadUntInfoList, freqValidList, bypassIntegrationCheck);
            BidRequest loader = new BidRequest(loaderRequestInfo);
            loaders.put(1, loader);
        }


        if (s2sUnits != null && s2sUnits.size() > 0) {
            AdRequestConfig loaderRequestInfo = this.requestInfo.withScene(s2sUnits);
            BiddingRequest loader = new BiddingRequest(loaderRequestInfo);
            loaders.put(2, loader);
        }

        if (bannerAdUnits != null && bannerAdUnits.size() > 0) {
            AdRequestConfig loaderRequestInfo = this.requestInfo.withUnit(bannerAdUnits);
            BannerRequest loader = new BannerRequest(loaderRequestInfo);
            loaders.put(5, loader);
        }

        if (interstitialAdUnits != null && interstitialAdUnits.size() > 0) {
            AdRequestConfig loaderRequestInfo = this.requestInfo.withSources(interstitialAdUnits);
            InterstitialRequest loader = new InterstitialRequest(loaderRequestInfo);
            loaders.put(6, loader);
        }
    }

    /**
     * Does the same as timeoutTask, but on the calling thread and without the executor hop.
     */
    public static void onTimeout(BidManager manager) {
        manager.notifyCallback();
    }

    public static boolean isPaused(BidManager manager) {
        return manager.paused;
    }

    public static AdSourceLoader.AdSourceCallback getCallback(BidManager manager) {
        return manager.callback;
    }

    public static String getRequestId(BidManager manager) {
        return manager.requestId;
    }

    public static AdRequestConfig getRequestInfo(BidManager manager) {
        return manager.requestInfo;
    }

    /**
     * Removes the loader only if it already reports finished; see removeLoader.
     */
    public static void onLoaderFinished(BidManager manager, Integer loadType) {
        manager.removeLoader(loadType);
    }

    public static void onUnitsLoaded(BidManager manager, Integer loadType, List units, List errorUnits) {
        manager.dispatchUnits(loadType, units, errorUnits);
    }

    @Override
    public final void setPaused(boolean isObtain) {
        this.paused = isObtain;
    }

    @Override
    public final void stop() {
        // Loops over a copy because the lock is reentrant, so a loader's stop that calls back into
        // removeLoader on this thread could otherwise change the map during iteration.
        synchronized (BidManager.this) {
            Map<Integer, AdLoader> loadersCopy = new HashMap<Integer, AdLoader>(loaders);
            for (Map.Entry<Integer, AdLoader> entry : loadersCopy.entrySet()) {
                AdLoader loader = entry.getValue();
                if (loader != null) {
                    loader.stop();
                }
            }

        }
    }

    @Override
    public final void start(AdSourceLoader.AdSourceCallback callback) {
        // The callback is stored before any loader starts so that early results can reach it; the
        // auction timeout falls back to 2000 ms when bidTimeout is zero or negative, so a
        // bidTimeout of 0 makes timeoutTask fire after 2000 ms.
        this.callback = callback;
        super.startTimeout(timeoutMs);
        long aucTimeout = requestInfo.bidTimeout;
        if (aucTimeout <= 0) {
            aucTimeout = 2000L;
        }

        InitManager.getInstance().postDelayed(timeoutTask, aucTimeout);
        startTime = System.currentTimeMillis();

        // start is not synchronized and loaders may finish and be removed while this loop runs, so
        // it iterates over a copy; each loader gets its own LoaderStartTask on the executor.
        Map<Integer, AdLoader> loadersCopy = new HashMap<Integer, AdLoader>(loaders);

        for (Map.Entry<Integer, AdLoader> entry : loadersCopy.entrySet()) {
            final Integer type = entry.getKey();
            final AdLoader loader = entry.getValue();
            TaskExecutor.getInstance().execute(new LoaderStartTask(this, loader, type));
        }
    }

    /**
     * 当竞价请求全部结束或取消
     */
    private synchronized void onAllLoadersDone() {
        // Called after each removal; only the last removal cancels both timeouts, calls onFinished
        // once and clears the callback, so any later timeout or result finds no callback.
        if (loaders.size() == 0) {
            cancelTimeout();
            InitManager.getInstance().removeCallbacks(timeoutTask);
            if (callback != null) {
                callback.onFinished(requestId);
            }
            callback = null;
        }
    }

    private synchronized void dispatchUnits(Integer loadType, List<AdBid2> units, List<AdBid2> errorUnits) {
        processUnits(loadType, units, errorUnits);
    }

    /**
     * Reports a timeout but leaves the callback and loaders in place, so results that arrive later
     * still reach onBidResult; an exception from the callback is caught and printed so the
     * executor task ends normally.
     */
    private synchronized void notifyCallback() {
        try {
            if (callback != null) {
                callback.onTimeout(requestId);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void clearCallback() {
        callback = null;
    }

    private void scheduleTimeout() {
        long aucTimeout = requestInfo.bidTimeout;
        if (aucTimeout <= 0) {
            aucTimeout = 2000L;
        }

        InitManager.getInstance().postDelayed(timeoutTask, aucTimeout);
    }

    /**
     * A loader that is not yet finished stays in the map, and an unknown load type is a no-op;
     * only an actual removal triggers onAllLoadersDone.
     */
    private synchronized void removeLoader(Integer loadType) {
        AdLoader loader = loaders.get(loadType);
        if (loader != null) {
            if (loader.isFinished()) {
                loaders.remove(loadType);
                onAllLoadersDone();
            }
        }
    }

    /**
     * Handles one loader's batch. A unit takes part only if the placement's current response still
     * lists its unit id, or if requestInfo.status is 8. Valid units always count as winners, while
     * error units count as winners only with a positive eCPM and a token. Every unit that takes
     * part goes into offerList for the report.
     */
    private synchronized void processUnits(Integer loadType, List<AdBid2> units, List<AdBid2> errorUnits) {
        int validSize = 0;
        int errorSize = 0;
        if (units != null) {
            validSize = units.size();
        }

        if (errorUnits != null) {
            errorSize = errorUnits.size();
        }

        // An empty batch returns before reporting and before scheduling removeLoader, so that
        // loader stays in the map until onLoaderFinished removes it.
        if (validSize <= 0 && errorSize <= 0) {
            return;
        }

        final List<AdBid2> winUnits = new ArrayList<AdBid2>();
        final List<AdBid2> failUnits = new ArrayList<AdBid2>();
        List<AdBid2> offerList = new ArrayList<AdBid2>();
        final AdResponse cacheGroupModel = AdResponseManager.getInstance(requestInfo.context).getResponse(placementId);

        AdBid2 temp;
        if (validSize > 0) {
            for (int i = 0; i < validSize; i++) {
                temp = units.get(i);
                // settleBid runs for every valid unit, including units that the containsUnit check
                // below then leaves out.
                settleBid(placementId, temp, true);
                if (cacheGroupModel.containsUnit(temp.getUnitId()) || requestInfo.status == 8) {
                    winUnits.add(temp);
                    offerList.add(temp);
                    AdOfferInfo adOfferInfo = pendingAds.get(temp.getUnitId());
                    if (adOfferInfo != null) {
                        TaskExecutor.getInstance().execute(new BidSuccessTask(this, adOfferInfo, temp));
                    }
                }
            }

            // Clears the caller's list in place; the units passed on are now held only by winUnits
            // and offerList.
            units.clear();
        }
        if (errorSize > 0) {
            for (int i = 0; i < errorSize; i++) {
                temp = errorUnits.get(i);
                // A null entry is reported together with the list size and the current stack
                // trace, and is then skipped.
                if (temp == null) {
                    try {
                        // 上报空的竞价结果及调用栈
                        StackTraceElement[] trace = new Throwable().getStackTrace();
                        ErrorReporter.reportError(new StringBuilder(StringDecoder.decode("MRoXUzUSGh9TMhcgHAYBEBZTPBEZFhAHUxoAUx0GHx9fUxAGAQEWHQcgGgkWSQ"))
                                        .append(errorUnits.size())
                                        .append(StringDecoder.decode("eQ"))
                                        .append(StackTraceUtil.toTraceString(trace)).toString(),
                                StringDecoder.decode("MRoXFxodFFMaHR0WAVMWAQEcAQ"),
                                InitManager.getInstance().getAppId());
                        continue;
                    } catch (Throwable th) {

                    }
                }
                settleBid(placementId, temp, false);
                if (cacheGroupModel.containsUnit(temp.getUnitId()) || requestInfo.status == 8) {
                    // Example: an error unit with eCPM 1.5 and a non-empty token goes into
                    // winUnits, while eCPM 0 or an empty token sends it to failUnits; either way a
                    // pending offer still gets a BidFailTask.
                    if (AdUtils.getEcpm(temp) > 0.0 && !TextUtils.isEmpty(temp.getToken())) {
                        winUnits.add(temp);
                    } else {
                        failUnits.add(temp);
                    }
                    offerList.add(temp);
                    AdOfferInfo adOfferInfo = pendingAds.get(temp.getUnitId());
                    if (adOfferInfo != null) {
                        TaskExecutor.getInstance().execute(new BidFailTask(this, adOfferInfo, temp));
                    }
                }
            }
            errorUnits.clear();
        }
        // The comparator sorts from high to low, and Collections.sort is stable, so units with
        // equal eCPM keep their order: 0.8, 2.0, 1.2 becomes 2.0, 1.2, 0.8.
        if (winUnits.size() > 1) {
            // 按ecpm从高到低排序
            Collections.sort(winUnits, new Comparator<AdBid2>() {
                @Override
                public final int compare(AdBid2 lhs, AdBid2 rhs) {
                    double ecpmLeft = AdUtils.getEcpm(lhs);
                    double ecpmRight = AdUtils.getEcpm(rhs);
                    if (ecpmLeft > ecpmRight)
                        return -1;
                    if (ecpmLeft == ecpmRight)
                        return 0;
                    return 1;
                }
            });
        }
        // The report covers the whole offerList, failures included; adLoadType falls back to 0
        // when there is no placement group.
        BidReporter.reportBidResult(requestInfo.placementId, requestInfo.resolver, requestInfo.requestId,
                null != requestInfo.placementGroup ? requestInfo.placementGroup.adLoadType : 0,
                offerList, startTime, requestInfo.unitConfig.getSessionId(),
                requestInfo.status);
        // onBidResult and removeLoader run in one executor task under the manager lock, so this
        // batch's result is always delivered before its loader can be removed and onFinished
        // fires.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public final void run() {
                synchronized (BidManager.this) {
                    if (BidManager.this.callback != null) {
                        BidManager.this.callback.onBidResult(requestId, winUnits, failUnits);
                    }
                    removeLoader(loadType);
                }
            }
        });

    }

    /**
     * Acts only on bid mode 2 units that already have a cached ad. For an already bidded unit, it
     * wins only when BidCache holds entries for both the cached offer and the new offer, and the
     * cached offer's entry is then removed. Any other unit wins only on a strictly higher eCPM:
     * against a cached 1.0, a new 1.5 wins and a new 1.0 loses, so a tie keeps the cached ad.
     */
    private void settleBid(String placementId, AdBid2 unit, boolean firstValid) {
        if (unit.getBidMode() != 2) {
            return;
        }
        AdCacheInfo groupAdModel = AdCacheManager.getInstance().getCachedAd(placementId, unit);

        if (groupAdModel == null) {
            return;
        }

        boolean winner = false;
        BidOffer newOffer = unit.getOffer();
        try {
            if (unit.isBidded()) {
                BidOffer previousOffer = groupAdModel.getAdapter().getUnitGroupInfo().getOffer();
                if (previousOffer == null) {
                    winner = false;
                } else {
                    CachedBid wins = BidCache.getInstance().getCachedBid(previousOffer.bidId, previousOffer.unitId);

                    BidOffer crtOffer = unit.getOffer();
                    CachedBid newOfferUrls = null;
                    if (crtOffer != null) {
                        newOfferUrls = BidCache.getInstance().getCachedBid(crtOffer.bidId, crtOffer.unitId);
                    }

                    if (wins != null && newOfferUrls != null) {
                        BidCache.getInstance().removeCachedBid(previousOffer.bidId, previousOffer.unitId);
                        winner = true;
                    } else {
                        winner = false;
                    }
                }
            } else {

                double newEcpm = AdUtils.getEcpm(unit);
                //与缓存中的ecpm比较
                double oldEcpm = AdUtils.getEcpm(groupAdModel.getAdapter().getUnitGroupInfo());
                if (newEcpm > oldEcpm) {
                    winner = true;
                } else {
                    winner = false;
                }
            }


            // The new unit takes over. If the cached unit carried an offer, that offer receives a
            // loss notice of type 2 naming the new unit as winner, and the cached ad is then
            // removed from both cache managers.
            if (winner) {
                //新的胜出，缓存
                unit.sync(unit, 2, unit.getDuration(), 1);

                AdBid2 oldAdUnitInfo = groupAdModel.getAdapter().getUnitGroupInfo();
                BidOffer oldOffer = oldAdUnitInfo.getOffer();
                if (oldOffer != null) {
                    double oldEcpm = AdUtils.getEcpm(unit);

                    AdOfferInfo ofoInfo = AdInfoHelper.createAdInfo(requestInfo.requestId, requestInfo.placementId, "", requestInfo.resolver, "", 1, 0, 0,
                            requestInfo.placementGroup != null ? requestInfo.placementGroup.extras : null);
                    AdRevenueInfo aicInfo = new AdRevenueInfo();
                    aicInfo.lossType = 2;
                    aicInfo.winPrice = oldEcpm;
                    aicInfo.offerInfo = ofoInfo;
                    aicInfo.winner = unit;
                    aicInfo.loser = oldAdUnitInfo;

                    oldOffer.processLoss(aicInfo, true);
                }

                AdCacheManager2.getInstance().removeAd(requestInfo.placementId, requestInfo.requestId, oldAdUnitInfo);
                //销毁掉之前老的缓存
                AdCacheManager.getInstance().removeCachedAd(placementId, unit.getUnitId());
            } else {
                // On a loss, the new offer is told it lost only when its token differs from the
                // cached offer's token, since a matching token is the same bid; the loss type is 3
                // if the cached unit was bidded and 2 otherwise.
                try {
                    AdBid2 newAdUnitInfo = groupAdModel.getAdapter().getUnitGroupInfo();
                    double newEcpm = AdUtils.getEcpm(newAdUnitInfo);
                    String oldTk = "";
                    if (newAdUnitInfo.getOffer() != null) {
                        oldTk = newAdUnitInfo.getOffer().token;
                    }

                    if (newOffer != null && !TextUtils.equals(newOffer.token, oldTk)) {

                        AdOfferInfo ofoInfo = AdInfoHelper.createAdInfo(requestInfo.requestId, requestInfo.placementId, "", requestInfo.resolver, "", 1, 0, 0,
                                requestInfo.placementGroup != null ? requestInfo.placementGroup.extras : null);
                        AdRevenueInfo aicInfo = new AdRevenueInfo();
                        aicInfo.winPrice = newEcpm;
                        aicInfo.offerInfo = ofoInfo;
                        aicInfo.winner = newAdUnitInfo;
                        aicInfo.loser = unit;
                        if (newAdUnitInfo.isBidded()) {
                            aicInfo.lossType = 3;
                            newOffer.processLoss(aicInfo, true);
                        } else {
                            aicInfo.lossType = 2;
                            newOffer.processLoss(aicInfo, true);
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                // The unit syncs from the cached unit's info; the last argument is 1 for units
                // from the valid list and 0 for error units.
                unit.sync(groupAdModel.getAdapter().getUnitGroupInfo(), 1, unit.getDuration(), firstValid ? 1 : 0);
            }
        } catch (Exception e) {

        }
    }

    private void notifyUnitFailed(AdBid2 unit) {
        AdOfferInfo info = pendingAds.get(unit.getUnitId());
        if (info != null) {
            TaskExecutor.getInstance().execute(new BidFailTask(this, info, unit));
        }
    }

    private void runBidCallback(AdBid2 unit) {
        AdOfferInfo info = pendingAds.get(unit.getUnitId());
        if (info != null) {
            TaskExecutor.getInstance().execute(new BidSuccessTask(this, info, unit));
        }
    }

    /**
     * Same steps as the static registerAdapter, applied to this instance.
     */
    private void registerAdapterUnit(AdBid2 unit, ATBaseAdAdapter adapter) {
        if (unit.getBidType() == 7 || adapter == null) {
            return;
        }

        try {
            if (requestInfo.placementGroup.bidListener != null) {
                AdOfferInfo info = requestInfo.unitConfig.copy();
                AdInfoHelper.fillUnitInfo(info, unit, 0, false);
                info.setNetworkPlacementId(adapter.getNetworkPlacementId());
                pendingAds.put(unit.getUnitId(), info);
                info.setBidPrice(0.0);
                info.setEcpm(0.0);
                info.setRevenue(0.0);


                requestInfo.placementGroup.bidListener.notifyBiddingAttempt(info);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Skipped for type 7 units or a null adapter, and otherwise only done when a bid listener
     * exists. The copied offer goes into pendingAds before its prices are zeroed, and since the
     * map holds that same object it also sees the zeros. Exceptions are printed and not rethrown.
     */
    public static void registerAdapter(BidManager manager, AdBid2 unit, ATBaseAdAdapter adapter) {
        if (unit.getBidType() == 7 || adapter == null) {
            return;
        }

        try {
            if (manager.requestInfo.placementGroup.bidListener != null) {
                AdOfferInfo info = manager.requestInfo.unitConfig.copy();
                AdInfoHelper.fillUnitInfo(info, unit, 0, false);
                info.setNetworkPlacementId(adapter.getNetworkPlacementId());
                manager.pendingAds.put(unit.getUnitId(), info);
                info.setBidPrice(0.0);
                info.setEcpm(0.0);
                info.setRevenue(0.0);


                manager.requestInfo.placementGroup.bidListener.notifyBiddingAttempt(info);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
