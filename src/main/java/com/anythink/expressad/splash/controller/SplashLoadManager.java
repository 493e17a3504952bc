/*
 * Drives the loading of one splash ad campaign and reports a single success or failure to a
 * SplashListener. onCampaignsLoaded starts a timeout, filters the first campaign of the set, picks
 * native or template rendering, and then fans out to the template resource cache, the HTML file
 * writer, the video download manager and the image preloader. Those asynchronous steps come back
 * through the main-thread handler or through direct calls into notifyLoaded or onError.
 * notifyLoaded reports only once SplashResManager finds the view ready. The volatile finished flag
 * makes the first outcome win and every later one a no-op, and both outcomes cancel the pending
 * timeout.
 */
package com.anythink.expressad.splash.controller;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.expressad.config.AdConfig2;
import com.anythink.expressad.cache.MraidJsController;
import com.anythink.expressad.foundation.device.CommonUtils;
import com.anythink.expressad.foundation.device.HashUtils;
import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.foundation.device.Score;
import com.anythink.expressad.foundation.entity.CampaignInfo;
import com.anythink.expressad.foundation.entity.CampaignSet;
import com.anythink.expressad.foundation.template.DirManager;
import com.anythink.expressad.foundation.template.TemplateKey;
import com.anythink.expressad.splash.callback.SplashListener;
import com.anythink.expressad.splash.config.SplashConfig;
import com.anythink.expressad.splash.view.ATSplashView;
import com.anythink.expressad.splash.view.ImagePreloadListener;
import com.anythink.expressad.videocommon.cache2.DownloadManager;
import com.anythink.expressad.videocommon.cache2.VideoCacheManager;
import com.anythink.expressad.videocommon.listener.UnitCacheListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import strings.codec.StringDecoder;

