/*
 * Coordinates loading for one ad source and placement over a queue of waterfall and bidding ads
 * held in adQueue. init must run first to build the queue and its ready and in-flight lists.
 * startLoad then posts the filled and overall timeouts and the delayed waiting task, and starts
 * the first batch. Each loadAd runs on a worker thread, registers a holder in pendingAdMap and
 * starts the request with an AdLoaderListener. Results come back through onAdSourceLoaded,
 * onAdSourceCached and onAdSourceFailed into onAdSourceFinished, which calls checkLoadResult to
 * decide success or failure and checkStopLoading to end the waterfall and report bid results.
 */
package com.anythink.core.common;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.core.api.BaseAd;
import com.anythink.core.api.ErrorCode;
import com.anythink.core.common.ad.ah;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import strings.codec.StringDecoder;

public abstract class BaseAdLoader2 {

    /**
     * Integer load state codes; the loader's own methods pass literal step numbers 1 to 5 as
     * loadStep rather than these constants.
     */
    public static final class LoadStep {
        public static final int STATE_CLOSED = 5;
        public static final int STATE_FAILED = 4;
        public static final int STATE_LOADED = 2;
        public static final int STATE_LOADING = 1;
        public static final int STATE_SHOWING = 3;
    }

    public final String tag = getClass().getSimpleName();
    public String adSourceId;
    public j_2 adRequest;
    public com.anythink.core.c.d_2 config;
    /**
     * Empty unless set elsewhere; passed into every offer info built by s.a.
     */
    public String extraId = "";

    /**
     * Request-level info whose a() value is copied into each per-ad offer info in loadAd and which
     * is passed to the reporter in processSuccess.
     */
    public com.anythink.core.common.e.e_2 requestInfo;
    public String requestId;
    /**
     * Best eCPM among finished requests, -1 until one loads; checkLoadResult treats any value at
     * or above zero as having a result. Step-2 results add 0.0 here.
     */
    public double highestPrice = -1.0;
    public int sortType;
    /**
     * Request status passed into offer infos; onLoadFailed only retries through the source loader
     * when this is not 8.
     */
    public int status = 0;
    public com.anythink.core.common.b.b_2 eventCallback;

    /**
     * List returned by adQueue.a() in init; addToQueue inserts every step other than 2 here.
     */
    public List<ah> readyAds;
    public com.anythink.core.common.l.f_2 adQueue;
    /**
     * In-flight requests keyed by holder key. The loaded, cached and failed callbacks each remove
     * the entry and return early when it is already gone, so only the first completion for a key
     * is acted on.
     */
    public Map<String, com.anythink.core.common.l.d_2> pendingAdMap = new ConcurrentHashMap<>();

    /**
     * Grows with the third list given to processSuccess; requestFallbackAds sends it as one batch.
     */
    public List<ah> fallbackAds = Collections.synchronizedList(new ArrayList<>(3));
    /**
     * Set when the fallback batch is sent and not cleared in this class, so that batch goes out at
     * most once per loader.
     */
    public boolean isRequestingBatch;

    /**
     * Set from adQueue.c() in startLoad and null before it; the waiting task takes one ad at a
     * time from its head.
     */
    public List<ah> waitingAds;

    /**
     * Ads whose load has started and not yet completed; removeLoading drops an ad when its request
     * finishes or fails.
     */
    public List<ah> shownAds;
    /**
     * Ads held back instead of requested, kept in descending price order by loadAd;
     * flushLoadedList releases them.
     */
    public List<com.anythink.core.common.l.e_2> loadedList = Collections.synchronizedList(new ArrayList<>(2));
    /**
     * Collects per-network errors from processSuccess and onAdSourceFailed and is what
     * onLoadFailed reports and passes to the listener.
     */
    public AdError lastError = ErrorCode.getErrorCode(StringDecoder.decode("R0NDQg"), "", "");
    /**
     * Runs loadNextWaitingAd; non-null only while posted and not yet run or cancelled.
     */
    public Runnable waitingTask;
    public Object lock = new Object();
    /**
     * Set in startLoad; loadAd and onLoadSucceed measure elapsed time from it.
     */
    public long startTime;
    public Map<String, Object> extras;
    /**
     * Incremented once per registered request and passed to the request params.
     */
    public int requestCount;
    /**
     * Results counted by countLoaded; compared with config.am() to choose priority, release held
     * ads and decide when the waterfall can stop.
     */
    public int loadedCount;
    /**
     * Set by onLoadSucceed and cleared by onLoadFailed; while set and loadedCount is below
     * config.am(), new requests get priority 5.
     */
    public boolean interrupted = false;
    /**
     * Context used for reporting and requests; the constructor takes it from n.a().f(), not from
     * its argument.
     */
    public Context context;
    public WeakReference<Context> contextRef;
    /**
     * Set once success or failure has been decided, or by onNetworkReady; guards against finishing
     * twice.
     */
    public boolean finished = false;
    /**
     * Created lazily; maps t() of queued ads to the ad.
     */
    public ConcurrentHashMap<String, ah> adCache;
    /**
     * Runs onFilledTimeout after config.m() ms; onLoadSucceed cancels and clears it.
     */
    public Runnable timeoutCallback = null;
    /**
     * Largest price passed to onBidPrice; updateLoadedPrice compares each loaded eCPM with it to
     * set the offer's s value.
     */
    public double maxBidPrice;
    /**
     * Only set through setPendingAds; requestPendingAds sends its content as one batch and empties
     * it.
     */
    public List<ah> pendingAds;
    /**
     * Overall timeout, posted in startLoad with config.R() ms. It hops onto the k.b.a_2 executor
     * before calling onNetworkReady, which ends loading.
     */
    public Runnable timeoutTask = new Runnable() {
        @Override
        public final void run() {
            com.anythink.core.common.k.b.a_2.a().b(new Runnable() {
                @Override
                public final void run() {
                    BaseAdLoader2.this.onNetworkReady();
                }
            });
        }
    };
    /**
     * True while the batch from requestPendingAds is in flight; the batch's b callback clears it.
     */
    public boolean awaitingNetwork = false;
    /**
     * Set by markForceReady and onBiddingFinished; lets checkLoadResult accept a result before
     * bidding has finished.
     */
    public boolean forceReady = false;
    /**
     * Ad with the highest effective eCPM seen by updateMaxAd; its price is sent as params.v in
     * batch requests.
     */
    public ah maxAd;
    /**
     * First ad from processSuccess whose aa() is true; once set, batch requests count as bidding.
     */
    public ah premiumAd;
    /**
     * Highest-priced ad whose request finished, set in updateLoadedPrice; used for win notices,
     * bid results and discard reports.
     */
    public ah topAd;
    /**
     * Set by markPrepared; once set, the success and failure finish paths skip the listener
     * notification.
     */
    public boolean prepared = false;
    public String placementId;
    /**
     * Set by init from the record and by onBiddingFinished; most success, stop and fallback
     * decisions wait for it.
     */
    public boolean biddingFinished = false;
    /**
     * Set by onFilledTimeout; makes checkLoadResult accept any loaded result regardless of price.
     */
    public boolean timedOut = false;
    /**
     * Set in checkStopLoading and never cleared here; clearPendingRequests acts only once it is
     * true.
     */
    public boolean waterfallStopped;
    public com.anythink.core.common.l.h_2 loadState = new com.anythink.core.common.l.h_2();

    /**
     * Called by AdLoaderListener when a request yields an adapter; the subclass decides what to do
     * with it.
     */
    public abstract void onAdAdapterReady(ATBaseAdAdapter adapter);

    public BaseAdLoader2(Context context) {
        // The caller's context is kept only weakly, for request params.
        this.contextRef = new WeakReference<>(context);
        this.context = com.anythink.core.common.b.n.a().f();
    }

    /**
     * True when nothing is ready, waiting, held or in flight. waitingAds is set in startLoad, so
     * this expects startLoad to have run.
     */
    private synchronized boolean allRequestsFinished() {
        new StringBuilder(StringDecoder.decode("GxIANRodGgAbMh8fIRYCBhYAB0kaADUaHRoAGzEaFxcaHRRJUw"))
                .append(biddingFinished);
        new StringBuilder(StringDecoder.decode("GxIANRodGgAbMh8fIRYCBhYAB0kBFgIGFgAHJBIaBxodFCMcHB9JUw"))
                .append(readyAds.size());
        new StringBuilder(StringDecoder.decode("GxIANRodGgAbMh8fIRYCBhYAB0kBFgIGFgAHGh0UIxwcH0lT"))
                .append(shownAds.size());
        new StringBuilder(StringDecoder.decode("GxIANRodGgAbMh8fIRYCBhYAB0kXFhUSBh8HIRYCBhYAByQSGgcaHRQjHBwfSVM"))
                .append(waitingAds.size());
        new StringBuilder(StringDecoder.decode("GxIANRodGgAbMh8fIRYCBhYAB0kAGxwEMBIDJBIaBxodFCMcHB9JUw"))
                .append(loadedList.size());
        return readyAds.size() == 0 && waitingAds.size() == 0 && loadedList.size() == 0 && shownAds.size() == 0;
    }

