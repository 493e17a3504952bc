/*
 * Loads an ad's resources and reports a single outcome, complete or failure, to a LoadCallback.
 * load picks a path by ad type. Type 1 loads one page on the main thread through UrlLoadTask,
 * whose WebPageClient later calls finishLoad or notifyError. Other types gather the ad's URLs that
 * are not yet usable into pendingUrls, register with LoaderRegistry, start downloads, and drop
 * URLs as onProgress events arrive. A timeout posted through InitManager fails the load if nothing
 * ends it first. The finished flag claims the outcome, and both complete and fail unregister the
 * listener and cancel the timeout.
 */
package com.anythink.basead.cache;

import android.text.TextUtils;

import com.anythink.basead.model.AdErrorFactory;
import com.anythink.basead.model.StringPair;
import com.anythink.basead.mraid.MraidWebView;
import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.core.common.ad.AbstractTrackingEntity;
import com.anythink.core.common.ad.AdKeyInfo;
import com.anythink.core.common.ad.BaseInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import strings.codec.StringDecoder;

public class WebPageLoader implements LoaderRegistry.ProgressListener {
    public static final String TAG = "a";

    public String placementId;
    public boolean autoLoad;
    public AbstractTrackingEntity adInfo;
    public AdKeyInfo adContext;
    public String requestId;

    public BaseInfo config;
    /**
     * URLs still awaited on the non-type-1 path; null until load reaches that path, then shrunk by
     * onProgress under the instance monitor.
     */
    public List<String> pendingUrls;
    /**
     * Set through setWebView; WebPageClient reads it through getWebView and stores it in
     * PageStateCache.
     */
    public MraidWebView webView;

    /**
     * Assigned at the start of load; complete and fail skip the callback when it is null.
     */
    public LoadCallback callback;

    /**
     * Reads config and the timeout from adContext.baseInfo, so adContext and its baseInfo must be
     * non-null; the timeout is fixed here and later config changes do not affect it.
     */
    public WebPageLoader(String placementId, boolean autoLoad, AbstractTrackingEntity adInfo, AdKeyInfo adContext) {
        this.placementId = placementId;
        this.autoLoad = autoLoad;
        this.adInfo = adInfo;
        this.adContext = adContext;
        this.config = adContext.baseInfo;
        this.loadTimeout = config.getLoadTimeout();
    }

    /**
     * Static accessors and bridges let WebPageClient reach this loader's web view, flag and
     * private outcome methods through a loader reference.
     */
    public static MraidWebView setWebView(WebPageLoader loader, MraidWebView webView) {
        loader.webView = webView;
        return webView;
    }

    public static MraidWebView getWebView(WebPageLoader loader) {
        return loader.webView;
    }

    /**
     * Runs the private complete; WebPageClient calls it once the page has finished and its web
     * view is stored.
     */
    public static void finishLoad(WebPageLoader loader) {
        loader.complete();
    }

    public static AtomicBoolean getFinishedFlag(WebPageLoader loader) {
        return loader.finished;
    }

    /**
     * Runs the private fail; WebPageClient calls it on a failing URL, a load error or an SSL
     * error.
     */
    public static void notifyError(WebPageLoader loader, StringPair error) {
        loader.fail(error);
    }