public final class SplashLoadManager {
    /**
     * Message codes for the handler: MSG_CAMPAIGN renders the template, MSG_ERROR fails the load
     * and MSG_VIDEO_READY retries completion. The handler switches on the literal values 1, 2 and
     * 3, so these constants must keep those values.
     */
    public static final int MSG_CAMPAIGN = 1;
    public static final int MSG_ERROR = 2;
    public static final int MSG_VIDEO_READY = 3;
    public static String TAG = "SplashLoadManager";
    /**
     * Campaign reported through onLoadSuccess; notifyLoaded sets it just before calling the
     * listener, and it stays null until then.
     */
    public CampaignInfo campaign;
    /**
     * Set to 2 by onCampaignsLoaded. A video-ready message reports with this field rather than
     * with the result type of the call that started the download.
     */
    public int resultType;
    public SplashListener listener;
    public ATSplashView splashView;
    public int mode;
    public int requestType;
    public long timeoutMillis;
    public String placementId;
    public String userId;
    public int screenWidth;
    public int screenHeight;
    public long startTime;
    public Context context;
    public AdConfig2 adConfig;
    /**
     * Query id of the most recent campaign set that had a campaign to examine.
     */
    public String sessionId;
    public String requestId;
    public VideoCacheManager.ResourceListener resourceListener;
    public UnitCacheListener videoListener;
    /**
     * Set once the listener has been told of success or failure, and cleared again by
     * onCampaignsLoaded. notifyLoaded and notifyFailed both test it first, so only the first
     * outcome of a load reaches the listener. It is volatile so that a write from one thread is
     * seen by callbacks running on another.
     */
    public volatile boolean finished;
    public String lastError = "";
    /**
     * Passed on to the template task parameters and the native view config; the load flow itself
     * does not branch on it.
     */
    public boolean preload;
    // Handles template, error and video-ready events on the main thread.
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(@NonNull Message message) {
            super.handleMessage(message);
            switch (message.what) {
                // Template resource is ready: the cached content for the campaign URL is looked up
                // and rendered, using the result type carried in arg1. A message whose obj is not
                // a CampaignInfo is dropped.
                case 1:
                    Object campaignObj = message.obj;
                    int resultType = message.arg1;
                    if (campaignObj instanceof CampaignInfo) {
                        CampaignInfo campaignInfo = (CampaignInfo) campaignObj;
                        SplashLoadManager.startRender(SplashLoadManager.this, VideoCacheManager.getInstance().getResource(campaignInfo.getUrl()), campaignInfo, resultType);
                        return;
                    }
                    return;
                // Failure text from a callback, such as a failed video download, ends the load
                // through onError unless one error skip is pending.
                case 2:
                    Object errorObj = message.obj;
                    if (errorObj instanceof String) {
                        String errorMessage = errorObj.toString();
                        SplashLoadManager.getRequestId(SplashLoadManager.this);
                        SplashLoadManager.getResultType(SplashLoadManager.this);
                        SplashLoadManager.onLoadError(SplashLoadManager.this, errorMessage);
                        return;
                    }
                    return;
                // Video is ready: completion is retried, reporting with the manager's resultType
                // field.
                case 3:
                    Object readyObj = message.obj;
                    if (readyObj instanceof CampaignInfo) {
                        SplashLoadManager.onCampaignReady(SplashLoadManager.this, (CampaignInfo) readyObj, SplashLoadManager.getResultType(SplashLoadManager.this));
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    };
    /**
     * Posted by startTimeout. If it runs before notifyLoaded or notifyFailed removes it, the load
     * fails with a fixed timeout message through onError.
     */
    public Runnable timeoutTask = new Runnable() {
        @Override
        public final void run() {
            SplashLoadManager.getRequestId(SplashLoadManager.this);
            SplashLoadManager.getResultType(SplashLoadManager.this);
            SplashLoadManager.onLoadError(SplashLoadManager.this, StringDecoder.decode("HxwSF1MHGh4WHAYH"));
        }
    };
    /**
     * Forwarded only to the template task parameters.
     */
    public boolean noCache = false;
    /**
     * Cycled by increaseRetryCount; the shown code only logs it.
     */
    public int retryCount;
    /**
     * When true, the next onError call is swallowed and the flag is cleared, so exactly one error
     * is suppressed.
     */
    public boolean skipError;

    /**
     * The context comes from the InitManager singleton, so that singleton must already hold one.
     * startTime becomes the delay given to startTimeout, and a value of 0 or less starts no
     * timeout.
     */
    public SplashLoadManager(String userId, String placementId, long startTime) {
        this.context = InitManager.getInstance().getContext();
        this.userId = userId;
        this.placementId = placementId;
        this.startTime = startTime;
    }

    public final void setAdConfig(AdConfig2 adConfig2) {
        this.adConfig = adConfig2;
    }

    public final void setPreload(boolean preload) {
        this.preload = preload;
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Must be set before loading a campaign whose resources are not ready yet, because the
     * resource steps use the view directly.
     */
    public final void setSplashView(ATSplashView aTSplashView) {
        this.splashView = aTSplashView;
    }

    public final void setSize(int width, int height) {
        this.screenWidth = width;
        this.screenHeight = height;
    }

    public final void setNoCache(boolean noCache) {
        this.noCache = noCache;
    }

    public final void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public final void setListener(SplashListener splashListener) {
        this.listener = splashListener;
    }

    /**
     * Entry point for one load. It resets the outcome state, arms the timeout, filters the first
     * campaign and then starts every resource step the campaign needs. The load succeeds when one
     * of those steps finds the view ready. Result type 2 is used throughout.
     */
    public final void onCampaignsLoaded(CampaignSet campaignSet) {
        List<CampaignInfo> list;
        // Clearing finished lets a reused manager report a new outcome.
        this.finished = false;
        this.requestId = "";
        this.resultType = 2;
        if (this.startTime > 0) {
            startTimeout(this.startTime); // startTime holds the load timeout in ms (SplashProvider passes timeoutSeconds * 1000)
        }
        // Only the first campaign of the set is examined, so the list ends up with zero or one
        // entry. An empty campaign list is handled like a missing one.
        if (campaignSet == null || campaignSet.campaigns == null || campaignSet.campaigns.isEmpty()) {
            list = null;
        } else {
            list = new ArrayList<>();
            CampaignInfo campaignInfo = campaignSet.campaigns.get(0);
            campaignInfo.setPlacementId(this.placementId);
            this.sessionId = campaignSet.getQueryId();
            // A campaign is dropped when its offer type is 99 or it has neither a URL nor HTML.
            // App-download campaigns get install state 1 when their package is installed and 2
            // otherwise.
            if (!(campaignInfo.getOfferType() == 99 || (TextUtils.isEmpty(campaignInfo.getUrl()) && TextUtils.isEmpty(campaignInfo.getHtml())))) {
                if (CommonUtils.isAppDownload(campaignInfo)) {
                    campaignInfo.setInstallState(CommonUtils.isPackageInstalled(this.context, campaignInfo.getPackageName()) ? 1 : 2);
                }
                // A campaign is kept when its link type is 1 or its package is not installed; with
                // the package installed it is still kept if it is an app download. Example: link
                // type 3, package installed and not an app download leaves the list empty, and the
                // load fails.
                if (campaignInfo.getLinkType() == 1 || !CommonUtils.isPackageInstalled(this.context, campaignInfo.getPackageName())) {
                    list.add(campaignInfo);
                } else if (CommonUtils.isAppDownload(campaignInfo)) {
                    list.add(campaignInfo);
                }
            }
        }
        // An empty result fails the load at once with a fixed message, unless skipError is set.
        if (list == null || list.size() <= 0) {
            Logger.debug(TAG, StringDecoder.decode("HB0fHBIXUx8cEheW18Kbx9ZTm8znlujtlOn3EBweAxIaFB2VwdKV7_qW_NyXyNaU59uU6fc"));
            onError(StringDecoder.decode("Gh0FEh8aF1NTEBIeAxIaFB0"));
            return;
        }
        // Counts this attempt; see increaseRetryCount for the wrap rule.
        increaseRetryCount();
        Logger.debug(TAG, new StringBuilder(StringDecoder.decode("HB0fHBIXUx8cEheV--OW-exTABoJFkk")).append(list.size()).toString());
        CampaignInfo campaignInfo2 = list.get(0);
        // Native rendering is chosen only when there is no URL and the HTML is empty or lacks a
        // fixed marker; any URL, or HTML holding the marker, selects the template path. Example:
        // an empty URL with HTML that lacks the marker gives useNative true.
        if (TextUtils.isEmpty(campaignInfo2.getUrl()) && (TextUtils.isEmpty(campaignInfo2.getHtml()) || !campaignInfo2.getHtml().contains(StringDecoder.decode("Tz4xJyM_PjIhOE0")))) {
            campaignInfo2.setUseTemplate(false);
            campaignInfo2.setUseNative(true);
        } else {
            campaignInfo2.setUseTemplate(true);
            campaignInfo2.setUseNative(false);
        }
        if (this.splashView != null) {
            this.splashView.setDynamicView(false);
        }
        // Native campaigns start image loading before the ready check; its completion builds the
        // native view and retries completion.
        if (campaignInfo2.isNative()) {
            preloadImages(campaignInfo2, 2);
        }
        // If resources are already prepared, the load finishes here and no download starts.
        boolean isSplashReady = SplashResManager.isSplashReady(this.splashView, campaignInfo2);
        if (isSplashReady) {
            notifyLoaded(campaignInfo2, 2);
            return;
        }
        // Resets the view's readiness flags so that each later step sets only its own part.
        this.splashView.clearResState();
        if (!TextUtils.isEmpty(campaignInfo2.getUrl())) {
            if (!campaignInfo2.isNative()) {
                // The listener is kept in a field so that release can drop the manager's reference
                // to it.
                this.resourceListener = new ResourceCallback(this, campaignInfo2, 2);
                VideoCacheManager.getInstance().load(campaignInfo2.getUrl(), this.resourceListener);
            }
        }
        if (!campaignInfo2.isNative()) {
            if (!TextUtils.isEmpty(campaignInfo2.getHtml())) {
                // Writes the HTML to a local file and, if that file is readable, starts template
                // rendering in the same call.
                prepareHtmlFile(campaignInfo2, 2);
            }
            if (!TextUtils.isEmpty(campaignInfo2.getVideoUrl())) {
                this.videoListener = new SplashVideoCallback(this, campaignInfo2);
                List<CampaignInfo> campaigns = new ArrayList<>();
                campaigns.add(campaignInfo2);
                // Registers a download task of type 297 for this placement, with
                // SplashVideoCallback as its listener. If the video unit is already cached, the
                // view is marked video-ready and completion is retried now; otherwise the download
                // starts and the callback reports later.
                DownloadManager.getInstance().getOrCreateTask(this.placementId, campaigns, 297, this.videoListener);
                if (!DownloadManager.getInstance().hasUnit(297, this.placementId, campaignInfo2.getVideoCacheKey())) {
                    DownloadManager.getInstance().startDownload(this.placementId);
                } else {
                    this.splashView.setVideoReady(true);
                    notifyLoaded(campaignInfo2, 2);
                }
            }
            // Template campaigns also preload images, but an image failure does not fail them.
            if (!TextUtils.isEmpty(campaignInfo2.getImageUrl())) {
                preloadImages(campaignInfo2, 2);
            }
        }
    }

    /**
     * Null until a load has succeeded.
     */
    public final CampaignInfo getCampaign() {
        return this.campaign;
    }

    private boolean isPreload() {
        return this.preload;
    }

    private int getRequestType() {
        return this.requestType;
    }

    /**
     * Drops the listener and the callback references. A load still in flight may later set
     * finished without anyone being told.
     */
    public final void release() {
        if (this.listener != null) {
            this.listener = null;
        }
        if (this.videoListener != null) {
            this.videoListener = null;
        }
        if (this.resourceListener != null) {
            this.resourceListener = null;
        }
    }

    /**
     * Increments the counter and wraps it to 0 when no config is set or the count passes the
     * configured maximum. Example with a maximum of 3: successive calls give 1, 2, 3 and then 0.
     * Any exception is printed and does not propagate.
     */
    private void increaseRetryCount() {
        try {
            this.retryCount++;
            if (this.adConfig == null || this.retryCount > this.adConfig.getMaxRetryCount()) {
                Logger.debug(TAG, StringDecoder.decode("HB0fHBIXU5r0_pTO3RwVFQAWB5fLyUM"));
                this.retryCount = 0;
            }
            StringBuilder sb = new StringBuilder(StringDecoder.decode("HB0fHBIXU5Td5Jb0yVOXy_iV39KU6fccFRUAFgeV69xJ"));
            sb.append(this.retryCount);
            Logger.debug(TAG, sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void resetRetryCount() {
        this.retryCount = 0;
    }

    /**
     * Posts the same Runnable instance each time, which lets cancelTimeout remove it by identity.
     */
    private void startTimeout(long delay) {
        this.handler.postDelayed(this.timeoutTask, delay);
    }

    private void cancelTimeout() {
        this.handler.removeCallbacks(this.timeoutTask);
    }

    /**
     * Reports failure at most once per load; after a success or an earlier failure it does
     * nothing.
     */
    private void notifyFailed(String errorMessage) {
        if (!this.finished) {
            cancelTimeout();
            Logger.error(TAG, StringDecoder.decode("ARYSH1MVEhofFhdT"));
            this.finished = true;
            if (this.listener != null) {
                this.listener.onLoadFailed(errorMessage);
            }
        }
    }

    /**
     * Every error path in this class passes through here, so the skipError check applies to all of
     * them.
     */
    private void onError(String errorMessage) {
        if (this.skipError) {
            this.skipError = false;
        } else {
            notifyFailed(errorMessage);
        }
    }

    private void reportError(String errorMessage) {
        onError(errorMessage);
    }

    /**
     * Same filter and resource flow as onCampaignsLoaded, but with the caller's result type, and
     * without resetting finished or arming a timeout.
     */
    private void handleCampaigns(CampaignSet campaignSet, int resultType) {
        List<CampaignInfo> list;
        // A null set or null campaign list yields no campaign and fails the load.
        if (campaignSet == null || campaignSet.campaigns == null) {
            list = null;
        } else {
            list = new ArrayList<>();
            CampaignInfo campaignInfo = campaignSet.campaigns.get(0);
            campaignInfo.setPlacementId(this.placementId);
            this.sessionId = campaignSet.getQueryId();
            if (!(campaignInfo.getOfferType() == 99 || (TextUtils.isEmpty(campaignInfo.getUrl()) && TextUtils.isEmpty(campaignInfo.getHtml())))) {
                if (CommonUtils.isAppDownload(campaignInfo)) {
                    campaignInfo.setInstallState(CommonUtils.isPackageInstalled(this.context, campaignInfo.getPackageName()) ? 1 : 2);
                }
                if (campaignInfo.getLinkType() == 1 || !CommonUtils.isPackageInstalled(this.context, campaignInfo.getPackageName())) {
                    list.add(campaignInfo);
                } else if (CommonUtils.isAppDownload(campaignInfo)) {
                    list.add(campaignInfo);
                }
            }
        }
        if (list == null || list.size() <= 0) {
            Logger.debug(TAG, StringDecoder.decode("HB0fHBIXUx8cEheW18Kbx9ZTm8znlujtlOn3EBweAxIaFB2VwdKV7_qW_NyXyNaU59uU6fc"));
            onError(StringDecoder.decode("Gh0FEh8aF1NTEBIeAxIaFB0"));
            return;
        }
        increaseRetryCount();
        Logger.debug(TAG, new StringBuilder(StringDecoder.decode("HB0fHBIXUx8cEheV--OW-exTABoJFkk")).append(list.size()).toString());
        CampaignInfo campaignInfo2 = list.get(0);
        // Same native-or-template rule as in onCampaignsLoaded.
        if (TextUtils.isEmpty(campaignInfo2.getUrl()) && (TextUtils.isEmpty(campaignInfo2.getHtml()) || !campaignInfo2.getHtml().contains(StringDecoder.decode("Tz4xJyM_PjIhOE0")))) {
            campaignInfo2.setUseTemplate(false);
            campaignInfo2.setUseNative(true);
        } else {
            campaignInfo2.setUseTemplate(true);
            campaignInfo2.setUseNative(false);
        }
        if (this.splashView != null) {
            this.splashView.setDynamicView(false);
        }
        if (campaignInfo2.isNative()) {
            preloadImages(campaignInfo2, resultType);
        }
        boolean isSplashReady = SplashResManager.isSplashReady(this.splashView, campaignInfo2);
        if (isSplashReady) {
            notifyLoaded(campaignInfo2, resultType);
            return;
        }
        this.splashView.clearResState();
        if (!TextUtils.isEmpty(campaignInfo2.getUrl())) {
            if (!campaignInfo2.isNative()) {
                this.resourceListener = new ResourceCallback(this, campaignInfo2, resultType);
                VideoCacheManager.getInstance().load(campaignInfo2.getUrl(), this.resourceListener);
            }
        }
        if (!campaignInfo2.isNative()) {
            if (!TextUtils.isEmpty(campaignInfo2.getHtml())) {
                prepareHtmlFile(campaignInfo2, resultType);
            }
            if (!TextUtils.isEmpty(campaignInfo2.getVideoUrl())) {
                this.videoListener = new SplashVideoCallback(this, campaignInfo2);
                List<CampaignInfo> campaigns = new ArrayList<>();
                campaigns.add(campaignInfo2);
                DownloadManager.getInstance().getOrCreateTask(this.placementId, campaigns, 297, this.videoListener);
                // A cached unit completes the video step immediately; otherwise
                // SplashVideoCallback posts the outcome later.
                if (!DownloadManager.getInstance().hasUnit(297, this.placementId, campaignInfo2.getVideoCacheKey())) {
                    DownloadManager.getInstance().startDownload(this.placementId);
                } else {
                    this.splashView.setVideoReady(true);
                    notifyLoaded(campaignInfo2, resultType);
                }
            }
            if (!TextUtils.isEmpty(campaignInfo2.getImageUrl())) {
                preloadImages(campaignInfo2, resultType);
            }
        }
    }

    /**
     * Called after each partial step. Success is reported only when SplashResManager.isSplashReady
     * accepts the view and the load has no outcome yet; earlier calls return silently and leave
     * completion to a later step or to the timeout.
     */
    private void notifyLoaded(CampaignInfo campaignInfo, int resultType) {
        if (SplashResManager.isSplashReady(this.splashView, campaignInfo)) {
            if (!this.finished) {
                cancelTimeout();
                // The campaign is stored before the listener runs, so getCampaign already returns
                // it inside onLoadSuccess.
                this.campaign = campaignInfo;
                this.finished = true;
                if (this.listener != null) {
                    this.listener.onLoadSuccess(campaignInfo, resultType);
                }
            }
        }
    }

    public final String getLastError() {
        return this.lastError;
    }

    /**
     * Hands the HTML source, which is either cached content or a local file address, to the splash
     * view factory together with this manager's settings. The callback turns the factory's
     * outcomes into H5 readiness or into errors.
     */
    private void renderTemplate(String html, final CampaignInfo campaignInfo, final int resultType) {
        TemplateRenderer.DownloadCallback callback = new TemplateRenderer.DownloadCallback() {
            @Override
            public final void onReady() {
                // For delay-ready campaigns this early signal is ignored, and readiness waits for
                // onResult.
                if (!campaignInfo.isDelayReady()) {
                    SplashLoadManager.onH5Ready(SplashLoadManager.this, campaignInfo, resultType);
                }
            }

            @Override
            public final void onResult(int result) {
                // Result 1 marks H5 ready; any other value fails the load with a fixed render
                // message.
                if (result == 1) {
                    SplashLoadManager.onH5Ready(SplashLoadManager.this, campaignInfo, resultType);
                    return;
                }
                SplashLoadManager.onRenderError(SplashLoadManager.this, StringDecoder.decode("ARYSFwogBxIHFlNB"));
            }

            @Override
            public final void onFailed(String error) {
                SplashLoadManager.onRenderError(SplashLoadManager.this, error);
            }
        };
        TemplateRenderer.TaskParams taskParams = new TemplateRenderer.TaskParams();
        taskParams.setPlacementId(this.placementId);
        taskParams.setUserId(this.userId);
        taskParams.setCampaign(campaignInfo);
        taskParams.setHtml(html);
        taskParams.setPreload(this.preload);
        taskParams.setRequestType(this.requestType);
        taskParams.setNoCache(this.noCache);
        TemplateRenderer.SplashViewFactory.getInstance().createSplashView(this.splashView, taskParams, callback);
    }

    // Writes the campaign HTML, prefixed by the injected script, to a cached local file when no file exists yet.
    private void prepareHtmlFile(final CampaignInfo campaignInfo, final int resultType) {
        FileOutputStream fileOutputStream = null;
        File file = null;
        try {
            try {
                // The HTML field may already be the path of an existing file; in that case the
                // file is rendered as it is and nothing is written.
                file = new File(campaignInfo.getHtml());
                if (!file.exists()) {
                    String dirPath = DirManager.getDirPath(TemplateKey.HTML);
                    // The file name is the MD5 of the encoded HTML, so the same HTML maps to the
                    // same file. A timestamp is used instead if the hash comes back empty.
                    String fileName = HashUtils.md5(Score.encode(campaignInfo.getHtml()));
                    if (TextUtils.isEmpty(fileName)) {
                        fileName = String.valueOf(System.currentTimeMillis());
                    }
                    StringBuilder sb = new StringBuilder();
                    sb.append(fileName);
                    sb.append(StringDecoder.decode("XRsHHh8"));
                    file = new File(dirPath, sb.toString());
                    // An existing file for this hash is reused without being rewritten.
                    if (!file.exists()) {
                        fileOutputStream = new FileOutputStream(file);
                        StringBuilder content = new StringBuilder();
                        // The content is a fixed prefix, the script from MraidJsController, a
                        // fixed suffix and then the HTML, encoded with the platform default
                        // charset.
                        content.append(StringDecoder.decode("TwAQARoDB00"));
                        content.append(MraidJsController.getInstance().getJs());
                        content.append(StringDecoder.decode("T1wAEAEaAwdN"));
                        content.append(campaignInfo.getHtml());
                        fileOutputStream.write(content.toString().getBytes());
                        fileOutputStream.flush();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // On a write failure the partly written file is removed and the HTML file field is
                // cleared. The readability check below still decides whether rendering starts.
                if (fileOutputStream != null && file != null) {
                    file.delete();
                }
                campaignInfo.setHtmlFile("");
            } finally {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            }
            // Rendering starts only from a readable regular file. Its absolute path is stored on
            // the campaign and passed, behind a fixed prefix, as the template source; otherwise
            // the load fails with a fixed message.
            if (file.exists() && file.isFile() && file.canRead()) {
                campaignInfo.setLocalHtmlPath(file.getAbsolutePath());
                renderTemplate(new StringBuilder(StringDecoder.decode("FRofFklcXFxc")).append(file.getAbsolutePath()).toString(), campaignInfo, resultType);
                return;
            }
            onError(StringDecoder.decode("GwceH1MVGh8WUwQBGgcWUxUSGh8WFw"));
        } catch (Exception e) {
            // Exceptions outside the inner write block, including one thrown by close, fail the
            // load with the exception's message.
            onError(e.getMessage());
        }
    }

    /**
     * Runs only the cached template load step; native campaigns are skipped.
     */
    private void loadTemplate(CampaignInfo campaignInfo, final int resultType) {
        if (!campaignInfo.isNative()) {
            this.resourceListener = new ResourceCallback(this, campaignInfo, resultType);
            VideoCacheManager.getInstance().load(campaignInfo.getUrl(), this.resourceListener);
        }
    }

    /**
     * The resource flow of onCampaignsLoaded for a campaign that has already been filtered and
     * given its rendering mode.
     */
    private void loadCampaign(CampaignInfo campaignInfo, int resultType) {
        if (this.splashView != null) {
            this.splashView.setDynamicView(false);
        }
        if (campaignInfo.isNative()) {
            preloadImages(campaignInfo, resultType);
        }
        if (SplashResManager.isSplashReady(this.splashView, campaignInfo)) {
            notifyLoaded(campaignInfo, resultType);
            return;
        }
        this.splashView.clearResState();
        if (!TextUtils.isEmpty(campaignInfo.getUrl())) {
            if (!campaignInfo.isNative()) {
                this.resourceListener = new ResourceCallback(this, campaignInfo, resultType);
                VideoCacheManager.getInstance().load(campaignInfo.getUrl(), this.resourceListener);
            }
        }
        if (!campaignInfo.isNative()) {
            if (!TextUtils.isEmpty(campaignInfo.getHtml())) {
                prepareHtmlFile(campaignInfo, resultType);
            }
            if (!TextUtils.isEmpty(campaignInfo.getVideoUrl())) {
                this.videoListener = new SplashVideoCallback(this, campaignInfo);
                List<CampaignInfo> campaigns = new ArrayList<>();
                campaigns.add(campaignInfo);
                DownloadManager.getInstance().getOrCreateTask(this.placementId, campaigns, 297, this.videoListener);
                if (!DownloadManager.getInstance().hasUnit(297, this.placementId, campaignInfo.getVideoCacheKey())) {
                    DownloadManager.getInstance().startDownload(this.placementId);
                } else {
                    this.splashView.setVideoReady(true);
                    notifyLoaded(campaignInfo, resultType);
                }
            }
            if (!TextUtils.isEmpty(campaignInfo.getImageUrl())) {
                preloadImages(campaignInfo, resultType);
            }
        }
    }

    /**
     * The resource steps alone, without the native image start or the early ready check; the view
     * must be set.
     */
    private void downloadResources(CampaignInfo campaignInfo, int resultType) {
        this.splashView.clearResState();
        if (!TextUtils.isEmpty(campaignInfo.getUrl())) {
            if (!campaignInfo.isNative()) {
                this.resourceListener = new ResourceCallback(this, campaignInfo, resultType);
                VideoCacheManager.getInstance().load(campaignInfo.getUrl(), this.resourceListener);
            }
        }
        if (!campaignInfo.isNative()) {
            if (!TextUtils.isEmpty(campaignInfo.getHtml())) {
                prepareHtmlFile(campaignInfo, resultType);
            }
            if (!TextUtils.isEmpty(campaignInfo.getVideoUrl())) {
                this.videoListener = new SplashVideoCallback(this, campaignInfo);
                List<CampaignInfo> campaigns = new ArrayList<>();
                campaigns.add(campaignInfo);
                DownloadManager.getInstance().getOrCreateTask(this.placementId, campaigns, 297, this.videoListener);
                if (!DownloadManager.getInstance().hasUnit(297, this.placementId, campaignInfo.getVideoCacheKey())) {
                    DownloadManager.getInstance().startDownload(this.placementId);
                } else {
                    this.splashView.setVideoReady(true);
                    notifyLoaded(campaignInfo, resultType);
                }
            }
            if (!TextUtils.isEmpty(campaignInfo.getImageUrl())) {
                preloadImages(campaignInfo, resultType);
            }
        }
    }

    /**
     * Starts image loading through SplashResManager. On success, native campaigns mark their
     * images ready and build the native view, and every campaign then retries completion.
     */
    private void preloadImages(final CampaignInfo campaignInfo, final int resultType) {
        SplashResManager.preloadImages(this.splashView, campaignInfo, new ImagePreloadListener() {
            @Override
            public final void onImageLoaded() {
                if (campaignInfo.isNative() && SplashLoadManager.this.splashView != null) {
                    SplashLoadManager.this.splashView.setImageReady(true);
                    SplashLoadManager.buildNativeView(SplashLoadManager.this, campaignInfo, resultType);
                }
                SplashLoadManager.onCampaignReady(SplashLoadManager.this, campaignInfo, resultType);
            }

            @Override
            public final void onImageFailed() {
                // Only a native campaign with a view fails the load on an image error. For
                // template campaigns the failure is ignored, and the other steps decide the
                // outcome.
                if (campaignInfo.isNative() && SplashLoadManager.this.splashView != null) {
                    SplashLoadManager.this.splashView.setImageReady(false);
                    SplashLoadManager.getRequestId(SplashLoadManager.this);
                    SplashLoadManager.onLoadError(SplashLoadManager.this, StringDecoder.decode("Oh4SFBZTARYAHAYBEBZTHxwSF1MVEhofFg"));
                }
            }
        });
    }

    /**
     * Builds a SplashConfig from this manager's settings plus optional integer template options
     * read from query parameters of the campaign URL. NativeViewBuilder then builds the native
     * view, with LoadCallback reporting back. Same logic as buildNativeView.
     */
    private void createNativeView(CampaignInfo campaignInfo, int resultType) {
        if (campaignInfo.isNative()) {
            SplashConfig.Builder builder = new SplashConfig.Builder();
            builder.setPlacementId(this.placementId).setUserId(this.userId).setPreload(this.preload).setCampaign(campaignInfo).setRequestType(this.requestType).setMode(this.mode);
            try {
                if (!TextUtils.isEmpty(campaignInfo.getUrl())) {
                    Uri parse = Uri.parse(campaignInfo.getUrl());
                    String queryParameter = parse.getQueryParameter(StringDecoder.decode("GxcRBx0"));
                    String queryParameter2 = parse.getQueryParameter(StringDecoder.decode("Eh8WEBUQ"));
                    String queryParameter3 = parse.getQueryParameter(StringDecoder.decode("GxcaHRUc"));
                    String queryParameter4 = parse.getQueryParameter(StringDecoder.decode("ABsSGBYsABscBA"));
                    String queryParameter5 = parse.getQueryParameter(StringDecoder.decode("ABsSGBYsAAcBFh0UBxs"));
                    String queryParameter6 = parse.getQueryParameter(StringDecoder.decode("ABsSGBYsBxoeFg"));
                    String queryParameter7 = parse.getQueryParameter(StringDecoder.decode("HSwfHBQc"));
                    // Each option is applied only when it is present. A non-numeric value throws
                    // and is logged; the options already set are kept, the rest are skipped, and
                    // the view is still built. Example: style 2 with a non-numeric layout gives
                    // style 2 and leaves layout and the later options unset.
                    if (!TextUtils.isEmpty(queryParameter)) {
                        builder.setTemplateStyle(Integer.parseInt(queryParameter));
                    }
                    if (!TextUtils.isEmpty(queryParameter2)) {
                        builder.setTemplateLayout(Integer.parseInt(queryParameter2));
                    }
                    if (!TextUtils.isEmpty(queryParameter3)) {
                        builder.setTemplateAlign(Integer.parseInt(queryParameter3));
                    }
                    if (!TextUtils.isEmpty(queryParameter4)) {
                        builder.setTemplateAnimation(Integer.parseInt(queryParameter4));
                    }
                    if (!TextUtils.isEmpty(queryParameter5)) {
                        builder.setTemplateDuration(Integer.parseInt(queryParameter5));
                    }
                    if (!TextUtils.isEmpty(queryParameter6)) {
                        builder.setTemplateDelay(Integer.parseInt(queryParameter6));
                    }
                    if (!TextUtils.isEmpty(queryParameter7)) {
                        // The flag is normalized: 0 stays 0 and any other number becomes 1.
                        builder.setTemplateFlag(Integer.parseInt(queryParameter7) == 0 ? 0 : 1);
                    }
                }
            } catch (Throwable th) {
                Logger.error(TAG, th.getMessage());
            }
            NativeViewBuilder.InstanceHolder.getInstance();
            NativeViewBuilder.build(this.splashView, new SplashConfig(builder), new LoadCallback(this, campaignInfo, resultType));
        }
    }

    /**
     * Returns null for a missing set or campaign list; otherwise it returns a list of zero or one
     * entries under the same rule as onCampaignsLoaded. As side effects it sets the placement id,
     * the install state and sessionId.
     */
    private List<CampaignInfo> filterCampaigns(CampaignSet campaignSet) {
        List<CampaignInfo> list;
        if (campaignSet == null || campaignSet.campaigns == null) {
            list = null;
        } else {
            list = new ArrayList<>();
            CampaignInfo campaignInfo = campaignSet.campaigns.get(0);
            campaignInfo.setPlacementId(this.placementId);
            this.sessionId = campaignSet.getQueryId();
            if (!(campaignInfo.getOfferType() == 99 || (TextUtils.isEmpty(campaignInfo.getUrl()) && TextUtils.isEmpty(campaignInfo.getHtml())))) {
                if (CommonUtils.isAppDownload(campaignInfo)) {
                    campaignInfo.setInstallState(CommonUtils.isPackageInstalled(this.context, campaignInfo.getPackageName()) ? 1 : 2);
                }
                if (campaignInfo.getLinkType() == 1 || !CommonUtils.isPackageInstalled(this.context, campaignInfo.getPackageName())) {
                    list.add(campaignInfo);
                } else if (CommonUtils.isAppDownload(campaignInfo)) {
                    list.add(campaignInfo);
                }
            }
        }
        return list;
    }

    /**
     * Marks H5 ready only once; calls made after the flag is set do nothing, so this path retries
     * completion at most once.
     */
    private void markH5Ready(CampaignInfo campaignInfo, int resultType) {
        if (!this.splashView.isH5Ready()) {
            this.splashView.setH5Ready(true);
            notifyLoaded(campaignInfo, resultType);
        }
    }

    /**
     * The video step alone: it registers the type 297 task and either starts the download or, if
     * the unit is cached, marks the video ready and retries completion.
     */
    private void loadVideo(CampaignInfo campaignInfo, int resultType) {
        this.videoListener = new SplashVideoCallback(this, campaignInfo);
        List<CampaignInfo> campaigns = new ArrayList<>();
        campaigns.add(campaignInfo);
        DownloadManager.getInstance().getOrCreateTask(this.placementId, campaigns, 297, this.videoListener);
        if (!DownloadManager.getInstance().hasUnit(297, this.placementId, campaignInfo.getVideoCacheKey())) {
            DownloadManager.getInstance().startDownload(this.placementId);
            return;
        }
        this.splashView.setVideoReady(true);
        notifyLoaded(campaignInfo, resultType);
    }

    /**
     * Static bridges through which inner classes and callbacks reach this manager's private
     * members and fields.
     */
    public static void onLoadError(SplashLoadManager splashLoadManager, String errorMessage) {
        splashLoadManager.onError(errorMessage);
    }

    public static String getRequestId(SplashLoadManager splashLoadManager) {
        return splashLoadManager.requestId;
    }

    public static int getResultType(SplashLoadManager splashLoadManager) {
        return splashLoadManager.resultType;
    }

    public static ATSplashView getSplashView(SplashLoadManager splashLoadManager) {
        return splashLoadManager.splashView;
    }

    public static void onCampaignReady(SplashLoadManager splashLoadManager, CampaignInfo campaignInfo, int resultType) {
        splashLoadManager.notifyLoaded(campaignInfo, resultType);
    }

    public static void onRenderError(SplashLoadManager splashLoadManager, String errorMessage) {
        splashLoadManager.onError(errorMessage);
    }

    public static void startRender(SplashLoadManager splashLoadManager, String html, CampaignInfo campaignInfo, int resultType) {
        splashLoadManager.renderTemplate(html, campaignInfo, resultType);
    }

    /**
     * Same once-only rule as markH5Ready; the template callback calls it.
     */
    public static void onH5Ready(SplashLoadManager splashLoadManager, CampaignInfo campaignInfo, int resultType) {
        if (!splashLoadManager.splashView.isH5Ready()) {
            splashLoadManager.splashView.setH5Ready(true);
            splashLoadManager.notifyLoaded(campaignInfo, resultType);
        }
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Same logic as createNativeView for a given manager; it runs after native images have loaded.
     */
    public static void buildNativeView(SplashLoadManager splashLoadManager, CampaignInfo campaignInfo, int resultType) {
        if (campaignInfo.isNative()) {
            SplashConfig.Builder builder = new SplashConfig.Builder();
            builder.setPlacementId(splashLoadManager.placementId).setUserId(splashLoadManager.userId).setPreload(splashLoadManager.preload).setCampaign(campaignInfo).setRequestType(splashLoadManager.requestType).setMode(splashLoadManager.mode);
            try {
                if (!TextUtils.isEmpty(campaignInfo.getUrl())) {
                    Uri parse = Uri.parse(campaignInfo.getUrl());
                    String queryParameter = parse.getQueryParameter(StringDecoder.decode("GxcRBx0"));
                    String queryParameter2 = parse.getQueryParameter(StringDecoder.decode("Eh8WEBUQ"));
                    String queryParameter3 = parse.getQueryParameter(StringDecoder.decode("GxcaHRUc"));
                    String queryParameter4 = parse.getQueryParameter(StringDecoder.decode("ABsSGBYsABscBA"));
                    String queryParameter5 = parse.getQueryParameter(StringDecoder.decode("ABsSGBYsAAcBFh0UBxs"));
                    String queryParameter6 = parse.getQueryParameter(StringDecoder.decode("ABsSGBYsBxoeFg"));
                    String queryParameter7 = parse.getQueryParameter(StringDecoder.decode("HSwfHBQc"));
                    if (!TextUtils.isEmpty(queryParameter)) {
                        builder.setTemplateStyle(Integer.parseInt(queryParameter));
                    }
                    if (!TextUtils.isEmpty(queryParameter2)) {
                        builder.setTemplateLayout(Integer.parseInt(queryParameter2));
                    }
                    if (!TextUtils.isEmpty(queryParameter3)) {
                        builder.setTemplateAlign(Integer.parseInt(queryParameter3));
                    }
                    if (!TextUtils.isEmpty(queryParameter4)) {
                        builder.setTemplateAnimation(Integer.parseInt(queryParameter4));
                    }
                    if (!TextUtils.isEmpty(queryParameter5)) {
                        builder.setTemplateDuration(Integer.parseInt(queryParameter5));
                    }
                    if (!TextUtils.isEmpty(queryParameter6)) {
                        builder.setTemplateDelay(Integer.parseInt(queryParameter6));
                    }
                    if (!TextUtils.isEmpty(queryParameter7)) {
                        builder.setTemplateFlag(Integer.parseInt(queryParameter7) == 0 ? 0 : 1);
                    }
                }
            } catch (Throwable th) {
                Logger.error(TAG, th.getMessage());
            }
            NativeViewBuilder.InstanceHolder.getInstance();
            NativeViewBuilder.build(splashLoadManager.splashView, new SplashConfig(builder), new LoadCallback(splashLoadManager, campaignInfo, resultType));
        }
    }

    /**
     * Gives SplashVideoCallback access to the main-thread handler it posts to.
     */
    public static Handler getHandler(SplashLoadManager splashLoadManager) {
        return splashLoadManager.handler;
    }

    public static void onLoadStart() {}

    public static void onLoadFinish() {}

    public static void onLoadTimeout() {}
}