    /**
     * Ignores waiting and held ads, so a waiting task may still run while those lists are
     * non-empty.
     */
    private synchronized boolean isLoadingIdle() {
        return readyAds.size() == 0 && shownAds.size() == 0;
    }

    /**
     * Same test that onLoadFailed writes out inline: config.j() is 1, status is not 8 and
     * u.a().f(adSourceId) is false.
     */
    private boolean shouldReloadOnFail() {
        return config.j() == 1 && status != 8 && !u.a().f(adSourceId);
    }

    /**
     * Static bridges that let anonymous runnables and callbacks reach private members of this
     * loader.
     */
    public static void onFilledTimeout(BaseAdLoader2 loader) {
        loader.onFilledTimeout();
    }

    public static void loadNextWaitingAd(BaseAdLoader2 loader) {
        loader.loadNextWaitingAd();
    }

    public static String getTag(BaseAdLoader2 loader) {
        return loader.tag;
    }

    public static void checkLoadResult(BaseAdLoader2 loader) {
        loader.checkLoadResult();
    }

    public static void checkStopLoading(BaseAdLoader2 loader) {
        loader.checkStopLoading();
    }

    // Finishes with a cached ad, if one is available when the filled timeout fires.
    private synchronized void onFilledTimeout() {
        new StringBuilder().append(adSourceId)
                .append(StringDecoder.decode("SRUaHx8WF1MHGh4WBgNTBxxTEBsWEBhTEBIQGxZd"));
        // Asks a_2.a() for an entry for this ad source; a non-null entry ends loading with reason
        // 9.
        com.anythink.core.common.e.b_2 cached = com.anythink.core.common.a_2.a().a(context, adSourceId);
        // Set even when no entry is found, so a later checkLoadResult accepts any loaded price.
        timedOut = true;
        if (!finished && cached != null) {
            new StringBuilder().append(adSourceId)
                    .append(StringDecoder.decode("SRUaHx8WF1MHGh4WBgNTBxxTEBsWEBhTEBIQGxZTFgsaAAdd"));
            // Feeds the entry's unit group to updateMaxAd so the price sent in later batches
            // reflects it.
            updateMaxAd(cached.e() != null ? cached.e().getUnitGroupInfo() : null);
            onLoadSucceed(9);
            return;
        }
        new StringBuilder().append(adSourceId)
                .append(StringDecoder.decode("SRUaHx8WF1MHGh4WBgNTBxxTEBsWEBhTHRxTEBIQGxZfUxccUx0cBxsaHRRd"));
    }

    /**
     * Acts only after checkStopLoading set waterfallStopped. Ready and held ads are dropped, each
     * one whose j() is true going through reportDiscarded; waiting ads are dropped without a
     * report. Each list is cleared under its own lock.
     */
    private void clearPendingRequests() {
        synchronized (this) {
            if (waterfallStopped) {
                synchronized (readyAds) {
                    for (ah adInfo : readyAds) {
                        if (adInfo != null && adInfo.j()) {
                            reportDiscarded(adInfo);
                        }
                    }
                    readyAds.clear();
                }
                synchronized (loadedList) {
                    for (com.anythink.core.common.l.e_2 loadedAd : loadedList) {
                        if (loadedAd != null && loadedAd.a() != null && loadedAd.a().j()) {
                            reportDiscarded(loadedAd.a());
                        }
                    }
                    loadedList.clear();
                }
                synchronized (waitingAds) {
                    waitingAds.clear();
                }
                return;
            }
        }
    }

    /**
     * Decides whether the waterfall can stop, then tries to send a win notice and reports the bid
     * result once stopped or once every list is empty. On stop, pending lists are cleared and,
     * when adQueue.d() is zero, the queue is reported through f_2.a and a bid result is sent right
     * away.
     */
    private void checkStopLoading() {
        synchronized (this) {
            double queuePrice = adQueue.a(false);
            double loadingPrice = getHighestLoadingPrice();
            new StringBuilder(StringDecoder.decode("EBsWEBgkEgcWARUSHx8gBxIHBgBJUwUSGh9TARYCBhYABxodFFMdBh5JUw"))
                    .append(adQueue.d());
            new StringBuilder(StringDecoder.decode("EBsWEBgkEgcWARUSHx8gBxIHBgBJGgA1Gh0aABsxGhcXGh0USQ"))
                    .append(biddingFinished);
            new StringBuilder(StringDecoder.decode("EBsWEBgkEgcWARUSHx8gBxIHBgBJEAYBARYdBzASEBsWPQYeU01OUx4gBwESBxYUCl0UFgcwEhAbFhc8FRUWAQA9Bh5bWkk"))
                    .append(loadedCount >= config.am());
            new StringBuilder(StringDecoder.decode("EBsWEBgkEgcWARUSHx8gBxIHBgBJFBYHMBIQGxY_HAQWAAcjARoQFltaU01TFBYHJBIaBxodFCEWAAMcHQAWPhILIwEaEBZbWkk"))
                    .append(queuePrice > loadingPrice);
            new StringBuilder(StringDecoder.decode("EBsWEBgkEgcWARUSHx8gBxIHBgBJARYCBhYABzsSACAbHARJ"))
                    .append(loadState.c());
            new StringBuilder(StringDecoder.decode("EBsWEBgkEgcWARUSHx8gBxIHBgBJGxIAPxwdFCcaHhYcBgdJ"))
                    .append(loadState.b());
            // && binds tighter than ||, so either loadState flag alone stops loading. Example:
            // bidding over, loadedCount 2 with config.am() 2, queue price 3.0 and best loading
            // price 1.5 gives a stop; a queue price of 1.5 does not.
            if (biddingFinished && loadedCount >= config.am() && queuePrice > loadingPrice || loadState.c()
                    || loadState.b()) {
                waterfallStopped = true;
                clearPendingRequests();
                if (adQueue.d() == 0) {
                    com.anythink.core.common.l.f_2.a(context, adSourceId);
                    reportBidResult();
                }
            }
            trySendWinNotice();
            if (waterfallStopped || allRequestsFinished()) {
                reportBidResult();
            }
        }
    }

    /**
     * Same scheduling as the block in startLoad; when config.m() is zero or negative no filled
     * timeout is posted.
     */
    private void startFilledTimeout() {
        if (config.m() > 0L) {
            timeoutCallback = new Runnable() {
                @Override
                public final void run() {
                    BaseAdLoader2.onFilledTimeout(BaseAdLoader2.this);
                }
            };
            new StringBuilder().append(adSourceId)
                    .append(StringDecoder.decode("SVMABxIBB1MVGh8fFhdTEBwGHQdTFxwEHV0"));
            com.anythink.core.common.b.n.a().a(timeoutCallback, config.m());
            return;
        }
        new StringBuilder().append(adSourceId)
                .append(StringDecoder.decode("SVMdHFMVGh8fFhdTEBwGHQdTFxwEHV0"));
    }

    private Runnable createWaitingTask() {
        return new Runnable() {
            @Override
            public final void run() {
                BaseAdLoader2.loadNextWaitingAd(BaseAdLoader2.this);
            }
        };
    }

    /**
     * Body of the waiting task: takes the head of waitingAds, marks it in flight and loads it with
     * step 2. waitingTask is cleared first so checkLoadResult neither cancels nor reruns it. Does
     * nothing once finished or when the list is empty.
     */
    private void loadNextWaitingAd() {
        synchronized (this) {
            if (!finished && waitingAds.size() > 0) {
                waitingTask = null;
                ah adInfo = waitingAds.remove(0);
                new StringBuilder(StringDecoder.decode("GxIdFx8WNxYVEgYfBzIXIBwGARAWIRYCBhYAB0lTAAcSAQc_HBIXNxYVEgYfBzIXIBwGARAWSQ"))
                        .append(adInfo.ab());
                shownAds.add(adInfo);
                new StringBuilder(StringDecoder.decode("GxIdFx8WNxYVEgYfBzIXIBwGARAWIRYCBhYAB0kABxIBB1MHHFMBFgIGFgAHSVMEEhoHGh0UUwAaCRZJ"))
                        .append(waitingAds.size())
                        .append(StringDecoder.decode("SFMBFgIGFgAHGh0UUwAaCRZJ"))
                        .append(adQueue.f());
                loadAd(adInfo, 2);
            }
        }
    }