    /**
     * Records the request id and callback that complete and fail report to, so these must be set
     * before any outcome can fire.
     */
    public final void load(LoadCallback loadCallback) {
        this.requestId = adInfo.getRequestId();
        this.callback = loadCallback;
        switch (adInfo.getType()) {
            case 1:
                String fromCache = null;
                // Prefers the resource fetched by the resource manager. The fallback URL is used
                // only when no resource URL is set, and it is not tried when the resource manager
                // returns empty.
                if (!TextUtils.isEmpty(adInfo.getResourceUrl())) {
                    com.anythink.core.common.res.ResourceManager resourceMgr = com.anythink.core.common.res.ResourceManager.getInstance(InitManager.getInstance().getContext());
                    fromCache = resourceMgr.loadResource(adInfo.getResourceUrl(), adContext, adInfo);
                } else if (!TextUtils.isEmpty(adInfo.getFallbackUrl())) {
                    fromCache = adInfo.getFallbackUrl();
                }
                // This failure goes straight to the callback without fail. Nothing has been
                // registered or scheduled yet, so there is nothing to undo, and finished stays
                // false.
                if (TextUtils.isEmpty(fromCache)) {
                    if (loadCallback != null) {
                        loadCallback.onFailure(AdErrorFactory.create(StringDecoder.decode("Oh0QHB4DHxYHFlMBFgAcBgEQFlMSHx8cEBIHGhwdUg"), StringDecoder.decode("PgESGhdTOwceH1McAVMGAR9TGgBTFh4DBwpd")));
                    }
                } else {
                    // The timeout is armed before the page task is posted, so a page that never
                    // reports back still ends in failure.
                    scheduleTimeout();
                    // page cache / url
                    InitManager.getInstance().runOnMain(new UrlLoadTask(this, new String[]{fromCache}));
                }
                break;
            default:
                // A null list fails with the ad's debug info appended to the message, and an empty
                // list completes at once.
                List<String> urls = adInfo.getUrls(config);
                if (urls == null) {
                    String adDebugInfo = adInfo.getDebugInfo();
                    fail(AdErrorFactory.create(StringDecoder.decode("QENDQ0A"), StringDecoder.decode("Oh0QHB4DHxYHFlMBFgAcBgEQFlMSHx8cEBIHGhwdUlM-GgAAIRYAHAYBEBZJUw") + adDebugInfo));
                } else {
                    int urlCount = urls.size();
                    if (urlCount == 0) {
                        complete();
                    } else {
                        // Keeps only URLs that are not yet usable: videos below the required
                        // progress, and other files missing from the cache directory. Empty URLs
                        // and duplicates are skipped. Example: urls [v, img, v], where v is at 30
                        // of a required 50 and img is cached, give pendingUrls [v].
                        pendingUrls = new ArrayList<>(urlCount);
                        for (int i = 0; i < urlCount; i++) {
                            String url = urls.get(i);
                            if (!TextUtils.isEmpty(url)) {
                                if (adInfo.isVideoUrl(url)) {
                                    if (!PageStateCache.hasReachedProgress(url, config.getRequiredProgress()) && !pendingUrls.contains(url)) {
                                        // video unready
                                        StringBuilder sb = new StringBuilder(StringDecoder.decode("BRoXFhw6HRUcSQUaFxYcUxUaHxZTGgBTHRwHUwEWEhcKUwccUwMfEgpTXk1T"));
                                        sb.append(url);
                                        sb.append(StringDecoder.decode("Xx0WFhdTARYSFwohEgcWSQ"));
                                        sb.append(config.getRequiredProgress());
                                        pendingUrls.add(url);
                                    }
                                } else {
                                    if (!PageStateCache.isFileCached(url) && !pendingUrls.contains(url)) {
                                        // url unready
                                        pendingUrls.add(url);
                                    }
                                }
                            }
                        }
                        // Nothing pending means every resource is already available, so the load
                        // completes without registering or arming the timeout.
                        int size = pendingUrls.size();
                        if (size == 0) {
                            StringBuilder sb = new StringBuilder(StringDecoder.decode("PBUVFgFb"));
                            sb.append(requestId);
                            sb.append(StringDecoder.decode("Wl9TEh8fUxUaHxYAUxsSBRZTEh8BFhIXClMWCxoABw"));
                            complete();
                        } else {
                            // Registers before any download starts, so progress events fired by
                            // those downloads, even synchronously on this thread, reach
                            // onProgress.
                            LoaderRegistry.getInstance().addListener(this);
                            scheduleTimeout();

                            // The loop walks a copy taken under the monitor, so notifications that
                            // shrink pendingUrls do not disturb it, and no monitor is held while
                            // other loaders are notified.
                            List<String> snapshot;
                            synchronized (this) {
                                snapshot = new ArrayList<>(pendingUrls);
                            }
                            {
                                // Each pending URL either is already satisfied, in which case it
                                // is broadcast, or gets a download started. Broadcasting lets this
                                // loader and any other loader waiting on the same URL drop it.
                                for (int i = 0; i < snapshot.size(); i++) {
                                    String url = snapshot.get(i);
                                    if (adInfo.isVideoUrl(url)) {
                                        int requireState = config.getRequiredProgress();
                                        // Progress may have been reached since the first scan, for
                                        // example by another loader's download. Recording and
                                        // broadcasting it runs onProgress here and removes the
                                        // URL.
                                        if (PageStateCache.hasReachedProgress(url, requireState)) {
                                            StringBuilder sb = new StringBuilder(StringDecoder.decode("JRoXFhxTFRofFlMBFhIXClNeTVM"));
                                            sb.append(url);
                                            sb.append(StringDecoder.decode("XwUaFxYcPRYWFyEWEhcKIRIHFkk"));
                                            sb.append(requireState);
                                            PageStateCache.setStatus(url, requireState);
                                            LoaderRegistry.getInstance().notifyProgress(url, requireState);
                                        } else {
                                            // cache video
                                            StringBuilder sb = new StringBuilder(StringDecoder.decode("JRoXFhxTFRofFlMdHAdTFgsaAFNeTVM"));
                                            sb.append(url);
                                            sb.append(StringDecoder.decode("XwUaFxYcPRYWFyEWEhcKIRIHFkk"));
                                            sb.append(requireState);

                                            // The downloader is built from the ad and config, not
                                            // from the URL, and one is started for each pending
                                            // video URL that is still short of the required
                                            // progress.
                                            VideoDownloader downloader = new VideoDownloader(placementId, adInfo, config);
                                            downloader.start();
                                        }
                                    } else if (!PageStateCache.isReady(url)) {
                                        if (PageStateCache.isFileCached(url)) {
                                            // A file that was cached in the meantime is marked 100
                                            // and broadcast, which removes it from pendingUrls
                                            // through onProgress.
                                            PageStateCache.setStatus(url, PageStateCache.STATE_DONE);
                                            LoaderRegistry.getInstance().notifyProgress(url, PageStateCache.STATE_DONE);
                                        } else {
                                            // Status 0 is set before the task starts, so a later
                                            // loader that reaches this branch for the same URL
                                            // sees isReady true and starts no second task.
                                            PageStateCache.setStatus(url, PageStateCache.STATE_READY);
                                            new VideoCacheTask(placementId, autoLoad, adInfo, url).execute();
                                        }
                                    }
                                }
                            }
                        }


                    }
                }
                break;
        }
    }

