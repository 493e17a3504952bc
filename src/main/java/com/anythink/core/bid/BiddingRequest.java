/*
 * Runs one bidding round over the ad sources in the request config, starting an adapter bid for
 * each source and reporting each outcome to a BiddingCallback. startBidding creates each adapter,
 * builds its server parameter map and gives it a listener. Adapter results are moved onto
 * TaskExecutor and come back through dispatchResult into finishBid. finishBid and stop both lock
 * on this instance and share pendingAds, the inherited finished flag and callback, so once every
 * source has answered or stop has run, later results no longer reach the callback. handleResult
 * turns a successful result into a registered BidOffer and a failed one into a recorded failure.
 */
package com.anythink.core.bid;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.BaseAd;
import com.anythink.core.bid.callback.AdapterBiddingListener;
import com.anythink.core.bid.callback.BiddingCallback;
import com.anythink.core.bid.info.BidderInfo;
import com.anythink.core.config.AdCacheManager;
import com.anythink.core.config.AdResponse;
import com.anythink.core.common.ad.AdBid2;
import com.anythink.core.common.ad.AdOfferInfo;
import com.anythink.core.common.ad.AdRequestConfig;
import com.anythink.core.common.ad.BaseOffer;
import com.anythink.core.common.ad.BidOffer;
import com.anythink.core.common.diagnostic.EventTypes;
import com.anythink.core.common.report.StatReporter;
import com.anythink.core.common.util.task.TaskExecutor;
import com.anythink.core.common.util.AdapterFactory;
import com.anythink.core.common.util.AdEventLogger;
import com.anythink.core.common.util.AdInfoHelper;
import com.anythink.core.common.util.AdUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import strings.codec.StringDecoder;

public class BiddingRequest extends AdLoader {
    public static final String EMPTY = "";
    /**
     * Set by startBidding and cleared to null by stop; finishBid checks for null before notifying.
     */
    public BiddingCallback callback;
    /**
     * Sources still awaiting an outcome. When the last one is removed the round is marked
     * finished.
     */
    public List<AdBid2> pendingAds;
    /**
     * Taken from the monotonic elapsed-realtime clock; every elapsed time passed to handleResult
     * and StatReporter is measured from it.
     */
    public long startTime;

    public BiddingRequest(AdRequestConfig requestConfig) {
        super(requestConfig);
        // A separate synchronized copy, so removals made as results arrive on executor threads
        // leave config.adSources, which startBidding iterates, untouched.
        pendingAds = Collections.synchronizedList(new ArrayList<>(config.adSources));
    }

    /**
     * Static entry used by the listener's Runnable; it forwards every argument unchanged to
     * finishBid.
     */
    public static void dispatchResult(BiddingRequest request, boolean success, ATBiddingResult result, AdBid2 bid, int firmId, BidderInfo bidderInfo) {
        request.finishBid(success, result, bid, firmId, bidderInfo);
    }