    // Sends the win notice for the top ad once no loading or held ad can beat it.
    private synchronized void trySendWinNotice() {
        // Runs only while loadState.g() is false and loadState.e() is true; sending calls
        // loadState.h().
        if (!loadState.g() && loadState.e()) {
            if (loadState.b()) {
                return;
            }
            boolean topAdWins = false;
            // topAd must have j() true and bidding must be over. Any in-flight or held ad priced
            // above it returns early, so a later call decides. Example: topAd 2.0 with a held ad
            // at 2.5 waits, while a held ad at 1.8 lets topAd win.
            if (biddingFinished && topAd != null && topAd.j()) {
                double topPrice = com.anythink.core.common.k.g_2.a(topAd);
                synchronized (shownAds) {
                    for (ah adInfo : shownAds) {
                        if (com.anythink.core.common.k.g_2.a(adInfo) > topPrice) {
                            new StringBuilder(StringDecoder.decode("BwEKJxwgFh0XJBodPRwHGhAWW1pfUxccUx0cB1MAFh0XUwQaHUlT"))
                                    .append(adInfo.ab());
                            return;
                        }
                    }
                }
                synchronized (loadedList) {
                    for (com.anythink.core.common.l.e_2 loadedAd : loadedList) {
                        ah adInfo = loadedAd.a();
                        if (com.anythink.core.common.k.g_2.a(adInfo) > topPrice) {
                            new StringBuilder(StringDecoder.decode("BwEKJxwgFh0XJBodPRwHGhAWW1pfUxccUx0cB1MAFh0XUwQaHUlT"))
                                    .append(adInfo.ab());
                            return;
                        }
                    }
                    topAdWins = true;
                }
            }
            if (topAdWins) {
                // With no bid price object nothing is sent and loadState.h() is not called, so a
                // later call may try again.
                com.anythink.core.common.e.m bidPrice = topAd.N();
                if (bidPrice != null) {
                    loadState.h();
                    new StringBuilder(StringDecoder.decode("BwEKJxwgFh0XJBodPRwHGhAWW1pfUwAWHRdTBBodUx0cBxoQFklT"))
                            .append(topAd.ab());
                    bidPrice.a(topAd);
                }
            }
            return;
        }
        new StringBuilder(StringDecoder.decode("BwEKJxwgFh0XJBodPRwHGhAWW1pfUx47EgAgFh0XJBodPRwHGhAWSVM"))
                .append(loadState.g())
                .append(StringDecoder.decode("X1MeOxIAOzEyFyAcBgEQFklT"))
                .append(loadState.e());
    }

    /**
     * Acts only while loadState.e() holds and loadState.b() is false; builds an offer info with an
     * empty request id and hands it to adQueue.a together with topAd.
     */
    private void reportBidResult() {
        synchronized (this) {
            if (loadState.e()) {
                if (loadState.b()) {
                    return;
                }
                com.anythink.core.common.e.e_2 adOfferInfo = com.anythink.core.common.k.s.a(placementId, adSourceId,
                        extraId, config, "", 1, status, sortType, adRequest != null ? adRequest.g : null);
                adQueue.a(adOfferInfo, topAd);
                return;
            }
            new StringBuilder(StringDecoder.decode("BwEKJxwgFh0XPxwAAD0cBxoQFltaX1MeOxIAOzEyFyAcBgEQFklT"))
                    .append(loadState.e());
        }
    }

    /**
     * Run after each change. With a result (highestPrice at least 0), it succeeds once bidding is
     * over or forced and that price is at least the best loading price, or once the filled timeout
     * has fired, and then asks for the fallback batch. With no result and bidding over, it runs a
     * posted waiting task if nothing is ready or in flight. Otherwise it finishes when every list
     * is empty.
     */
    private synchronized void checkLoadResult() {
        double loadingPrice = getHighestLoadingPrice();
        if (highestPrice >= 0.0) {
            // Example: highestPrice 2.0, best loading price 1.5 and forceReady give success; a
            // loading price of 2.5 waits for that request unless timedOut is set.
            if ((biddingFinished || forceReady) && highestPrice >= loadingPrice || timedOut) {
                if (!finished) {
                    onLoadSucceed(-1);
                }
                // Also runs when already finished; isRequestingBatch keeps the fallback to a
                // single batch.
                requestFallbackAds();
                return;
            }
        } else if (biddingFinished) {
            boolean ranWaitingTask;
            // Same steps as runWaitingTaskIfIdle: the posted task is cancelled and run on the
            // current thread.
            if (waitingTask != null && isLoadingIdle()) {
                com.anythink.core.common.b.n.a().c(waitingTask);
                waitingTask.run();
                waitingTask = null;
                ranWaitingTask = true;
            } else {
                ranWaitingTask = false;
            }
            if (ranWaitingTask) {
                return;
            }
            if (allRequestsFinished() && !finished) {
                finishLoading();
            }
        }
    }

    // Highest price among the bidding ads still loading, the first ready ad and the first held ad.
    private double getHighestLoadingPrice() {
        int requestType = config.a();
        ah firstLoadedAd = null;
        ah bestBiddingAd;
        // In-flight holders are scanned only when config.a() is 2, and holders whose g() is true
        // are skipped.
        if (requestType == 2) {
            synchronized (pendingAdMap) {
                Iterator<Map.Entry<String, com.anythink.core.common.l.d_2>> iterator = pendingAdMap.entrySet().iterator();
                bestBiddingAd = null;
                if (iterator != null) {
                    while (iterator.hasNext()) {
                        com.anythink.core.common.l.d_2 holder = iterator.next().getValue();
                        if (holder != null && !holder.g()) {
                            ah adInfo = holder.h();
                            if (adInfo != null && (bestBiddingAd == null
                                    || com.anythink.core.common.k.g_2.a(adInfo) > com.anythink.core.common.k.g_2.a(bestBiddingAd))) {
                                bestBiddingAd = adInfo;
                            }
                        }
                    }
                }
            }
        } else {
            bestBiddingAd = null;
        }
        // Only the heads of readyAds and loadedList are read; loadAd keeps loadedList in
        // descending order, so its head is its best price.
        ah firstReadyAd = readyAds.size() > 0 ? readyAds.get(0) : null;
        synchronized (loadedList) {
            if (loadedList.size() > 0) {
                com.anythink.core.common.l.e_2 loadedAd = loadedList.get(0);
                if (loadedAd != null) {
                    firstLoadedAd = loadedAd.a();
                }
            }
        }
        return Math.max(Math.max(com.anythink.core.common.k.g_2.a(firstReadyAd), com.anythink.core.common.k.g_2.a(firstLoadedAd)),
                com.anythink.core.common.k.g_2.a(bestBiddingAd));
    }

    /**
     * Called when a request loads or is served from cache: waiting ads are dropped and the posted
     * waiting task is removed, so no further waiting ad starts after a result.
     */
    private void cancelWaitingAds() {
        synchronized (this) {
            waitingAds.clear();
            if (waitingTask != null) {
                com.anythink.core.common.b.n.a().c(waitingTask);
                waitingTask = null;
            }
        }
    }

    /**
     * Starts the pending batch first, then notifies the listener unless markPrepared already ran.
     */
    private void afterLoadSucceed() {
        requestPendingAds();
        if (!prepared) {
            notifyAdLoaded();
        }
    }

    /**
     * Returns true only when a batch was sent; when loadState.c() is set nothing is sent and the
     * ads stay in pendingAds. The ads are copied and pendingAds cleared before sending, so each is
     * requested once. Returned ads are marked with y(8), placed in flight and loaded with step 3.
     * The b callback clears awaitingNetwork and reruns checkLoadResult.
     */
    private synchronized boolean requestPendingAds() {
        if (pendingAds != null && pendingAds.size() != 0) {
            if (loadState.c()) {
                return false;
            }
            awaitingNetwork = true;
            List<ah> requestAds = new ArrayList<>(3);
            requestAds.addAll(pendingAds);
            pendingAds.clear();
            requestAdSource(8, requestAds, new com.anythink.core.common.k_2.a_2() {
                @Override
                public final void a(String id, List<ah> loadedAds, List<ah> otherAds) {
                    v.a().b(BaseAdLoader2.this.adSourceId, BaseAdLoader2.this.placementId, loadedAds);
                    for (ah adInfo : loadedAds) {
                        adInfo.y(8);
                        BaseAdLoader2.this.shownAds.add(adInfo);
                        BaseAdLoader2.loadAd(BaseAdLoader2.this, adInfo, 3);
                    }
                }

                @Override
                public final void b(String id) {
                    BaseAdLoader2.this.awaitingNetwork = false;
                    BaseAdLoader2.checkLoadResult(BaseAdLoader2.this);
                }

                @Override
                public final void a(String id) {}
            });
            return true;
        }
        return false;
    }