    /**
     * Runs the same single-page logic as the type 1 branch of load, but takes the callback as a
     * parameter instead of reading the field.
     */
    private void startLoad(LoadCallback loadCallback) {
        String fromCache = null;
        if (!TextUtils.isEmpty(adInfo.getResourceUrl())) {
            com.anythink.core.common.res.ResourceManager resourceMgr = com.anythink.core.common.res.ResourceManager.getInstance(InitManager.getInstance().getContext());
            fromCache = resourceMgr.loadResource(adInfo.getResourceUrl(), adContext, adInfo);
        } else if (!TextUtils.isEmpty(adInfo.getFallbackUrl())) {
            fromCache = adInfo.getFallbackUrl();
        }
        if (TextUtils.isEmpty(fromCache)) {
            if (loadCallback != null) {
                loadCallback.onFailure(AdErrorFactory.create(StringDecoder.decode("Oh0QHB4DHxYHFlMBFgAcBgEQFlMSHx8cEBIHGhwdUg"), StringDecoder.decode("PgESGhdTOwceH1McAVMGAR9TGgBTFh4DBwpd")));
            }
        } else {
            scheduleTimeout();
            // page cache / url
            InitManager.getInstance().runOnMain(new UrlLoadTask(this, new String[]{fromCache}));
        }
    }

    /**
     * Sets finished itself, so the direct calls in load need no compareAndSet, while onProgress
     * claims the flag first. The callback runs before the listener and timeout are removed.
     */
    private void complete() {
        finished.set(true);
        if (callback != null) {
            StringBuilder sb = new StringBuilder(StringDecoder.decode("PBUVFgFTHxwSF1MABhAQFgAAX1M8FRUWAToXU15NUw"));
            sb.append(requestId);
            callback.onComplete();
        }
        unregister();
    }