    @Override
    public final void startBidding(BiddingCallback callback) {
        this.callback = callback;
        final List<AdBid2> ads = config.adSources;
        final int requestCount = ads.size();
        // Set before any adapter starts, so each source's elapsed time includes the setup of the
        // sources before it.
        startTime = SystemClock.elapsedRealtime();

        for (int i = 0; i < requestCount; i++) {
            final AdBid2 bid = ads.get(i);
            ATBaseAdAdapter adapter = AdapterFactory.createAdapterFromTask(bid);
            // A source with no adapter is finished at once as a failure with firmId -9, which
            // still removes it from pendingAds, and the loop moves on.
            if (adapter == null) {
                finishBid(false, failResult(bid.getAdapterClassName() + StringDecoder.decode("")), bid, -9, null);
                continue;
            }
            try {
                AdapterBiddingListener listener = new AdapterBiddingListener(adapter) {

                    // Runs finishBid on TaskExecutor rather than on the adapter's calling thread;
                    // firmId is 0 when the result succeeds and -1 otherwise.
                    private void dispatch(final ATBiddingResult result, final BidderInfo bidderInfo) {
                        TaskExecutor.getInstance().execute(new Runnable() {
                            @Override
                            public final void run() {
                                dispatchResult(BiddingRequest.this, result.isSuccessWithUseType(), result, bid, result.isSuccessWithUseType() ? 0 : -1, bidderInfo);
                            }
                        });
                    }

                    @Override
                    public final void onC2SBidResult(ATBiddingResult result) {
                        if (adAdapter != null) {
                            adAdapter.releaseLoadResource();
                        }
                        dispatch(result, null);
                    }

                    @Override
                    public final void onC2SBiddingResultWithCache(ATBiddingResult result, BaseAd baseAd) {
                        if (adAdapter != null) {
                            adAdapter.releaseLoadResource();
                        }
                        dispatch(result, new BidderInfo(adAdapter, baseAd));
                    }
                };
                new StringBuilder(StringDecoder.decode("")).append(adapter.getNetworkName());

                AdResponse imp = AdCacheManager.getInstance(config.context).loadAd(config.userId);
                Map<String, Object> server = imp.buildParams(config.userId, config.placementId, bid);

                try {
                    // The price is multiplied by the source's scale, so a price of 2.0 with scale
                    // 1.5 puts 3.0 into the map; a non-positive price adds nothing, and any
                    // exception is only logged so bidding still starts.
                    double bidPrice = bid.getBidPrice(imp);
                    if (bidPrice > 0) {
                        double adjustedPrice = bidPrice * getScale(bid);
                        server.put(StringDecoder.decode(""), adjustedPrice);
                    }
                } catch (Throwable th) {
                    Log.w(StringDecoder.decode(""), StringDecoder.decode("") + th.getMessage());
                }

                AdOfferInfo offer = config.unitConfig.copy();
                AdInfoHelper.fillUnitInfo(offer, bid, 0, false);
                AdUtils.putIfValid(server, offer);
                // With status 8 the configured price is added as a Double, or a fixed string
                // instead when the price is negative.
                if (config.status == 8) {
                    server.put(StringDecoder.decode(""), config.price < 0 ? StringDecoder.decode("") : Double.valueOf(config.price));
                }
                // Prefer the placement group's context, fall back to the request context
                Context context;
                if (config.placementGroup != null) {
                    context = config.placementGroup.getContext();
                } else {
                    context = null;
                }
                if (context == null) {
                    context = config.context;
                }
                // onStartBidding is reported even when the adapter declines to start; a false
                // return then fails the source with firmId -1.
                boolean started = adapter.internalStartBiddingRequest(context, server, config.extras, listener);
                callback.onStartBidding(bid, adapter);
                if (!started) {
                    failBid(failResult(StringDecoder.decode("")), bid);
                }

            } catch (Throwable e) {
                e.printStackTrace();
                failBid(failResult(e.getMessage()), bid);
            }
        }
    }

    public static ATBiddingResult failResult(String msg) {
        return ATBiddingResult.fail(msg);
    }

    /**
     * Always uses firmId -1 and no bidder info; the nested lock in finishBid is re-entrant on the
     * same monitor.
     */
    private void failBid(ATBiddingResult ATBiddingResult, AdBid2 bid) {
        synchronized (this) {
            finishBid(false, ATBiddingResult, bid, -1, null);
        }
    }

    /**
     * On success, first reports the result to StatReporter, then flags the unit id in BidCache
     * whatever the outcome. While the round is open the result is handled, removed from pending
     * and sent to the callback; after it closes, only a result carrying a bidding notice gets a
     * loss notice.
     */
    private void finishBid(boolean success, ATBiddingResult ATBiddingResult, AdBid2 bid, int firmId, BidderInfo bidderInfo) {
        synchronized (this) {
            if (success) {
                BidCache reportCache = BidCache.getInstance();
                String unitId = bid.getUnitId();
                // True until this unit id has been flagged in the shared BidCache map, including
                // when the map does not exist yet.
                boolean firstReport = reportCache.reportedFlags == null
                        || reportCache.reportedFlags.get(unitId + StringDecoder.decode("")) == null;
                StatReporter.reportBidLoss(config.userId,
                        bid,
                        firstReport,
                        SystemClock.elapsedRealtime() - startTime,
                        config);
            }
            BidCache bidCache = BidCache.getInstance();
            String reportedUnitId = bid.getUnitId();
            // The map is created on the first result that reaches this point.
            if (bidCache.reportedFlags == null) {
                bidCache.reportedFlags = new ConcurrentHashMap<>();
            }
            bidCache.reportedFlags.put(reportedUnitId + StringDecoder.decode(""), 1);
            if (!finished.get()) {
                long now = SystemClock.elapsedRealtime();
                handleResult(bid, ATBiddingResult, now - startTime, firmId, bidderInfo);

                // Each outcome is delivered as a one-element list.
                List<AdBid2> ads = Collections.synchronizedList(new ArrayList<AdBid2>(1));
                ads.add(bid);

                pendingAds.remove(bid);

                // With three sources the third removal leaves size 0 and sets finished, so a later
                // stop returns at once and later results only get a loss notice.
                if (pendingAds.size() == 0) {
                    finished.set(true);
                }

                if (callback != null) {
                    // checkBid is evaluated only for failures; when it returns true the failed
                    // source is reported in the first list, like a success.
                    boolean notifiedBidLoss = !success && checkBid(bid, ATBiddingResult.errorMsg, -1);
                    if (success || notifiedBidLoss) {
                        callback.onBiddingResult(ads, null);
                    } else {
                        callback.onBiddingResult(null, ads);
                    }
                }

            } else if (ATBiddingResult != null && ATBiddingResult.biddingNotice != null) {
                // A result arriving after the round closed is notified as lost with a price of 0.
                ATBiddingResult.biddingNotice.notifyBidLoss(StringDecoder.decode(""), 0, new HashMap<String, Object>(1));
            }
        }
    }