    /**
     * Sends fallbackAds itself, not a copy, as request type 7, once bidding is over and
     * loadState.c() is not set. Responses are discarded if loadState.c() has been set since. While
     * loadedCount is below config.am() they go through processSuccess. Otherwise only ads priced
     * above the queue's best remaining price are loaded, with step 5.
     */
    private synchronized void requestFallbackAds() {
        if (!biddingFinished) {
            return;
        }
        if (loadState.c()) {
            return;
        }
        if (fallbackAds != null && fallbackAds.size() != 0) {
            if (isRequestingBatch) {
                return;
            }
            isRequestingBatch = true;
            requestAdSource(7, fallbackAds, new com.anythink.core.common.k_2.a_2() {
                @Override
                public final void a(String id, List<ah> loadedAds, List<ah> otherAds) {
                    if (BaseAdLoader2.this.loadState.c()) {
                        for (ah adInfo : loadedAds) {
                            BaseAdLoader2.reportDiscarded(BaseAdLoader2.this, adInfo);
                        }
                        return;
                    }
                    v.a().b(BaseAdLoader2.this.adSourceId, BaseAdLoader2.this.placementId, loadedAds);
                    if (BaseAdLoader2.this.loadedCount < BaseAdLoader2.this.config.am()) {
                        BaseAdLoader2.this.processSuccess(loadedAds, null, null);
                        BaseAdLoader2.checkStopLoading(BaseAdLoader2.this);
                        return;
                    }
                    // Example: queue price 2.0 and returned prices 3.0 and 1.0: the 3.0 ad is
                    // loaded, the 1.0 ad is reported as discarded.
                    double topPrice = BaseAdLoader2.this.adQueue.a(false);
                    int size = loadedAds.size();
                    List<ah> higherAds = new ArrayList<>(size);
                    List<ah> lowerAds = new ArrayList<>(size);
                    for (int i = 0; i < size; i++) {
                        ah adInfo = loadedAds.get(i);
                        if (com.anythink.core.common.k.g_2.a(adInfo) > topPrice) {
                            higherAds.add(adInfo);
                        } else {
                            lowerAds.add(adInfo);
                        }
                    }
                    for (ah adInfo : higherAds) {
                        adInfo.y(7);
                        BaseAdLoader2.this.shownAds.add(adInfo);
                        BaseAdLoader2.loadAd(BaseAdLoader2.this, adInfo, 5);
                    }
                    for (ah adInfo : lowerAds) {
                        BaseAdLoader2.reportDiscarded(BaseAdLoader2.this, adInfo);
                    }
                }

                @Override
                public final void a(String id) {}

                @Override
                public final void b(String id) {}
            });
            return;
        }
    }

    /**
     * Cancels the posted waiting task and runs it on the current thread when nothing is ready or
     * in flight; returns whether it ran.
     */
    private boolean runWaitingTaskIfIdle() {
        if (waitingTask != null && isLoadingIdle()) {
            com.anythink.core.common.b.n.a().c(waitingTask);
            waitingTask.run();
            waitingTask = null;
            return true;
        }
        return false;
    }

    /**
     * Marks loading finished and not interrupted, cancels the overall timeout and reports
     * lastError. If the listener has not been told yet, either writes 8 into the request's d field
     * and hands the request to the loader from u.a().b(adSourceId), or reports failure to the
     * listener. When that loader or the request is null, the listener is not called. markPrepared
     * runs in every case.
     */
    private void onLoadFailed() {
        finished = true;
        interrupted = false;
        if (timeoutTask != null) {
            com.anythink.core.common.b.n.a().c(timeoutTask);
        }
        com.anythink.core.common.j.c_2.a(com.anythink.core.common.k.s.a(placementId, adSourceId, extraId, config,
                requestId, config.l(), status, sortType, adRequest != null ? adRequest.g : null), lastError);
        if (!prepared) {
            if (config.j() == 1 && status != 8 && !u.a().f(adSourceId)) {
                f_2 loader = u.a().b(adSourceId);
                if (loader != null) {
                    j_2 request = adRequest;
                    if (request != null) {
                        request.d = 8;
                        loader.a(context, "" + config.X(), adSourceId, adRequest, null);
                    }
                }
            } else {
                notifyAdLoadFail(lastError);
            }
        }
        markPrepared();
    }

    /**
     * Prefers an existing a_2 entry (success with reason 9); otherwise tries the pending batch and
     * fails only when no batch was sent.
     */
    private void finishLoading() {
        if (com.anythink.core.common.a_2.a().a(context, adSourceId) != null) {
            onLoadSucceed(9);
            return;
        }
        if (!requestPendingAds()) {
            onLoadFailed();
        }
    }

    /**
     * Besides setting the flag, passes the placement id to the loader returned by
     * u.a().b(adSourceId).
     */
    public final void markPrepared() {
        this.prepared = true;
        u.a().b(this.adSourceId).b(this.placementId);
    }

    public void cancelTimeout() {
        if (this.timeoutTask != null) {
            com.anythink.core.common.b.n.a().c(this.timeoutTask);
        }
    }

    /**
     * The listener is cleared after the call, so this method and notifyAdLoadFail reach it at most
     * once between them.
     */
    public void notifyAdLoaded() {
        j_2 request = this.adRequest;
        if (request != null) {
            com.anythink.core.common.b.a_2 listener = request.f;
            if (listener != null) {
                listener.onAdLoaded();
                this.adRequest.f = null;
            }
        }
    }

    /**
     * Releases held ads under both this and the list's lock. The head is loaded with step 4, and
     * every other entry is handled by its recorded step: 1 or 2 back into the queue, 3 loaded now,
     * other steps dropped. An entry is released only while loading is unfinished, fewer than
     * config.am() results have loaded, or its price beats highestPrice. The list is then cleared
     * and checkStopLoading runs.
     */
    public final synchronized void flushLoadedList() {
        synchronized (this.loadedList) {
            if (this.loadedList.size() > 0) {
                ah adInfo = this.loadedList.remove(0).a();
                // Example: finished with loadedCount equal to config.am() and highestPrice 2.0: an
                // entry at 2.5 is released, one at 1.5 is dropped.
                if (!this.finished || this.loadedCount < this.config.am() || com.anythink.core.common.k.g_2.a(adInfo) > this.highestPrice) {
                    this.shownAds.add(adInfo);
                    loadAd(adInfo, 4);
                }
            }
            if (this.loadedList.size() > 0) {
                for (com.anythink.core.common.l.e_2 loadedAd : this.loadedList) {
                    ah adInfo2 = loadedAd.a();
                    if (!this.finished || this.loadedCount < this.config.am() || com.anythink.core.common.k.g_2.a(adInfo2) > this.highestPrice) {
                        int i = loadedAd.b();
                        switch (i) {
                            case 1:
                                addToQueue(adInfo2, 1);
                                loadNextFromQueue(i);
                                break;
                            case 2:
                                addToQueue(adInfo2, 2);
                                loadNextFromQueue(i);
                                break;
                            case 3:
                                this.shownAds.add(adInfo2);
                                loadAd(adInfo2, 3);
                                break;
                        }
                    }
                }
            }
            this.loadedList.clear();
        }
        checkStopLoading();
    }

    public static void removeLoading(BaseAdLoader2 loader, ah adInfo) {
        loader.removeLoading(adInfo);
    }

    public static void updateMaxAd(BaseAdLoader2 loader, ah adInfo) {
        loader.updateMaxAd(adInfo);
    }

    public static void reportDiscarded(BaseAdLoader2 loader, ah adInfo) {
        loader.reportDiscarded(adInfo);
    }

    /**
     * Reads the in-flight count for the step, f() for step 2 and e() otherwise, and starts the
     * next batch from adQueue.b(step) only when that count is zero.
     */
    private synchronized void loadNextFromQueue(int loadStep) {
        int remaining;
        if (loadStep != 2) {
            remaining = adQueue.e();
        } else {
            remaining = adQueue.f();
        }
        if (remaining == 0) {
            new StringBuilder(StringDecoder.decode("EBsWEBgnHDIXFzIXIBwGARAWJxwhFgIGFgAHGh0UIxwcH0lTBRIaH1MBFgIGFgAHGh0UUx0GHklT"))
                    .append(remaining)
                    .append(StringDecoder.decode("Uw9TARYCBhYABzUBHB5JUw"))
                    .append(loadStep);
            loadAds(adQueue.b(loadStep), loadStep);
        }
    }

    /**
     * Lets checkLoadResult accept a result before bidding has finished, then rechecks at once.
     */
    public final void markForceReady() {
        forceReady = true;
        checkLoadResult();
    }

    public static void loadAd(BaseAdLoader2 loader, ah adInfo, int loadStep) {
        loader.loadAd(adInfo, loadStep);
    }

    private synchronized void removeLoading(ah adInfo) {
        this.shownAds.remove(adInfo);
    }