    /**
     * Like complete: finished is set, then the callback gets the error pair, then unregister runs.
     * onError and the timeout claim the flag before calling.
     */
    private void fail(StringPair p) {
        finished.set(true);
        if (callback != null) {
            StringBuilder sb = new StringBuilder(StringDecoder.decode("PBUVFgFTHxwSF1MVEhofFhdfUzwVFRYBOhdTXk1T"));
            sb.append(requestId);
            callback.onFailure(p);
        }
        unregister();
    }

    /**
     * Posts timeoutTask after loadTimeout through InitManager; unregister removes it again.
     */
    private void scheduleTimeout() {
        InitManager.getInstance().runDelayed(timeoutTask, loadTimeout);
    }

    /**
     * Runs after every outcome. Removing the listener stops further registry events for this
     * loader, and removing the task keeps the timeout from running after success.
     */
    private void unregister() {
        LoaderRegistry.getInstance().removeListener(this);

        InitManager.getInstance().removeTask(timeoutTask);
    }

    // progress listener start
    @Override
    public final void onProgress(String url, int progress) {
        // Records the progress globally first, even for URLs this loader does not await. It then
        // removes a pending URL when it is not a video or the progress meets the requirement.
        // Example: with 50 required, 30 for a pending video keeps it and 50 removes it.
        synchronized (this) {
            PageStateCache.setStatus(url, progress);
            if (pendingUrls.contains(url)) {
                if (!adInfo.isVideoUrl(url) || config.getRequiredProgress() <= progress) {
                    if (pendingUrls != null) {
                        pendingUrls.remove(url);
                        StringBuilder sb = new StringBuilder();
                        sb.append(requestId);
                        sb.append(StringDecoder.decode("UxwdIRYAHAYBEBY_HBIXIAYQEBYAAFNeTVMBFgAcBgEQFiYBH0k"));
                        sb.append(url);
                        sb.append(StringDecoder.decode("XxAGAR4mAR8_GgAHXQAaCRZbWkk"));
                        sb.append(pendingUrls.size());
                        // Completes only when the last URL goes, and only if compareAndSet shows
                        // that neither the timeout nor an error has already ended the load. This
                        // makes the callback fire once.
                        if (pendingUrls.size() == 0) {
                            if (finished.compareAndSet(false, true)) {
                                complete();
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onError(String url, StringPair p) {
        // Only an error for a URL this loader is waiting on fails it, and only once. -1 is stored
        // only when the URL has no status yet, because setStatus never lowers a value (0 stays 0).
        synchronized (this) {
            // Marks the URL failed globally before checking whether this loader cares about it.
            PageStateCache.setStatus(url, PageStateCache.STATE_FAILED);
            if (pendingUrls.contains(url) && finished.compareAndSet(false, true)) {
                fail(p);
            }
        }
    }
    // progress listener end

    // page load timeout start
    public Runnable timeoutTask = new Runnable() {
        @Override
        public final void run() {
            // Fails with a timeout error only if no other outcome has claimed the finished flag
            // first.
            if (finished.compareAndSet(false, true)) {
                fail(AdErrorFactory.create(StringDecoder.decode("QUNDQ0I"), StringDecoder.decode("PxwSF1MHGh4WHAYHUg")));
            }
        }
    };

    /**
     * Becomes true with the first outcome; WebPageClient reads it through the field to ignore late
     * page events.
     */
    public AtomicBoolean finished = new AtomicBoolean(false);

    /**
     * Delay passed to runDelayed, copied from the config when the loader is constructed.
     */
    public int loadTimeout;
    // page load timeout end


    public interface LoadCallback {
        /**
         * Called once the page or every pending resource is ready.
         */
        void onComplete();

        /**
         * Called with the error pair of the first failure, a timeout, or a missing page or URL
         * list.
         */
        void onFailure(StringPair error);
    }

    /**
     * Repeats the URL collection, registration and download start of load's non-type-1 branch.
     */
    private void loadUrls() {
        List<String> urls = adInfo.getUrls(config);
        if (urls == null) {
            String adDebugInfo = adInfo.getDebugInfo();
            fail(AdErrorFactory.create(StringDecoder.decode("QENDQ0A"), StringDecoder.decode("Oh0QHB4DHxYHFlMBFgAcBgEQFlMSHx8cEBIHGhwdUlM-GgAAIRYAHAYBEBZJUw") + adDebugInfo));
        } else {
            int urlCount = urls.size();
            if (urlCount == 0) {
                complete();
            } else {
                // Same filter as in load: only videos below the required progress and uncached
                // files, without empties or duplicates.
                pendingUrls = new ArrayList<>(urlCount);
                for (int i = 0; i < urlCount; i++) {
                    String url = urls.get(i);
                    if (!TextUtils.isEmpty(url)) {
                        if (adInfo.isVideoUrl(url)) {
                            if (!PageStateCache.hasReachedProgress(url, config.getRequiredProgress()) && !pendingUrls.contains(url)) {
                                // video unready
                                StringBuilder sb = new StringBuilder(StringDecoder.decode("BRoXFhw6HRUcSQUaFxYcUxUaHxZTGgBTHRwHUwEWEhcKUwccUwMfEgpTXk1T"));
                                sb.append(url);
                                sb.append(StringDecoder.decode("Xx0WFhdTARYSFwohEgcWSQ"));
                                sb.append(config.getRequiredProgress());
                                pendingUrls.add(url);
                            }
                        } else {
                            if (!PageStateCache.isFileCached(url) && !pendingUrls.contains(url)) {
                                // url unready
                                pendingUrls.add(url);
                            }
                        }
                    }
                }
                int size = pendingUrls.size();
                if (size == 0) {
                    StringBuilder sb = new StringBuilder(StringDecoder.decode("PBUVFgFb"));
                    sb.append(requestId);
                    sb.append(StringDecoder.decode("Wl9TEh8fUxUaHxYAUxsSBRZTEh8BFhIXClMWCxoABw"));
                    complete();
                } else {
                    LoaderRegistry.getInstance().addListener(this);
                    scheduleTimeout();

                    // Holds the instance monitor for the whole loop, so onProgress and onError
                    // calls from other threads wait until it ends.
                    synchronized (this) {
                        for (int i = 0; i < size; i++) {
                            String url = pendingUrls.get(i);
                            if (adInfo.isVideoUrl(url)) {
                                int requireState = config.getRequiredProgress();
                                if (PageStateCache.hasReachedProgress(url, requireState)) {
                                    StringBuilder sb = new StringBuilder(StringDecoder.decode("JRoXFhxTFRofFlMBFhIXClNeTVM"));
                                    sb.append(url);
                                    sb.append(StringDecoder.decode("XwUaFxYcPRYWFyEWEhcKIRIHFkk"));
                                    sb.append(requireState);
                                    PageStateCache.setStatus(url, requireState);
                                    LoaderRegistry.getInstance().notifyProgress(url, requireState);
                                } else {
                                    // cache video
                                    StringBuilder sb = new StringBuilder(StringDecoder.decode("JRoXFhxTFRofFlMdHAdTFgsaAFNeTVM"));
                                    sb.append(url);
                                    sb.append(StringDecoder.decode("XwUaFxYcPRYWFyEWEhcKIRIHFkk"));
                                    sb.append(requireState);

                                    VideoDownloader downloader = new VideoDownloader(placementId, adInfo, config);
                                    downloader.start();
                                }
                            } else if (!PageStateCache.isReady(url)) {
                                if (PageStateCache.isFileCached(url)) {
                                    PageStateCache.setStatus(url, PageStateCache.STATE_DONE);
                                    LoaderRegistry.getInstance().notifyProgress(url, PageStateCache.STATE_DONE);
                                } else {
                                    // Status 0 is set before the cache task starts, so other
                                    // loaders skip this URL through isReady.
                                    PageStateCache.setStatus(url, PageStateCache.STATE_READY);
                                    new VideoCacheTask(placementId, autoLoad, adInfo, url).execute();
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