    @Override
    public final void onBidResult(AdBid2 bid, BaseOffer offerRes, long complete) {
        // Handles an offer result with firmId -1 and no bidder info.
        handleResult(bid, offerRes, complete, -1, null);
    }

    private void handleResult(AdBid2 bid, BaseOffer offerRes, long complete, int firmId, BidderInfo bidderInfo) {
        if (offerRes.isSuccessWithUseType()) {
            // Receives the elapsed time since startTime, not a wall-clock instant.
            bid.setExpireTime(complete);
            bid.setCurrency(ATAdConst.CURRENCY.valueOf(offerRes.currency));

            new StringBuilder(StringDecoder.decode(""))
                    .append(bid.getUnitId())
                    .append(StringDecoder.decode(""))
                    .append(bid.getFlag())
                    .append(StringDecoder.decode(""))
                    .append(offerRes.getPrice())
                    .append(StringDecoder.decode(""))
                    .append(offerRes.getSortPrice())
                    .append(StringDecoder.decode(""))
                    .append(offerRes.currency.toString());

            // A non-positive adjusted sort price is logged and replaced by the eCPM from AdUtils
            // for this source.
            double bidPrice = adjustPrice(offerRes.getSortPrice(), bid);
            if (bidPrice <= 0) {
                String message = StringDecoder.decode("") + bid.getNetworkName() + StringDecoder.decode("") + bid.getUnitId() + StringDecoder.decode("");
                Log.w(StringDecoder.decode(""), message);
                bidPrice = AdUtils.getEcpm(bid);
            }

            BidOffer offer = new BidOffer(true, bidPrice, offerRes.token, offerRes.winNoticeUrl, offerRes.loseNoticeUrl, offerRes.displayNoticeUrl, "");
            offer.scale = getScale(bid);
            offer.setBiddingNotice(offerRes.biddingNotice);

            // Wall-clock expiry, so the cache key time is added as an offset to the current time
            // in milliseconds.
            offer.expireTime = bid.getCacheKeyTime() + System.currentTimeMillis();
            offer.createTime = System.currentTimeMillis();
            offer.adSourceUnitId = bid.getUnitId();
            offer.firmId = bid.getFlag();
            offer.requestInfo = bidderInfo;
            // Only results that came with a BidderInfo, which the cache listener supplies, are
            // marked successful.
            offer.isSuccessful = offer.requestInfo != null;

            AdRequestConfig requestConfig = config;
            if (requestConfig != null) {
                offer.setSceneId(requestConfig.placementId);
            }

            // Registered under the source's flag, then attached to the source itself.
            registerOffer(bid.getFlag(), offer, 0.0);
            attachOffer(bid, offer);

            AdEventLogger.logEvent(EventTypes.BidEvents.EVENT_SUCCESS, config.userId, AdUtils.formatAdType(String.valueOf(config.adType)), bid);
        } else {
            // Failures record the error message, elapsed time and firmId.
            recordFailure(bid, offerRes.errorMsg, complete, firmId);
            AdEventLogger.logEvent(EventTypes.BidEvents.EVENT_FAILURE, config.userId, AdUtils.formatAdType(String.valueOf(config.adType)), bid);
        }
    }

    @Override
    public final void stop() {
        synchronized (this) {
            if (finished.get()) {
                return;
            }
            finished.set(true);
            List<AdBid2> cancelled = new ArrayList<>(3);
            List<AdBid2> timeouted = new ArrayList<>(3);
            for (AdBid2 bid : pendingAds) {
                if (!checkBid(bid, StringDecoder.decode(""), -3)) {
                    handleResult(bid, failResult(StringDecoder.decode("")), SystemClock.elapsedRealtime() - startTime, -3, null);
                    timeouted.add(bid);
                } else {
                    cancelled.add(bid);
                }
            }

            // Emptied so no source is handled twice.
            pendingAds.clear();
            finished.set(true);

            if (callback != null) {
                callback.onBiddingResult(cancelled, timeouted);
            }
            callback = null;
        }
    }

}