    /**
     * Creates adCache on first use and keys the ad by t(), the key getCachedAd reads.
     */
    private void cacheAd(ah adInfo) {
        if (this.adCache == null) {
            this.adCache = new ConcurrentHashMap<>();
        }
        this.adCache.put(adInfo.t(), adInfo);
    }

    /**
     * Keeps a positive value; otherwise 5 while fewer than config.am() results have loaded, else
     * 2. Example: 0 with loadedCount 0 and config.am() 1 gives 5.
     */
    private int resolvePriority(int i) {
        if (i > 0) {
            return i;
        }
        if (this.loadedCount < this.config.am()) {
            return 5;
        }
        return 2;
    }

    public static void tryShowFromPendingOrCache(BaseAdLoader2 loader, String key) {
        loader.tryShowFromPendingOrCache(key);
    }

    private void updateMaxAd(ah adInfo) {
        if (adInfo == null) {
            return;
        }
        double ecpm = com.anythink.core.common.k.g_2.a(adInfo);
        // When j() is true, c() is 1 and the price reads exactly 10000.0, the bid price object's o
        // value is used instead.
        if (adInfo.j() && adInfo.c() == 1 && ecpm == 10000.0d) {
            com.anythink.core.common.e.m bidPrice = adInfo.N();
            if (bidPrice != null) {
                ecpm = bidPrice.o;
            }
        }
        // Replaces maxAd only when strictly higher. Example: maxAd at 3.0 and an ad reading
        // 10000.0 whose bid o is 2.0: maxAd stays.
        if (ecpm > com.anythink.core.common.k.g_2.a(this.maxAd)) {
            this.maxAd = adInfo;
        }
    }

    public static void onAdSourceCached(BaseAdLoader2 loader, String key, ATBaseAdAdapter adapter, ah adInfo) {
        loader.onAdSourceCached(key, adapter, adInfo);
    }

    /**
     * Must run after init. When the queue has waiting ads, the waiting task is posted after
     * config.o() ms, or at once if nothing is ready and bidding is over. The filled timeout is
     * posted when config.m() is positive and the overall timeout after config.R() ms. The pending
     * batch starts when nothing is queued and bidding is over, and then the queue's first batch is
     * loaded with step 1.
     */
    public final void startLoad() {
        List<ah> list = adQueue.c();
        waitingAds = list;
        long waitingDelay;
        if (list != null && list.size() > 0) {
            waitingDelay = config.o();
            if (readyAds.size() == 0 && biddingFinished) {
                waitingDelay = 0L;
            }
            waitingTask = createWaitingTask();
        } else {
            waitingDelay = 1000L;
        }
        // Set before any request starts so elapsed times in loadAd and onLoadSucceed are measured
        // from here.
        startTime = SystemClock.elapsedRealtime();
        new StringBuilder().append(adSourceId)
                .append(StringDecoder.decode("SVMABxIBB1MEEgcWARUSHx9d"));
        if (config.m() > 0L) {
            timeoutCallback = new Runnable() {
                @Override
                public final void run() {
                    BaseAdLoader2.onFilledTimeout(BaseAdLoader2.this);
                }
            };
            new StringBuilder().append(adSourceId)
                    .append(StringDecoder.decode("SVMABxIBB1MVGh8fFhdTEBwGHQdTFxwEHV0"));
            com.anythink.core.common.b.n.a().a(timeoutCallback, config.m());
        } else {
            new StringBuilder().append(adSourceId)
                    .append(StringDecoder.decode("SVMdHFMVGh8fFhdTEBwGHQdTFxwEHV0"));
        }
        long timeout = config.R();
        com.anythink.core.common.b.n.a().a(timeoutTask, timeout);
        if (waitingAds.size() == 0 && readyAds.size() == 0 && biddingFinished) {
            requestPendingAds();
        }
        loadAds(adQueue.h(), 1);
        if (waitingTask != null) {
            com.anythink.core.common.b.n.a().a(waitingTask, waitingDelay);
        }
    }

    public static void loadAds(BaseAdLoader2 loader, List<ah> list, int loadStep) {
        loader.loadAds(list, loadStep);
    }

    private void notifyAdSourceLoaded(com.anythink.core.common.e.e_2 adOfferInfo) {
        if (this.eventCallback != null) {
            this.eventCallback.d(adOfferInfo);
        }
    }

    /**
     * Runs from the overall timeout. Calls loadState.a(), then c() on each in-flight holder,
     * forces finishLoading if nothing has finished yet, and rechecks stopping.
     */
    public final synchronized void onNetworkReady() {
        loadState.a();
        Map<String, com.anythink.core.common.l.d_2> snapshot;
        synchronized (pendingAdMap) {
            // The loop works on a copy taken under the map's lock.
            snapshot = new ConcurrentHashMap<>(pendingAdMap);
        }
        for (Map.Entry<String, com.anythink.core.common.l.d_2> entry : snapshot.entrySet()) {
            com.anythink.core.common.l.d_2 holder = entry.getValue();
            if (holder != null) {
                holder.c();
            }
        }
        if (!finished) {
            finished = true;
            finishLoading();
        }
        checkStopLoading();
    }

    /**
     * Locks on lock, not on this, the same monitor processSuccess uses, then runs both checks.
     */
    public final void onBiddingFinished() {
        synchronized (lock) {
            biddingFinished = true;
            forceReady = true;
            checkLoadResult();
            checkStopLoading();
        }
    }

    public final boolean isLoadFinished() {
        // Also reports finished when bidding is over, nothing is ready and adQueue.d() is zero,
        // even if finished is false.
        return finished || biddingFinished && readyAds.size() == 0 && adQueue.d() == 0;
    }

    private void setExtras(Map<String, Object> extras) {
        this.extras = extras;
    }

    private void setRequestInfo(com.anythink.core.common.e.e_2 requestInfo) {
        this.requestInfo = requestInfo;
    }

    public final void setEventCallback(com.anythink.core.common.b.b_2 eventCallback) {
        this.eventCallback = eventCallback;
    }

    public final void setAdRequest(j_2 adRequest) {
        this.adRequest = adRequest;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    private void reportDiscarded(ah adInfo) {
        // Reports only ads whose j() is true and whose L() is 2, together with the current topAd.
        if (adInfo != null && adInfo.j() && adInfo.L() == 2) {
            com.anythink.core.common.l.f_2.a(adInfo,
                    com.anythink.core.common.k.s.a(placementId, adSourceId, extraId, config, "", 1, status, sortType,
                            adRequest != null ? adRequest.g : null), topAd, true);
        }
    }

    /**
     * Raises the queue's in-flight count for the step, then continues on a worker thread. If
     * adSourceConfig.a(ad) holds, the ad is not requested: it is reported, held in loadedList by
     * price, the count is undone and the step's next batch starts. Otherwise a holder is
     * registered in pendingAdMap. An ad whose bid price object reports a() fails at once through
     * onAdSourceFailed, and any other ad is started with an AdLoaderListener.
     */
    private void loadAd(ah adInfo, int loadStep) {
        this.adQueue.a(1, loadStep);
        com.anythink.core.common.k.b.a_2.a().b(new Runnable() {
            @Override
            public final void run() {
                synchronized (BaseAdLoader2.this) {
                    if (BaseAdLoader2.this.loadState.b()) {
                        return;
                    }
                    if (com.anythink.core.common.k.t.a(adInfo)
                            && TextUtils.isEmpty(u.a().a(BaseAdLoader2.this.adSourceId, adInfo.c()))) {
                        u.a().a(BaseAdLoader2.this.adSourceId, adInfo.c(), adInfo.g());
                    }
                }
                // Steps 3 and 5 use the ad's c() as request id; other steps use the loader's
                // requestId.
                boolean highPriority = BaseAdLoader2.isHighPriority(loadStep);
                BaseAdLoader2 baseAdLoader2 = BaseAdLoader2.this;
                com.anythink.core.common.e.e_2 adOfferInfo = com.anythink.core.common.k.s.a(baseAdLoader2.placementId,
                        baseAdLoader2.adSourceId, baseAdLoader2.extraId, baseAdLoader2.config,
                        highPriority ? "" + adInfo.c() : baseAdLoader2.requestId, BaseAdLoader2.this.config.l(),
                        BaseAdLoader2.this.status, BaseAdLoader2.this.sortType,
                        BaseAdLoader2.this.adRequest != null ? BaseAdLoader2.this.adRequest.g : null);
                com.anythink.core.common.e.e_2 adOfferInfo2 = BaseAdLoader2.this.requestInfo;
                if (adOfferInfo2 != null) {
                    adOfferInfo.a(adOfferInfo2.a());
                }
                com.anythink.core.common.k.s.a(adOfferInfo, adInfo, BaseAdLoader2.this.requestCount, true);
                adOfferInfo.a(SystemClock.elapsedRealtime() - BaseAdLoader2.this.startTime);
                com.anythink.core.common.e.d_2 adSourceConfig = u.a().d(BaseAdLoader2.this.adSourceId);
                if (adSourceConfig != null && adSourceConfig.a(adInfo)) {
                    com.anythink.core.common.k.n.a(BaseAdLoader2.this.adSourceId, adOfferInfo,
                            StringDecoder.decode("MBIdVAdTPxwSF1M8HVMgGxwEGh0U"), adInfo, -1, -1);
                    com.anythink.core.common.j.c_2.a(adOfferInfo, 7,
                            ErrorCode.getErrorCode(StringDecoder.decode("QUNCQg"), "",
                                    StringDecoder.decode("MBIdVAdTPxwSF1M8HVMgGxwEGh0U")));
                    u.a().a(BaseAdLoader2.this.adSourceId, adSourceConfig.a(), BaseAdLoader2.this.placementId);
                    synchronized (BaseAdLoader2.this.loadedList) {
                        int position = 0;
                        Iterator<com.anythink.core.common.l.e_2> it = BaseAdLoader2.this.loadedList.iterator();
                        // Finds the first position whose price is not higher. Example: held prices
                        // 3.0, 2.0, 1.0 and a new ad at 2.0 give position 1, ahead of the existing
                        // 2.0.
                        while (it.hasNext() && com.anythink.core.common.k.g_2.a(it.next().a())
                                > com.anythink.core.common.k.g_2.a(adInfo)) {
                            position++;
                        }
                        BaseAdLoader2.this.loadedList.add(position, new com.anythink.core.common.l.e_2(adInfo, loadStep));
                    }
                    BaseAdLoader2.removeLoading(BaseAdLoader2.this, adInfo);
                    BaseAdLoader2.this.adQueue.a(loadStep);
                    // The a(-1, step) call reverses the a(1, step) made at the start of loadAd.
                    BaseAdLoader2.this.adQueue.a(-1, loadStep);
                    BaseAdLoader2 baseAdLoader22 = BaseAdLoader2.this;
                    BaseAdLoader2.loadAds(baseAdLoader22, baseAdLoader22.adQueue.b(loadStep), loadStep);
                    return;
                }
                StringBuilder sb = new StringBuilder(StringDecoder.decode("AAcSAQcyFyAcBgEQFiEWAgYWAAdJUw"));
                sb.append(adInfo.ab());
                boolean isTimeOut = false;
                // Any exception while reading bid data is swallowed, so the request still goes
                // ahead.
                try {
                    if (adInfo.j()) {
                        com.anythink.core.common.e.m bidPrice = adInfo.N();
                        if (adInfo.c() != 66 && adInfo.c() != 67) {
                            com.anythink.core.b.f_2.a().a(adInfo.t());
                        }
                        if (bidPrice != null && bidPrice.a()) {
                            isTimeOut = true;
                        }
                        if (isTimeOut && bidPrice != null) {
                            com.anythink.core.common.e.r revenueInfo = new com.anythink.core.common.e.r();
                            revenueInfo.a = 1;
                            revenueInfo.b = bidPrice.getSortPrice();
                            revenueInfo.e = adOfferInfo;
                            revenueInfo.c = adInfo;
                            revenueInfo.d = adInfo;
                            bidPrice.a(revenueInfo, true);
                        }
                    }
                } catch (Throwable ignored) {
                }
                com.anythink.core.common.l.d_2 adResultHolder = new com.anythink.core.common.l.d_2(adInfo, loadStep);
                String key = adResultHolder.a();
                BaseAdLoader2.this.pendingAdMap.put(key, adResultHolder);
                // Counts every registered request, including those failed at once below.
                BaseAdLoader2.this.requestCount++;
                // The holder is registered first so onAdSourceFailed finds and removes it and
                // moves the queue on.
                if (isTimeOut) {
                    com.anythink.core.common.l.a_2 errorInfo = new com.anythink.core.common.l.a_2();
                    errorInfo.a = 6;
                    errorInfo.b = ErrorCode.getErrorCode(StringDecoder.decode("R0NDQg"), "",
                            StringDecoder.decode("MRoXUwEWAAYfB1MbEgBTFgsDGgEWF10"));
                    errorInfo.c = 0L;
                    errorInfo.d = adOfferInfo;
                    errorInfo.e = adInfo;
                    BaseAdLoader2.this.onAdSourceFailed(key, errorInfo);
                    return;
                }
                if (adInfo.j()) {
                    BaseAdLoader2.updateMaxAd(BaseAdLoader2.this, adInfo);
                }
                // A positive ac() on the ad wins. Otherwise priority 5 is set only after a success
                // while fewer than config.am() results have loaded, and q keeps its default in
                // every other case.
                int networkPriority = adInfo.ac();
                if (networkPriority > 0) {
                    adOfferInfo.q = networkPriority;
                } else if (BaseAdLoader2.this.interrupted && BaseAdLoader2.this.loadedCount < BaseAdLoader2.this.config.am()) {
                    adOfferInfo.q = 5;
                }
                BaseAdLoader2.startAdSource(BaseAdLoader2.this, adResultHolder, adOfferInfo);
            }
        });
    }

    /**
     * Ignores null or empty lists and does nothing once loadState.b() or c() is set; every ad is
     * marked in flight before any load starts.
     */
    private void loadAds(List<ah> list, int loadStep) {
        synchronized (this) {
            if (loadState.b() || loadState.c() || list == null || list.size() == 0) {
                return;
            }
            shownAds.addAll(list);
            new StringBuilder(StringDecoder.decode("EhcXMhcgHAYBEBYnHCEWAgYWAAcaHRQjHBwfSQAHEgEHUwccUwEWAgYWAAdJU1MBFgIGFgAHGh0UUwAaCRZJ"))
                    .append(shownAds.size());
            for (ah adInfo : list) {
                loadAd(adInfo, loadStep);
            }
        }
    }

    private void notifyAdSourceStarted(com.anythink.core.common.e.e_2 adOfferInfo) {
        if (this.eventCallback != null) {
            this.eventCallback.c(adOfferInfo);
        }
    }

    /**
     * Counts the holder only when d() is true, not null, and its step is not 2, so step-2 results
     * never raise loadedCount.
     */
    private void countLoaded(com.anythink.core.common.l.d_2 holder) {
        if (holder.d() != null && holder.d()) {
            if (holder.f() == 2) {
                return;
            }
            if (holder.d()) {
                this.loadedCount++;
            }
        }
    }

    /**
     * Ends loading with success: cancels both timeouts, sets finished and interrupted, reports the
     * elapsed time and passes config.U() to the source loader unless the reason is 10. It then
     * starts the pending batch and notifies the listener if not yet prepared. Within this class
     * the callers pass -1 from checkLoadResult, 9 when an a_2 entry exists and 10 from onBidPrice.
     */
    public final void onLoadSucceed(int reason) {
        if (timeoutCallback != null) {
            new StringBuilder().append(this.adSourceId)
                    .append(StringDecoder.decode("SQEWHhwFFlMVGh8fFhdTEBwGHQcXHAQdXQ"));
            com.anythink.core.common.b.n.a().c(timeoutCallback);
            timeoutCallback = null;
        }
        // Only reasons 5, 9 and 10 are written into the offer through z().
        boolean recordReason = reason == 5 || reason == 9 || reason == 10;
        finished = true;
        interrupted = true;
        if (timeoutTask != null) {
            com.anythink.core.common.b.n.a().c(timeoutTask);
        }
        long duration = SystemClock.elapsedRealtime() - startTime;
        com.anythink.core.common.e.e_2 adOfferInfo = com.anythink.core.common.k.s.a(placementId, adSourceId, extraId,
                config, requestId, config.l(), status, sortType, adRequest != null ? adRequest.g : null);
        adOfferInfo.a(true);
        adOfferInfo.d(duration);
        if (recordReason) {
            adOfferInfo.z(reason);
        }
        com.anythink.core.common.j.a_2.a(context).a(12, adOfferInfo);
        f_2 loader = u.a().b(this.adSourceId);
        if (loader != null && reason != 10) {
            loader.a(config.U());
        }
        com.anythink.core.common.l.f_2.a(context, this.adSourceId);
        afterLoadSucceed();
    }

    /**
     * Step 2 goes into waitingAds and every other step into readyAds, inserted through g_2.a under
     * that list's lock.
     */
    private synchronized void addToQueue(ah adInfo, int loadStep) {
        List<ah> targetList;
        if (loadStep != 2) {
            targetList = this.readyAds;
        } else {
            targetList = this.waitingAds;
        }
        synchronized (targetList) {
            com.anythink.core.common.k.g_2.a(targetList, adInfo, false);
        }
    }

    /**
     * Handles a batch response under lock. Errors of failed ads join lastError, new fallback ads
     * are appended, and loaded ads are queued. The first loaded ad is loaded at once with step 3
     * if loadState or the queue accepts it. Every ad not loaded at once is added to adQueue,
     * reported, cached by t() and put into readyAds.
     */
    public final void processSuccess(List<ah> loadedAds, List<ah> failedAds, List<ah> newFallbackAds) {
        synchronized (lock) {
            if (failedAds != null) {
                for (ah adInfo : failedAds) {
                    AdError errorCode = ErrorCode.getErrorCode(StringDecoder.decode("R0NDQg"), "", adInfo.z());
                    lastError.putNetworkErrorMsg(adInfo.t(), adInfo.c(), adInfo.d(), errorCode);
                }
            }
            if (newFallbackAds != null) {
                fallbackAds.addAll(newFallbackAds);
            }
            if (loadedAds != null && loadedAds.size() != 0) {
                loadState.f();
                ah firstAd = loadedAds.get(0);
                boolean stateAccepts = com.anythink.core.common.l.f_2.a(firstAd, loadState);
                boolean queueAccepts = adQueue.c(firstAd);
                if (stateAccepts || queueAccepts) {
                    new StringBuilder(StringDecoder.decode("GgAyFwUSHRAWIRYCBhYAB0lT"))
                            .append(stateAccepts)
                            .append(StringDecoder.decode("X1MQBgc6HT8aHRZJUw"))
                            .append(queueAccepts);
                    // loadPhase depends on finished and interrupted, and reason on which check
                    // accepted the ad; both are short codes passed to the reporter unchanged.
                    String loadPhase = !this.finished ? StringDecoder.decode("Qg")
                            : interrupted ? StringDecoder.decode("QQ")
                            : StringDecoder.decode("QA");
                    String defaultReason = StringDecoder.decode("Qg");
                    String reason = stateAccepts ? StringDecoder.decode("Qg")
                            : queueAccepts ? StringDecoder.decode("QQ") : defaultReason;
                    com.anythink.core.common.j.c_2.a(this.requestInfo, firstAd.c(), firstAd.t(),
                            com.anythink.core.common.k.g_2.a(firstAd), loadPhase, reason);
                    if (firstAd.aa()) {
                        premiumAd = firstAd;
                    }
                    adQueue.a(firstAd);
                    // Removing the head before the loop keeps the accepted ad out of readyAds.
                    loadedAds.remove(0);
                    shownAds.add(firstAd);
                    com.anythink.core.common.l.f_2.a(context, adSourceId, placementId, null, firstAd);
                    loadAd(firstAd, 3);
                }
                for (ah adInfo : loadedAds) {
                    adQueue.a(adInfo);
                    com.anythink.core.common.l.f_2.a(context, adSourceId, placementId, null, adInfo);
                    if (adCache == null) {
                        adCache = new ConcurrentHashMap<>();
                    }
                    adCache.put(adInfo.t(), adInfo);
                    addToQueue(adInfo, 1);
                }
                return;
            }
        }
    }

    private void postTimeout(long delay) {
        com.anythink.core.common.b.n.a().a(this.timeoutTask, delay);
    }

    /**
     * Returns null before anything has been cached.
     */
    private ah getCachedAd(String unitGroupInfoUnitId) {
        ConcurrentHashMap<String, ah> cache = this.adCache;
        if (cache != null) {
            return cache.get(unitGroupInfoUnitId);
        }
        return null;
    }

    /**
     * Must run before startLoad: builds the queue from the record and takes readyAds and shownAds
     * from the lists it returns.
     */
    public final void init(com.anythink.core.common.l.g_2 record) {
        this.adQueue = new com.anythink.core.common.l.f_2(record);
        this.readyAds = this.adQueue.a();
        this.shownAds = this.adQueue.b();
        this.biddingFinished = record.e;
        this.placementId = record.b;
        this.adSourceId = record.a;
        this.config = record.c;
        this.sortType = record.f;
        this.requestId = com.anythink.core.common.l.f_2.a(record.d);
    }

    private void postWaitingTask(long delay) {
        if (this.waitingTask != null) {
            com.anythink.core.common.b.n.a().a(this.waitingTask, delay);
        }
    }

    /**
     * Parameters and a new AdLoaderListener are set on the holder before b() starts it, so every
     * result comes back to this loader.
     */
    private void startAdSource(com.anythink.core.common.l.d_2 holder, com.anythink.core.common.e.e_2 adOfferInfo) {
        com.anythink.core.common.l.c_2 params = new com.anythink.core.common.l.c_2();
        params.a = context;
        params.b = contextRef;
        params.c = placementId;
        params.d = adSourceId;
        params.e = config;
        params.f = extras;
        params.g = requestCount;
        params.h = adOfferInfo;
        holder.a(params);
        holder.a(new AdLoaderListener(this));
        holder.b();
    }

    private void notifyAdSourceFailed(com.anythink.core.common.e.e_2 adOfferInfo, AdError error) {
        if (this.eventCallback != null) {
            this.eventCallback.b(adOfferInfo, error);
        }
    }

    /**
     * Handles a result served from cache: unknown keys are ignored. Otherwise it updates prices,
     * marks the ad no longer in flight, cancels waiting ads and reports, then runs
     * onAdSourceFinished.
     */
    private synchronized void onAdSourceCached(String key, ATBaseAdAdapter adapter, ah adInfo) {
        com.anythink.core.common.l.d_2 holder = pendingAdMap.remove(key);
        if (holder == null) {
            return;
        }
        updateLoadedPrice(holder, adapter, adInfo, adapter.getTrackingInfo());
        new StringBuilder(StringDecoder.decode("KDYdBxYBLlMcHTASEBsWMhc_HBIXFhdJUw"))
                .append(adInfo.ab());
        removeLoading(adInfo);
        cancelWaitingAds();
        notifyAdSourceLoaded(adapter.getTrackingInfo());
        adInfo.t();
        onAdSourceFinished(holder);
    }

    /**
     * Ignores keys not in pendingAdMap. For a known key it updates prices and cancels waiting ads.
     * The adapter and ads go into the a_2 store with the ad's p() as cache time.
     * onAdSourceFinished then decides what comes next.
     */
    public final void onAdSourceLoaded(String key, ATBaseAdAdapter adapter, List<? extends BaseAd> ads) {
        synchronized (this) {
            if (adapter != null) {
                adapter.getTrackingInfo().x();
            }
            com.anythink.core.common.l.d_2 holder = pendingAdMap.remove(key);
            if (holder != null) {
                com.anythink.core.common.e.e_2 trackingInfo = adapter.getTrackingInfo();
                ah unitGroupInfo = adapter.getUnitGroupInfo();
                new StringBuilder(StringDecoder.decode("KDYdBxYBLlMcHTIXPxwSFxYXW1pJUw"))
                        .append(unitGroupInfo.ab());
                removeLoading(unitGroupInfo);
                cancelWaitingAds();
                updateLoadedPrice(holder, adapter, unitGroupInfo, trackingInfo);
                // Tracking goes to c_2.a only when the ad's B() is not -1 and the tracking info's
                // J() is positive.
                if (unitGroupInfo.B() != -1L && trackingInfo.J() > 0L) {
                    com.anythink.core.common.j.c_2.a(trackingInfo);
                }
                notifyAdSourceLoaded(adapter.getTrackingInfo());
                com.anythink.core.common.j.a_2.a(context).a(2, trackingInfo);
                long cacheTime = unitGroupInfo.p();
                com.anythink.core.common.a_2.a().a(adSourceId, trackingInfo.z(), adapter, ads, cacheTime);
                com.anythink.core.common.k.g_2.a(trackingInfo, com.anythink.core.common.b.g_2.i_2.b,
                        com.anythink.core.common.b.g_2.i_2.f, "");
                // An f_2$4 task with the loaded eCPM is posted only before the listener is told,
                // while loadState.c() is false and config.T() is positive.
                if (!prepared && !loadState.c()) {
                    f_2 loader = u.a().b(adSourceId);
                    if (loader != null && config.T() > 0) {
                        String placement = placementId;
                        double ecpm = com.anythink.core.common.k.g_2.a(unitGroupInfo);
                        com.anythink.core.common.b.n.a().a(new f_2$4(loader, adapter, ecpm, placement));
                    }
                }
                onAdSourceFinished(holder);
                return;
            }
        }
    }

    /**
     * Step-2 results add 0.0 to highestPrice, yet their real price still competes for maxAd and
     * topAd. The offer's s is 0 with no bid price, 1 when the eCPM here is at or below it and 2
     * when above. Example: maxBidPrice 2.0 and eCPM 2.5 give 2; a step-2 holder counts as 0.0 and
     * gives 1.
     */
    private void updateLoadedPrice(com.anythink.core.common.l.d_2 holder, ATBaseAdAdapter adapter, ah adInfo,
            com.anythink.core.common.e.e_2 adOfferInfo) {
        adOfferInfo.g(adapter.getNetworkPlacementId());
        double ecpm;
        if (holder.f() != 2) {
            ecpm = com.anythink.core.common.k.g_2.a(adInfo);
        } else {
            ecpm = 0.0;
        }
        if (ecpm > highestPrice) {
            highestPrice = ecpm;
        }
        updateMaxAd(adInfo);
        if (topAd == null) {
            topAd = adInfo;
            com.anythink.core.b.f_2.a().a(adSourceId, topAd);
        } else if (com.anythink.core.common.k.g_2.a(adInfo) > com.anythink.core.common.k.g_2.a(topAd)) {
            topAd = adInfo;
            com.anythink.core.b.f_2.a().a(adSourceId, topAd);
        }
        adQueue.b(adInfo);
        double bidPrice = maxBidPrice;
        if (bidPrice > 0.0) {
            if (bidPrice < ecpm) {
                adOfferInfo.s = 2;
            } else {
                adOfferInfo.s = 1;
            }
        } else {
            adOfferInfo.s = 0;
        }
        com.anythink.core.common.l.f_2.a(context, adSourceId, placementId, adInfo, null);
    }

    /**
     * Shared by every completion path; holder must be non-null. When holder.e() is true the step's
     * in-flight count is released. The result is then counted and checkLoadResult runs. Only for
     * such holders the pending batch may start, the step's next batch loads and checkStopLoading
     * runs.
     */
    private void onAdSourceFinished(com.anythink.core.common.l.d_2 holder) {
        boolean resolved = holder.e();
        if (resolved) {
            this.adQueue.a(-1, holder.f());
        }
        countLoaded(holder);
        checkLoadResult();
        if (!resolved) {
            return;
        }
        if (this.adQueue.d() == 0 && this.readyAds.size() == 0 && (this.forceReady || this.biddingFinished)) {
            requestPendingAds();
        }
        new StringBuilder(StringDecoder.decode("EBsWEBgnHCEWAgYWAAc9FgsHMhcgHAYBEBZJUwcBClMHHFMQEh8fUx0WCwdTMhcgHAYBEBZdDw8"))
                .append(holder.f());
        this.adQueue.a(holder.f());
        loadAds(this.adQueue.b(holder.f()), holder.f());
        checkStopLoading();
    }

    /**
     * Builds batch parameters and sends them through com.anythink.core.b.b_2. The batch counts as
     * bidding when premiumAd is set or t.a(fallbackAds) is true. Ads previously returned by v.a()
     * go in params.j, or an empty list when there are none. Callbacks are forwarded only when
     * adSourceCallback is non-null.
     */
    private void requestAdSource(int requestType, List<ah> adList, com.anythink.core.common.k_2.a_2 adSourceCallback) {
        boolean hasBidding;
        if (premiumAd == null && !com.anythink.core.common.k.t.a(fallbackAds)) {
            hasBidding = false;
        } else {
            hasBidding = true;
        }
        com.anythink.core.common.e.a_2 params = new com.anythink.core.common.e.a_2();
        params.a = this.context;
        params.b = adRequest;
        params.c = placementId;
        params.d = adSourceId;
        params.e = config.X();
        params.f = config.H();
        params.g = config.z();
        i_2.a();
        params.l = i_2.a(config, hasBidding);
        i_2.a();
        params.o = i_2.a(config);
        i_2.a();
        params.p = i_2.b(config);
        params.i = adList;
        params.n = config;
        params.s = this.requestInfo;
        params.q = extras;
        params.w = adQueue.g();
        List<ah> cachedAds = v.a().b(adSourceId, placementId);
        if (cachedAds == null) {
            params.j = new ArrayList<>(4);
        } else {
            params.j = cachedAds;
        }
        params.m = hasBidding;
        params.u = requestType;
        params.t = premiumAd;
        params.v = com.anythink.core.common.k.g_2.a(maxAd);
        com.anythink.core.common.k_2.b_2 request = new com.anythink.core.b.b_2(params);
        request.a(ATSDK.isNetworkLogDebug());
        request.a(new com.anythink.core.common.k_2.a_2() {
            @Override
            public final void a(String id, List<ah> loadedAds, List<ah> otherAds) {
                if (adSourceCallback != null) {
                    adSourceCallback.a(id, loadedAds, otherAds);
                }
            }

            @Override
            public final void b(String id) {
                if (adSourceCallback != null) {
                    adSourceCallback.b(id);
                }
            }

            @Override
            public final void a(String id) {
                if (adSourceCallback != null) {
                    adSourceCallback.a(id);
                }
            }
        });
    }

    /**
     * Ignores unknown keys. Otherwise it marks the ad no longer in flight, adds the network error
     * to lastError and reports it. Only when the delay errorInfo.c is positive are the event
     * callback and tracking also told. onAdSourceFinished then moves the queue on.
     */
    public void onAdSourceFailed(String key, com.anythink.core.common.l.a_2 errorInfo) {
        synchronized (this) {
            com.anythink.core.common.e.e_2 adOfferInfo = errorInfo.d;
            ah adInfo = errorInfo.e;
            AdError error = errorInfo.b;
            long delay = errorInfo.c;
            String unitId = adOfferInfo.x();
            com.anythink.core.common.l.d_2 holder = pendingAdMap.remove(key);
            if (holder != null) {
                new StringBuilder(StringDecoder.decode("KDYdBxYBLlMcHTIXNgEBHAFbWklT"))
                        .append(adInfo.ab());
                removeLoading(adInfo);
                lastError.putNetworkErrorMsg(unitId, adOfferInfo.H(), adOfferInfo.S(), error);
                com.anythink.core.common.j.c_2.a(adOfferInfo, errorInfo.a, error, delay);
                if (delay > 0L) {
                    if (eventCallback != null) {
                        eventCallback.b(adOfferInfo, error);
                    }
                    com.anythink.core.common.k.g_2.a(adOfferInfo, com.anythink.core.common.b.g_2.i_2.b,
                            com.anythink.core.common.b.g_2.i_2.g, error.printStackTrace());
                }
                onAdSourceFinished(holder);
                return;
            }
        }
    }

    /**
     * Uses get, not remove, so the holder stays in pendingAdMap; onAdSourceFinished runs for it
     * unless loadState.b() is set.
     */
    private synchronized void tryShowFromPendingOrCache(String unitGroupInfoUnitId) {
        if (loadState.b()) {
            return;
        }
        onAdSourceFinished(this.pendingAdMap.get(unitGroupInfoUnitId));
    }

    /**
     * Keeps the highest price received, and the first bid whose ad has j() true calls
     * loadState.h(). When config.X() is neither 0 nor 2 a bid ends loading: loadState.d() runs,
     * the source loader gets the placement, success with reason 10 is reported if not yet
     * finished, and stopping is rechecked.
     */
    public final synchronized void onBidPrice(double price, ah adInfo) {
        if (!loadState.g() && adInfo != null && adInfo.j()) {
            loadState.h();
        }
        if (price > maxBidPrice) {
            maxBidPrice = price;
        }
        int adType = config.X();
        if (adType != 0 && adType != 2) {
            loadState.d();
            u.a().b(adSourceId).b(placementId);
            if (!finished) {
                onLoadSucceed(10);
            }
            checkStopLoading();
            return;
        }
    }

    /**
     * Same one-shot rule as notifyAdLoaded.
     */
    public void notifyAdLoadFail(AdError error) {
        j_2 request = this.adRequest;
        if (request != null) {
            com.anythink.core.common.b.a_2 listener = request.f;
            if (listener != null) {
                listener.onAdLoadFail(error);
                this.adRequest.f = null;
            }
        }
    }

    private void setPendingAds(List<ah> pendingAds) {
        this.pendingAds = pendingAds;
    }

    public static void startAdSource(BaseAdLoader2 loader, com.anythink.core.common.l.d_2 holder,
            com.anythink.core.common.e.e_2 adOfferInfo) {
        loader.startAdSource(holder, adOfferInfo);
    }

    public static void notifyAdSourceStarted(BaseAdLoader2 loader, com.anythink.core.common.e.e_2 adOfferInfo) {
        loader.notifyAdSourceStarted(adOfferInfo);
    }

    /**
     * Steps 3 and 5 are the steps used for batch responses and accepted queue ads, and step 3 also
     * for released held ads; loadAd gives them the ad's own c() as request id.
     */
    public static boolean isHighPriority(int loadStep) {
        return loadStep == 3 || loadStep == 5;
    }

    /**
     * Same test as isHighPriority.
     */
    public static boolean isHighPriorityStep(int loadStep) {
        return loadStep == 3 || loadStep == 5;
    }
}
