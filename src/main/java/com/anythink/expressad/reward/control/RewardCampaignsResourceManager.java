/*
 * Preloads the resources a batch of reward campaigns needs and decides, on one background handler
 * thread, when the batch is ready or has failed. loadResources records a ResourceEntry and a
 * BatchListener under unitId + separator + requestId and then posts the downloads. Every download
 * callback turns its outcome into a Message carrying a numeric code and those ids, which
 * CampaignHandler.handleMessage matches back to the batch before it calls onReady or onFailed and
 * drops the records. The page methods build bridge web views whose listener classes record page
 * state in ResourceStateStore, report through ReportUtil and answer a LoadCallback.
 */
package com.anythink.expressad.reward.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.expressad.Constants;
import com.anythink.expressad.atsignalcommon.base.BridgeWebViewListener;
import com.anythink.expressad.atsignalcommon.base.DefaultWebViewListener;
import com.anythink.expressad.atsignalcommon.windvane.WindVaneBridge;
import com.anythink.expressad.atsignalcommon.windvane.WindVaneSession;
import com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView;
import com.anythink.expressad.foundation.device.CommonUtils;
import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.foundation.entity.CampaignInfo;
import com.anythink.expressad.foundation.loader.image.ImageLoadListener;
import com.anythink.expressad.foundation.loader.image.ImageLoader;
import com.anythink.expressad.video.bt.module.AnythinkBTLayout;
import com.anythink.expressad.video.bt.module.AnythinkBTRootLayout;
import com.anythink.expressad.video.bt.operate.ViewOperator;
import com.anythink.expressad.video.signal.bridge.H5SignalHandler;
import com.anythink.expressad.videocommon.ReportUtil;
import com.anythink.expressad.videocommon.cache2.CacheKeyStore;
import com.anythink.expressad.videocommon.cache2.DownloadManager;
import com.anythink.expressad.videocommon.cache2.ResourceStateStore;
import com.anythink.expressad.videocommon.cache2.VideoCacheManager;
import com.anythink.expressad.videocommon.setting.VideoConfig;
import com.anythink.expressad.videocommon.listener.UnitCacheListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class RewardCampaignsResourceManager {
    public static final String TAG = "RewardCampaignsResourceManager";
    /**
     * Shared by every instance and by CampaignHandler: maps unitId + separator + requestId to the
     * ResourceEntry of a batch still in progress. The constructor replaces it with a fresh
     * ConcurrentHashMap, so building a second manager discards batches the singleton still has
     * pending.
     */
    public static Map<String, ResourceEntry> entries;
    /**
     * Message codes sent to CampaignHandler. The 1xx codes count as progress and trigger a
     * readiness check. 200, 201, 203 and 205 take the failure path, while 202 and 204, sent when
     * an image fails, are handled like the 1xx codes. The names do not always match the sender:
     * for example, a MediaLoadCallback of load type 859 reports success with 103, and a
     * DownloadCallback of the same type reports it with 105.
     */
    public static final int MSG_CAMPAIGN_OK = 100;
    public static final int MSG_CAMPAIGN_ERROR = 200;
    public static final int MSG_VIDEO_OK = 101;
    public static final int MSG_VIDEO_ERROR = 201;
    public static final int MSG_IMAGE_OK = 102;
    public static final int MSG_IMAGE_ERROR = 202;
    public static final int MSG_TEMPLATE_OK = 103;
    public static final int MSG_TEMPLATE_ERROR = 203;
    public static final int MSG_ENDCARD_OK = 104;
    public static final int MSG_ENDCARD_ERROR = 204;
    public static final int MSG_PLAY_START = 105;
    public static final int MSG_PLAY_END = 205;
    public static final int TYPE_MAIN = 0;
    public static final int TYPE_SUB = 1;
    /**
     * Cleared at the start of loadCampaignPage; isBusy reads it.
     */
    public boolean busy;
    public volatile List<WindVaneWebView> webViewPool;
    /**
     * Bound to the looper of the HandlerThread started in the constructor, so handleMessage and
     * the runnable posted by loadResources run on that single background thread, one at a time.
     */
    public final CampaignHandler handler;
    public ConcurrentHashMap<String, List<CampaignInfo>> campaignCache;

    /**
     * Static accessor that the anonymous callbacks below use to reach the handler of the enclosing
     * instance.
     */
    public static CampaignHandler getHandler(RewardCampaignsResourceManager manager) {
        return manager.handler;
    }

    public static Map<String, ResourceEntry> getEntries() {
        return entries;
    }

    /**
     * Wraps code in a one-field JSON object and returns its Base64 text. Flag 2 is Base64.NO_WRAP,
     * so the result has no line breaks. If building or encoding throws, the error is logged and
     * the empty string is returned, so callers must treat an empty result as failure.
     */
    public static String buildEncodedParams(int code) {
        String encoded = "";
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode("EBwXFg"), code);
            String json = jSONObject.toString();
            if (!TextUtils.isEmpty(json)) {
                encoded = Base64.encodeToString(json.getBytes(), 2);
            }
        } catch (Throwable e) {
            Logger.error(StringDecoder.decode("IRYEEgEXMBIeAxIaFB0AIRYAHAYBEBY-Eh0SFBYB"),
                    StringDecoder.decode("EBwXFlMHHFMABwEaHRRTGgBTFgEBHAE"));
        }
        return encoded;
    }

    private synchronized WindVaneWebView obtainWebView() {
        return null;
    }

    /**
     * Sets up the background thread and the handler that every download callback of this manager
     * reports to.
     */
    public RewardCampaignsResourceManager() {
        webViewPool = new ArrayList<>(6);
        HandlerThread thread = new HandlerThread(StringDecoder.decode("HhFeARYEEgEXXh8cEhdeBxsBFhIX"));
        // Resets the static map shared with CampaignHandler; see the note on entries.
        entries = new ConcurrentHashMap<>();
        // start() has to come before getLooper() on the next line. For a thread that has not been
        // started, getLooper() returns null and the handler could not be built.
        thread.start();
        handler = new CampaignHandler(thread.getLooper());
        campaignCache = new ConcurrentHashMap<>();
    }

    /**
     * Delegates to typeNameByCode; handleMessage uses it to label a failure code.
     */
    public static String typeNameOf(int code) {
        return typeNameByCode(code);
    }

    public static boolean isBusy(RewardCampaignsResourceManager manager) {
        return manager.busy;
    }

    /**
     * Returns the one instance created when SingletonHolder is first initialized.
     */
    public static RewardCampaignsResourceManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Maps each of the four failure codes 200, 201, 203 and 205 to its own decoded label. Every
     * other code, the success codes included, gets one shared default label. Example: 203 passes
     * the first two checks, fails the third and returns the label for that code.
     */
    public static synchronized String typeNameByCode(int code) {
        if (code != 200) {
            if (code != 201) {
                if (code != 203) {
                    if (code != 205) {
                        return StringDecoder.decode("Bh0YHRwEHQ");
                    }
                    return StringDecoder.decode("BwMf");
                }
                return StringDecoder.decode("BxYeAw");
            }
            return StringDecoder.decode("CRoDXBsHHh8");
        }
        return StringDecoder.decode("BRoXFhw");
    }

    /**
     * Registers a batch and starts every download it needs. The synchronized block stores the
     * ResourceEntry, the BatchListener and the campaign list under unitId + separator + requestId
     * before anything is posted, so any message a callback sends later finds its batch. A message
     * for an unregistered key is dropped by handleMessage. The downloads run in a runnable on the
     * handler's thread, so this method returns without waiting for them. allowPartial, loadMode
     * and readyFlag are only stored here; they drive handleMessage's decisions.
     */
    public final void loadResources(final Context context, boolean allowPartial, int loadMode, boolean readyFlag,
            final int downloadType, final String placementId, final String unitId, final String requestId,
            final CopyOnWriteArrayList<CampaignInfo> campaigns, BatchListener batchListener,
            final ResultListener resultListener) {
        synchronized (this) {
            // Key format shared by entries, pendingListeners and pendingLists: unitId, a decoded
            // separator, then requestId.
            String key = unitId + StringDecoder.decode("LA") + requestId;
            // campaigns must be non-null here: its size is read now and kept as campaignCount,
            // fixed at registration, so later changes to the list do not change the count passed
            // to cacheCampaigns.
            RewardCampaignsResourceManager.entries.put(key, new ResourceEntry(allowPartial, readyFlag, loadMode,
                    campaigns.size(), unitId, requestId, downloadType, campaigns));
            this.handler.putListener(unitId, requestId, batchListener);
            // The handler keeps only the most recent context; a later call for another batch
            // replaces it.
            this.handler.setContext(context);
            this.handler.putCampaigns(key, campaigns);
            this.handler.post(new Runnable() {
                @Override
                public final void run() {
                    CopyOnWriteArrayList<CampaignInfo> list = campaigns;
                    // For a null or empty list nothing is started. No message ever arrives for
                    // this key, so the registered entry stays and its listener is not called from
                    // here.
                    if (list != null && list.size() > 0) {
                        String tag = StringDecoder.decode("IRYEEgEXMBIeAxIaFB0AIRYAHAYBEBY-Eh0SFBYB");
                        Logger.debug(tag, StringDecoder.decode("ls_zltT4l8v4m87OUwUaFxYc"));
                        try {
                            // The campaigns are registered with ResourceStateStore before the
                            // download task starts. The CampaignLoadCallback reports back with
                            // code 100 or 200 under this batch's ids.
                            ResourceStateStore.getInstance().addCampaigns(campaigns);
                            DownloadManager downloadManager = DownloadManager.getInstance();
                            CampaignHandler campaignHandler = getHandler(RewardCampaignsResourceManager.this);
                            downloadManager.getOrCreateTask(unitId, campaigns, downloadType,
                                    new CampaignLoadCallback(campaignHandler, placementId, unitId, requestId));
                            // The download is started by unitId, not by request. Any exception
                            // from creating or starting the task is only logged, and the
                            // per-campaign loads below still run.
                            DownloadManager.getInstance().startDownload(unitId);
                        } catch (Exception e) {
                            if (Constants.DEBUG) {
                                Logger.error(tag, e.getLocalizedMessage());
                            }
                        }
                        // Each non-null campaign may start a template, end-card, preload, icon,
                        // main-image and page load, plus one load for each template image-group
                        // URL. Every one except the preload reports to the same handler under this
                        // batch's ids.
                        for (CampaignInfo campaign : campaigns) {
                            if (campaign != null) {
                                CampaignInfo.RewardTemplate template = campaign.getRewardTemplate();
                                String marker = StringDecoder.decode("XQkaAw");
                                // Template and page loads need isDownloadSkipped() to be false. A
                                // template URL that contains the second decoded marker is not
                                // loaded at all.
                                if (template != null && !campaign.isDownloadSkipped()) {
                                    String templateUrl = template.getTemplateUrl();
                                    if (!TextUtils.isEmpty(templateUrl)
                                            && !templateUrl.contains(StringDecoder.decode("EB4DB05C"))) {
                                        // The first decoded marker decides the callback class.
                                        // MediaLoadCallback reports load type 859 as 103 or 203,
                                        // while DownloadCallback reports it as 105 or 205, so the
                                        // same kind of resource lands on different codes in
                                        // handleMessage.
                                        if (templateUrl.contains(marker)) {
                                            Logger.debug(tag, StringDecoder.decode("ls_zltT4l8v4m87OUwkaA1OUwsiW7fiU6fdTBxYeAx8SBxY"));
                                            try {
                                                VideoCacheManager.getInstance().load(templateUrl,
                                                        new MediaLoadCallback(context, placementId, unitId, requestId,
                                                                campaign, 859, getHandler(RewardCampaignsResourceManager.this),
                                                                resultListener, campaigns));
                                            } catch (Exception e) {
                                                if (Constants.DEBUG) {
                                                    Logger.error(tag, e.getLocalizedMessage());
                                                }
                                            }
                                        } else {
                                            Logger.debug(tag, StringDecoder.decode("ls_zltT4l8v4m87OUxsHHh9TlMLIlu34lOn3UwcWHgMfEgcW"));
                                            try {
                                                VideoCacheManager.getInstance().load(templateUrl,
                                                        new DownloadCallback(859, placementId, unitId, requestId, campaign,
                                                                resultListener, getHandler(RewardCampaignsResourceManager.this),
                                                                campaigns));
                                            } catch (Exception e) {
                                                if (Constants.DEBUG) {
                                                    Logger.error(tag, e.getLocalizedMessage());
                                                }
                                            }
                                        }
                                    }
                                }
                                // The end card is downloaded when downloads are not skipped. When
                                // they are skipped, it is downloaded only if
                                // CommonUtils.hasUrlQueryParam accepts its URL. downloadResources
                                // then also checks for an empty URL and isEndcardSkipped().
                                String endcardUrl = campaign.getEndcardUrl();
                                boolean skipped = campaign.isDownloadSkipped();
                                boolean downloadable = CommonUtils.hasUrlQueryParam(endcardUrl);
                                if (!skipped) {
                                    downloadResources(RewardCampaignsResourceManager.this, context, placementId, unitId,
                                            requestId, campaign, endcardUrl, resultListener, campaigns);
                                } else if (downloadable) {
                                    downloadResources(RewardCampaignsResourceManager.this, context, placementId, unitId,
                                            requestId, campaign, endcardUrl, resultListener, campaigns);
                                }
                                // The preload URL is fetched with no callback, so its result never
                                // reaches the handler and cannot affect batch readiness.
                                if (!TextUtils.isEmpty(campaign.getPreloadUrl()) && !campaign.isDownloadSkipped()) {
                                    VideoCacheManager.getInstance().load(campaign.getPreloadUrl());
                                }
                                // The icon and the main image both use ImageCallbackHolder type 0,
                                // which sends 102 on success and 202 on failure. Neither checks
                                // isDownloadSkipped().
                                String iconUrl = campaign.getIconUrl();
                                if (!TextUtils.isEmpty(iconUrl)) {
                                    Logger.debug(tag, StringDecoder.decode("ls_zltT4l8v4m87OUxoQHB0"));
                                    try {
                                        ImageLoader.getInstance(context).load(iconUrl,
                                                new ImageCallbackHolder(getHandler(RewardCampaignsResourceManager.this), 0,
                                                        placementId, unitId, requestId, campaign));
                                    } catch (Exception e) {
                                        if (Constants.DEBUG) {
                                            Logger.error(tag, e.getLocalizedMessage());
                                        }
                                    }
                                }
                                String imageUrl = campaign.getImageUrl();
                                if (!TextUtils.isEmpty(imageUrl)) {
                                    Logger.debug(tag, StringDecoder.decode("ls_zltT4l8v4m87OUxoeEhQW"));
                                    try {
                                        ImageLoader.getInstance(context).load(imageUrl,
                                                new ImageCallbackHolder(getHandler(RewardCampaignsResourceManager.this), 0,
                                                        placementId, unitId, requestId, campaign));
                                    } catch (Exception e) {
                                        if (Constants.DEBUG) {
                                            Logger.error(tag, e.getLocalizedMessage());
                                        }
                                    }
                                }
                                // Page URLs follow the template rules above but use load type 313,
                                // which both callback classes report as 101 or 201 together with
                                // the URL.
                                if (template != null) {
                                    String pageUrl = template.getPageUrl();
                                    if (!TextUtils.isEmpty(pageUrl) && !campaign.isDownloadSkipped()) {
                                        if (pageUrl.contains(marker)) {
                                            Logger.debug(tag, StringDecoder.decode("ls_zltT4l8v4m87OUwkaA1OUwsiW7fiU6fdTAxIGABY"));
                                            try {
                                                VideoCacheManager.getInstance().load(pageUrl,
                                                        new MediaLoadCallback(context, placementId, unitId, requestId,
                                                                campaign, 313, getHandler(RewardCampaignsResourceManager.this),
                                                                resultListener, campaigns));
                                            } catch (Exception e) {
                                                if (Constants.DEBUG) {
                                                    Logger.error(tag, e.getLocalizedMessage());
                                                }
                                            }
                                        } else {
                                            Logger.debug(tag, StringDecoder.decode("ls_zltT4l8v4m87OUxsHHh9TlMLIlu34lOn3UwMSBgAW"));
                                            try {
                                                VideoCacheManager.getInstance().load(pageUrl,
                                                        new DownloadCallback(313, placementId, unitId, requestId, campaign,
                                                                resultListener, getHandler(RewardCampaignsResourceManager.this),
                                                                campaigns));
                                            } catch (Exception e) {
                                                if (Constants.DEBUG) {
                                                    Logger.error(tag, e.getLocalizedMessage());
                                                }
                                            }
                                        }
                                    }
                                    // Image-group URLs use ImageCallbackHolder type 1 (104 or 204)
                                    // and are loaded even when downloads are skipped. Null groups,
                                    // null URL lists and empty URLs are passed over.
                                    List<CampaignInfo.RewardTemplate.ImageGroup> groups = template.getImageGroups();
                                    if (groups != null && groups.size() > 0) {
                                        for (CampaignInfo.RewardTemplate.ImageGroup group : groups) {
                                            if (group != null) {
                                                List<String> urls = group.imageUrls;
                                                if (urls != null && urls.size() > 0) {
                                                    for (String url : group.imageUrls) {
                                                        if (!TextUtils.isEmpty(url)) {
                                                            try {
                                                                ImageLoader.getInstance(context).load(url,
                                                                        new ImageCallbackHolder(
                                                                                getHandler(RewardCampaignsResourceManager.this),
                                                                                1, placementId, unitId, requestId, campaign));
                                                            } catch (Exception e) {
                                                                if (Constants.DEBUG) {
                                                                    Logger.error(tag, e.getLocalizedMessage());
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    private synchronized void reset() {
    }

    /**
     * Same routing as downloadResources, written with the condition inverted. A URL that holds
     * both decoded markers goes to MediaLoadCallback; anything else goes to DownloadCallback. Both
     * use load type 497, reported as 101 or 201. Nothing happens for an empty URL or when the end
     * card is skipped. This variant uses the instance's own handler directly.
     */
    private void preloadCampaign(Context context, String placementId, String unitId, String requestId,
            CampaignInfo campaign, String url, ResultListener resultListener, List<CampaignInfo> campaigns) {
        if (!TextUtils.isEmpty(url) && !campaign.isEndcardSkipped()) {
            boolean contains = url.contains(StringDecoder.decode("XQkaAw"));
            String tag = StringDecoder.decode("IRYEEgEXMBIeAxIaFB0AIRYAHAYBEBY-Eh0SFBYB");
            if (!contains || !url.contains(StringDecoder.decode("HhdGFRofFh0SHhY"))) {
                // setCompleted receives true when CacheKeyStore has no local path recorded for the
                // URL, meaning no earlier copy was found.
                boolean empty = TextUtils.isEmpty(CacheKeyStore.getInstance().getLocalPath(url));
                try {
                    DownloadCallback downloadCallback = new DownloadCallback(497, placementId, unitId, requestId,
                            campaign, resultListener, handler, campaigns);
                    downloadCallback.setCompleted(empty);
                    VideoCacheManager.getInstance().load(url, downloadCallback);
                    return;
                } catch (Exception e) {
                    if (!Constants.DEBUG) {
                        return;
                    }
                    Logger.error(tag, e.getLocalizedMessage());
                    return;
                }
            }
            // For this branch, the emptiness check asks VideoCacheManager.getCachedPath instead of
            // CacheKeyStore.
            boolean empty = TextUtils.isEmpty(VideoCacheManager.getInstance().getCachedPath(url));
            try {
                MediaLoadCallback mediaLoadCallback = new MediaLoadCallback(context, placementId, unitId, requestId,
                        campaign, 497, handler, resultListener, campaigns);
                mediaLoadCallback.setCompleted(empty);
                VideoCacheManager.getInstance().load(url, mediaLoadCallback);
            } catch (Exception e) {
                if (Constants.DEBUG) {
                    Logger.error(tag, e.getLocalizedMessage());
                }
            }
        }
    }

    /**
     * Loads one campaign's video and reports it twice: a 105 or 205 message to the handler
     * carrying the URL, and a ResultListener call. When downloads are skipped, it marks the video
     * URL as available without fetching anything and reports success at once. A null campaign, or
     * one with an empty video URL, returns without any message or callback.
     */
    public final synchronized void loadCampaignVideo(Context context, CampaignInfo campaign, final String placementId,
            final String unitId, final String requestId, final ResultListener resultListener) {
        this.handler.setContext(context);
        if (campaign != null) {
            String videoUrl = campaign.getVideoUrl();
            // In this branch resultListener is called directly, with no null check, so a caller
            // passing null must not reach it with a download-skipped campaign.
            if (campaign.isDownloadSkipped()) {
                // The state is recorded as available even though nothing is fetched, and the
                // handler receives the same 105 a real download success would send.
                ResourceStateStore.getInstance().setResourceState(videoUrl, true);
                Message msg = Message.obtain();
                msg.what = 105;
                Bundle bundle = new Bundle();
                bundle.putString(StringDecoder.decode("Bh0aBywaFw"), unitId);
                bundle.putString(Constants.KEY_PLACEMENT_ID, placementId);
                bundle.putString(StringDecoder.decode("ARYCBhYABywaFw"), requestId);
                bundle.putString(StringDecoder.decode("BgEf"), videoUrl);
                msg.setData(bundle);
                this.handler.sendMessage(msg);
                resultListener.onSuccess(placementId, unitId, requestId);
                return;
            }
        }
        if (campaign != null && !TextUtils.isEmpty(campaign.getVideoUrl())) {
            try {
                // Both outcomes carry the URL that VideoCacheManager reports. Failures also carry
                // the loader's message under the decoded message key.
                VideoCacheManager.getInstance().load(campaign.getVideoUrl(), new VideoCacheManager.ResultCallback() {
                    @Override
                    public final void onSuccess(String url) {
                        String urlField = StringDecoder.decode("BgEf");
                        String requestField = StringDecoder.decode("ARYCBhYABywaFw");
                        String unitField = StringDecoder.decode("Bh0aBywaFw");
                        // If sending the success message or calling the listener throws, the URL
                        // is marked unavailable and a 205 is sent too. The handler can therefore
                        // see both a 105 and a 205 for one video.
                        try {
                            Logger.debug(StringDecoder.decode("IRYEEgEXMBIeAxIaFB0AIRYAHAYBEBY-Eh0SFBYB"),
                                    StringDecoder.decode("CRoDUxEHH1MHFh4DHxIHFlMXHAQdHxwSF1MABhAQFgAA"));
                            ResourceStateStore.getInstance().setResourceState(url, true);
                            Message msg = Message.obtain();
                            msg.what = 105;
                            Bundle bundle = new Bundle();
                            bundle.putString(unitField, unitId);
                            bundle.putString(Constants.KEY_PLACEMENT_ID, placementId);
                            bundle.putString(requestField, requestId);
                            bundle.putString(urlField, url);
                            msg.setData(bundle);
                            getHandler(RewardCampaignsResourceManager.this).sendMessage(msg);
                            if (resultListener != null) {
                                resultListener.onSuccess(placementId, unitId, requestId);
                            }
                        } catch (Exception e) {
                            ResourceStateStore.getInstance().setResourceState(url, false);
                            Message msg = Message.obtain();
                            msg.what = 205;
                            Bundle bundle = new Bundle();
                            bundle.putString(unitField, unitId);
                            bundle.putString(Constants.KEY_PLACEMENT_ID, placementId);
                            bundle.putString(requestField, requestId);
                            bundle.putString(urlField, url);
                            msg.setData(bundle);
                            getHandler(RewardCampaignsResourceManager.this).sendMessage(msg);
                            if (resultListener != null) {
                                e.getLocalizedMessage();
                                resultListener.onFailure(unitId, requestId);
                            }
                        }
                    }

                    @Override
                    public final void onFailure(String message, String url) {
                        String messageField = StringDecoder.decode("HhYAABIUFg");
                        String urlField = StringDecoder.decode("BgEf");
                        String requestField = StringDecoder.decode("ARYCBhYABywaFw");
                        String unitField = StringDecoder.decode("Bh0aBywaFw");
                        String tag = StringDecoder.decode("IRYEEgEXMBIeAxIaFB0AIRYAHAYBEBY-Eh0SFBYB");
                        Logger.debug(tag, StringDecoder.decode("CRoDUxEHH1MHFh4DHxIHFlMXHAQdHxwSF1MVEhofFhc"));
                        try {
                            ResourceStateStore.getInstance().setResourceState(url, false);
                            Message msg = Message.obtain();
                            msg.what = 205;
                            Bundle bundle = new Bundle();
                            bundle.putString(unitField, unitId);
                            bundle.putString(Constants.KEY_PLACEMENT_ID, placementId);
                            bundle.putString(requestField, requestId);
                            bundle.putString(urlField, url);
                            bundle.putString(messageField, message);
                            msg.setData(bundle);
                            getHandler(RewardCampaignsResourceManager.this).sendMessage(msg);
                            if (resultListener != null) {
                                resultListener.onFailure(unitId, requestId);
                            }
                        } catch (Exception e) {
                            ResourceStateStore.getInstance().setResourceState(url, false);
                            Message msg = Message.obtain();
                            msg.what = 205;
                            Bundle bundle = new Bundle();
                            bundle.putString(unitField, unitId);
                            bundle.putString(Constants.KEY_PLACEMENT_ID, placementId);
                            bundle.putString(requestField, requestId);
                            bundle.putString(urlField, url);
                            bundle.putString(messageField, e.getMessage());
                            msg.setData(bundle);
                            getHandler(RewardCampaignsResourceManager.this).sendMessage(msg);
                            if (resultListener != null) {
                                resultListener.onFailure(unitId, requestId);
                            }
                            if (Constants.DEBUG) {
                                Logger.error(tag, e.getLocalizedMessage());
                            }
                        }
                    }
                });
            } catch (Exception e) {
                if (Constants.DEBUG) {
                    Logger.error(StringDecoder.decode("IRYEEgEXMBIeAxIaFB0AIRYAHAYBEBY-Eh0SFBYB"),
                            e.getLocalizedMessage());
                }
            }
        }
    }

    /**
     * Loads pageUrl into a new bridge web view with a TimeoutWebClient and answers loadCallback
     * once the page state is known. When CommonUtils.matchesUrlOption accepts requestId, it
     * succeeds at once without loading anything. If the web view cannot be constructed, the page
     * is still recorded as ready and success is reported, so the caller proceeds without it. Page
     * state is stored under unitId + separator + rid + separator + requestId, the same key
     * TimeoutWebClient writes.
     */
    public final synchronized void loadWebPage(boolean rewardMode, Handler handler, boolean videoMode,
            boolean endcardMode, WindVaneWebView webView, String requestId, int showType, CampaignInfo campaign,
            CopyOnWriteArrayList<CampaignInfo> campaigns, String pageUrl, String sourceKey, String unitId,
            String rid, VideoConfig videoConfig, LoadCallback loadCallback) {
        new StringBuilder().append(unitId).append(StringDecoder.decode("LA")).append(requestId);
        long startTime = System.currentTimeMillis();
        try {
            // matchesUrlOption is applied to requestId, not to pageUrl.
            if (CommonUtils.matchesUrlOption(requestId)) {
                loadCallback.onSuccess(rid);
                return;
            }
            ReportUtil.ResultHolder resultHolder = new ReportUtil.ResultHolder();
            // A null result from obtainWebView leads to constructing a fresh view from
            // InitManager's context, not from a caller's context.
            WindVaneWebView pageView = SingletonHolder.getInstance().obtainWebView();
            if (pageView == null) {
                try {
                    pageView = new WindVaneWebView(InitManager.getInstance().getContext());
                } catch (Exception e) {
                    resultHolder.setReady(true);
                    ResourceStateStore.getInstance().setPageState(unitId + StringDecoder.decode("LA") + rid
                            + StringDecoder.decode("LA") + requestId, true);
                    new StringBuilder().append(unitId).append(StringDecoder.decode("LA")).append(requestId);
                    loadCallback.onSuccess(rid);
                    return;
                } catch (Throwable e) {
                    resultHolder.setReady(true);
                    ResourceStateStore.getInstance().setPageState(unitId + StringDecoder.decode("LA") + rid
                            + StringDecoder.decode("LA") + requestId, true);
                    new StringBuilder().append(unitId).append(StringDecoder.decode("LA")).append(requestId);
                    loadCallback.onSuccess(rid);
                    return;
                }
            }
            resultHolder.setWebView(pageView);
            // With a non-empty list, the signal handler receives every campaign; otherwise it
            // receives only campaign.
            H5SignalHandler signalHandler = campaigns != null && campaigns.size() > 0
                    ? new H5SignalHandler(null, campaign, campaigns)
                    : new H5SignalHandler(null, campaign);
            signalHandler.setDisplayMode(showType);
            signalHandler.setUnitId(unitId);
            signalHandler.setCampaign(videoConfig);
            signalHandler.setRewardMode(rewardMode);
            // The listener is attached before loadUrl so it receives the page-finished and error
            // events of this load. Its pendingTask is null, so only its own 5-second timeout is
            // scheduled, on the handler the caller supplied.
            pageView.setWebViewListener(new TimeoutWebClient(handler, null, videoMode, endcardMode, rid, loadCallback,
                    webView, requestId, sourceKey, unitId, resultHolder, campaign, campaigns, startTime));
            pageView.setObject(signalHandler);
            pageView.loadUrl(pageUrl);
            pageView.setRid(rid);
        } catch (Exception e) {
            if (Constants.DEBUG) {
                Logger.error(StringDecoder.decode("IRYEEgEXMBIeAxIaFB0AIRYAHAYBEBY-Eh0SFBYB"),
                        e.getLocalizedMessage());
            }
            // Any exception after the view exists, including one from the signal-handler setup or
            // from loadUrl, ends in onFailure with the exception's message.
            loadCallback.onFailure(rid, e.getLocalizedMessage());
        }
    }

    /**
     * Builds a bridge web view for a campaign page, together with the two layouts that host it.
     * Both layouts are registered with ViewOperator under fresh instance ids, so later template
     * messages can find them by id. BridgeWebClient reports success or failure later; only an
     * exception during setup calls onFailure here. When matchesUrlOption accepts requestId,
     * nothing is built and onSuccess is called at the end.
     */
    public final void loadCampaignPage(boolean rewardMode, Handler handler, boolean advanced, boolean endcard,
            String rid, String url, String unitId, String requestId, int showType, CampaignInfo campaign,
            CopyOnWriteArrayList<CampaignInfo> campaigns, String pageUrl, String signalUnitId,
            VideoConfig videoConfig, LoadCallback loadCallback) {
        synchronized (this) {
            int index = 0;
            busy = false;
            long startTime = System.currentTimeMillis();
            new StringBuilder().append(unitId).append(StringDecoder.decode("LA")).append(requestId);
            busy = false;
            // When this test fails, the whole block is skipped and control falls through to
            // onSuccess at the end of the method.
            if (!CommonUtils.matchesUrlOption(requestId)) {
                try {
                    String tag = StringDecoder.decode("IRYEEgEXMBIeAxIaFB0AIRYAHAYBEBY-Eh0SFBYB");
                    Logger.debug(tag, StringDecoder.decode("ls_zltT4mtH3lvnTm87OltfUldvSle7Mm8b3lcnj"));
                    ReportUtil.ResultHolder resultHolder = new ReportUtil.ResultHolder();
                    WindVaneWebView pooled = SingletonHolder.getInstance().obtainWebView();
                    WindVaneWebView webView = pooled == null
                            ? new WindVaneWebView(InitManager.getInstance().getContext()) : pooled;
                    resultHolder.setWebView(webView);
                    ViewOperator.getInstance();
                    // Two fresh ids: rootId names the root layout and layoutId names the inner
                    // layout that holds the web view. The signal handler learns both ids, and the
                    // ResultHolder keeps layoutId.
                    String rootId = ViewOperator.nextId();
                    ViewOperator.getInstance();
                    String layoutId = ViewOperator.nextId();
                    resultHolder.setInstanceId(layoutId);
                    Logger.debug(tag, StringDecoder.decode("AwEWHxwSF1MxJ1MEARIDFgFdABYHJxIUUw")
                            .concat(String.valueOf(layoutId)));
                    H5SignalHandler signalHandler;
                    if (campaigns != null && campaigns.size() > 0) {
                        // Campaigns that DownloadManager already lists for this unit are marked
                        // cached when both the campaign id and the request id match. The inner
                        // loop does not stop at the first hit, so every match is marked. Example:
                        // campaigns [A, B] with cached [B] marks only B.
                        List<CampaignInfo> cached = DownloadManager.getInstance().getCampaignList(unitId);
                        if (cached != null && cached.size() > 0) {
                            for (; index < campaigns.size(); index++) {
                                CampaignInfo current = campaigns.get(index);
                                for (CampaignInfo cachedCampaign : cached) {
                                    if (cachedCampaign.getCampaignId().equals(current.getCampaignId())
                                            && cachedCampaign.getRequestId().equals(current.getRequestId())) {
                                        Logger.debug(tag, StringDecoder.decode("m93NlM7dUzASHgMSGhQdU5Tp91MaACEWEhcKnM_pUwcBBhY"));
                                        current.markCached();
                                        campaigns.set(index, current);
                                    }
                                }
                            }
                        }
                        signalHandler = new H5SignalHandler(null, campaign, campaigns);
                    } else {
                        signalHandler = new H5SignalHandler(null, campaign);
                    }
                    signalHandler.setDisplayMode(showType);
                    signalHandler.setUnitId(signalUnitId);
                    signalHandler.setInstanceId(layoutId);
                    signalHandler.setRootInstanceId(rootId);
                    signalHandler.prepareSignal();
                    signalHandler.setCampaign(videoConfig);
                    signalHandler.setRewardMode(rewardMode);
                    // BridgeWebClient receives a null timeout runnable, so it has nothing to
                    // cancel and its outcome depends only on page events.
                    webView.setWebViewListener(new BridgeWebClient(rewardMode, handler, null, advanced, endcard,
                            showType, requestId, url, unitId, rid, resultHolder, campaign, campaigns, videoConfig,
                            loadCallback, startTime));
                    webView.setObject(signalHandler);
                    webView.loadUrl(pageUrl);
                    webView.setRid(rid);
                    // Both layouts are built with InitManager's context, like the web view, and
                    // fill their parent in both directions.
                    AnythinkBTRootLayout rootLayout = new AnythinkBTRootLayout(InitManager.getInstance().getContext());
                    rootLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    rootLayout.setInstanceId(rootId);
                    rootLayout.setUnitId(unitId);
                    AnythinkBTLayout layout = new AnythinkBTLayout(InitManager.getInstance().getContext());
                    layout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    layout.setInstanceId(layoutId);
                    layout.setUnitId(unitId);
                    layout.setWebView(webView);
                    // Both layouts go into ViewOperator's view map for this unit and rid, keyed by
                    // their ids, and the root then holds the inner layout full-size. Nothing here
                    // attaches the root to a window.
                    LinkedHashMap<String, View> views = ViewOperator.getInstance().getOperateViews(unitId, rid);
                    views.put(layoutId, layout);
                    views.put(rootId, rootLayout);
                    rootLayout.addView(layout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    return;
                } catch (Exception e) {
                    loadCallback.onFailure(rid, e.getMessage());
                    if (Constants.DEBUG) {
                        Logger.error(StringDecoder.decode("IRYEEgEXMBIeAxIaFB0AIRYAHAYBEBY-Eh0SFBYB"),
                                e.getLocalizedMessage());
                    }
                    return;
                }
            }
            loadCallback.onSuccess(rid);
        }
    }

    /**
     * Checks whether a reward template can be shown in webView, then either tells the page through
     * a bridge event or posts a follow-up on the main thread. Status 2 is sent when the campaign,
     * config, template or requestKey is missing, and status 1 when the template URL is empty. A
     * template URL containing the decoded marker only logs. Otherwise the runnable runs after
     * delaySeconds seconds; for example, 3 gives 3000 ms. A null webView does nothing.
     */
    private void scheduleEndcard(boolean rewardMode, WindVaneWebView webView, CampaignInfo campaign,
            List<CampaignInfo> campaigns, VideoConfig videoConfig, String requestKey, String instanceId,
            int delaySeconds) {
        if (webView != null) {
            String eventName = StringDecoder.decode("HB0gBhEjHxIKJxYeAx8SBxYlGhYEPxwSFw");
            String payloadKey = StringDecoder.decode("FxIHEg");
            String errorMessage = StringDecoder.decode("FxIHElMaAFMdBh8f");
            String messageKey = StringDecoder.decode("FgEBHAE");
            String statusKey = StringDecoder.decode("ARYABh8H");
            String idKey = StringDecoder.decode("Ghc");
            String tag = StringDecoder.decode("IRYEEgEXMBIeAxIaFB0AIRYAHAYBEBY-Eh0SFBYB");
            // These null checks must run first, because getRewardTemplate() is dereferenced below.
            if (campaign == null || videoConfig == null || campaign.getRewardTemplate() == null
                    || TextUtils.isEmpty(requestKey)) {
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put(idKey, instanceId);
                    JSONObject payload = new JSONObject();
                    payload.put(statusKey, 2);
                    payload.put(messageKey, errorMessage);
                    jSONObject.put(payloadKey, payload);
                    WindVaneBridge.getInstance();
                    // The event payload is JSON holding the instance id and a nested object with
                    // status and message, Base64-encoded without line wrapping (flag 2).
                    WindVaneBridge.fireEvent(webView, eventName,
                            Base64.encodeToString(jSONObject.toString().getBytes(), 2));
                    return;
                } catch (Exception e) {
                    if (Constants.DEBUG) {
                        Logger.error(tag, e.getLocalizedMessage());
                    }
                    return;
                }
            }
            // Reached only when the template is present, so getRewardTemplate() is non-null from
            // here on.
            if (TextUtils.isEmpty(campaign.getRewardTemplate().getTemplateUrl())) {
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put(idKey, instanceId);
                    JSONObject payload = new JSONObject();
                    payload.put(statusKey, 1);
                    payload.put(messageKey, errorMessage);
                    jSONObject.put(payloadKey, payload);
                    WindVaneBridge.getInstance();
                    WindVaneBridge.fireEvent(webView, eventName,
                            Base64.encodeToString(jSONObject.toString().getBytes(), 2));
                    return;
                } catch (Exception e) {
                    if (Constants.DEBUG) {
                        Logger.error(tag, e.getLocalizedMessage());
                    }
                    return;
                }
            }
            if (!TextUtils.isEmpty(campaign.getRewardTemplate().getTemplateUrl())
                    && campaign.getRewardTemplate().getTemplateUrl().contains(StringDecoder.decode("EB4DB05C"))) {
                Logger.debug(tag, StringDecoder.decode("FBYHJxYSHgMfEgcWJgEfUxAcHQcSGh0AUxAeAwdOQg"));
                return;
            }
            // Posted on the main looper, not on the batch handler's background thread.
            new Handler(Looper.getMainLooper()).postDelayed(new com.anythink.expressad.reward.a.c_2$3(this, rewardMode, webView, campaign,
                    campaigns, requestKey, videoConfig, instanceId), delaySeconds * 1000);
        }
    }

    /**
     * Loads a template URL into a separate bridge web view whose CampaignWebClient reports back to
     * webView, the page that asked for it, tagged with instanceId. rid comes from the first
     * campaign in the list, or from campaign when the list is null or empty, so campaign must be
     * non-null in that case. Any exception is logged, and nothing is reported to webView.
     */
    public static void preloadSubTemplate(boolean rewardMode, WindVaneWebView webView, String requestId,
            int showType, CampaignInfo campaign, List<CampaignInfo> campaigns, String url, String unitId,
            VideoConfig videoConfig, String instanceId, boolean videoMode) {
        try {
            ReportUtil.ResultHolder resultHolder = new ReportUtil.ResultHolder();
            WindVaneWebView pooled = SingletonHolder.getInstance().obtainWebView();
            WindVaneWebView templateView = pooled == null
                    ? new WindVaneWebView(InitManager.getInstance().getContext()) : pooled;
            resultHolder.setWebView(templateView);
            String rid;
            H5SignalHandler signalHandler;
            if (campaigns != null && campaigns.size() > 0) {
                List<CampaignInfo> cached = DownloadManager.getInstance().getCampaignList(unitId);
                if (cached != null && cached.size() > 0) {
                    for (int i = 0; i < campaigns.size(); i++) {
                        CampaignInfo current = campaigns.get(i);
                        for (CampaignInfo cachedCampaign : cached) {
                            if (cachedCampaign.getCampaignId().equals(current.getCampaignId())
                                    && cachedCampaign.getRequestId().equals(current.getRequestId())) {
                                current.markCached();
                                campaigns.set(i, current);
                            }
                        }
                    }
                }
                signalHandler = new H5SignalHandler(null, campaign, campaigns);
                // The first campaign's request id becomes rid. The caller's requestId is kept
                // separately, and both go into the page-state key.
                rid = campaigns.get(0).getRequestId();
            } else {
                signalHandler = new H5SignalHandler(null, campaign);
                rid = campaign.getRequestId();
            }
            signalHandler.setDisplayMode(showType);
            signalHandler.setUnitId(unitId);
            signalHandler.setInstanceId(instanceId);
            signalHandler.setCampaign(videoConfig);
            signalHandler.setRewardMode(rewardMode);
            // The listener is set before loadUrl, as in loadWebPage, so the first page events are
            // caught.
            templateView.setWebViewListener(new CampaignWebClient(instanceId, webView, requestId, unitId,
                    resultHolder, campaign, videoMode, rid));
            templateView.setObject(signalHandler);
            templateView.loadUrl(url);
            templateView.setRid(rid);
        } catch (Exception e) {
            if (Constants.DEBUG) {
                String localizedMessage = e.getLocalizedMessage();
                Logger.error(StringDecoder.decode("IRYEEgEXMBIeAxIaFB0AIRYAHAYBEBY-Eh0SFBYB"), localizedMessage);
            }
        }
    }

    /**
     * Static form of preloadCampaign that takes the manager explicitly; loadResources calls it
     * from its posted runnable for each end card. A URL containing both decoded markers goes to
     * MediaLoadCallback, otherwise to DownloadCallback. Both use load type 497, so success reaches
     * the handler as 101 and failure as 201, each with the URL. An empty URL, or
     * isEndcardSkipped() returning true, starts nothing and sends no message.
     */
    public static void downloadResources(RewardCampaignsResourceManager manager, Context context,
            String placementId, String unitId, String requestId, CampaignInfo campaign, String url,
            ResultListener resultListener, List<CampaignInfo> campaigns) {
        if (!TextUtils.isEmpty(url) && !campaign.isEndcardSkipped()) {
            boolean contains = url.contains(StringDecoder.decode("XQkaAw"));
            String tag = StringDecoder.decode("IRYEEgEXMBIeAxIaFB0AIRYAHAYBEBY-Eh0SFBYB");
            // Both markers must appear; a URL with only the first one takes the DownloadCallback
            // path.
            if (contains && url.contains(StringDecoder.decode("HhdGFRofFh0SHhY"))) {
                boolean empty = TextUtils.isEmpty(VideoCacheManager.getInstance().getCachedPath(url));
                try {
                    MediaLoadCallback mediaLoadCallback = new MediaLoadCallback(context, placementId, unitId,
                            requestId, campaign, 497, manager.handler, resultListener, campaigns);
                    mediaLoadCallback.setCompleted(empty);
                    VideoCacheManager.getInstance().load(url, mediaLoadCallback);
                    return;
                } catch (Exception e) {
                    if (Constants.DEBUG) {
                        Logger.error(tag, e.getLocalizedMessage());
                    }
                    return;
                }
            }
            boolean empty = TextUtils.isEmpty(CacheKeyStore.getInstance().getLocalPath(url));
            try {
                DownloadCallback downloadCallback = new DownloadCallback(497, placementId, unitId, requestId,
                        campaign, resultListener, manager.handler, campaigns);
                downloadCallback.setCompleted(empty);
                VideoCacheManager.getInstance().load(url, downloadCallback);
            } catch (Exception e) {
                if (Constants.DEBUG) {
                    Logger.error(tag, e.getLocalizedMessage());
                }
            }
        }
    }

    /**
     * Static twin of scheduleEndcard, with the manager passed in for the delayed runnable; the
     * status 2, status 1, marker and delay decisions are identical.
     * BridgeWebClient.onTemplateMessage repeats the same checks inline.
     */
    public static void scheduleEndcardCheck(RewardCampaignsResourceManager manager, boolean rewardMode,
            WindVaneWebView webView, CampaignInfo campaign, List<CampaignInfo> campaigns, VideoConfig videoConfig,
            String requestKey, String instanceId, int delaySeconds) {
        if (webView != null) {
            String eventName = StringDecoder.decode("HB0gBhEjHxIKJxYeAx8SBxYlGhYEPxwSFw");
            String payloadKey = StringDecoder.decode("FxIHEg");
            String errorMessage = StringDecoder.decode("FxIHElMaAFMdBh8f");
            String messageKey = StringDecoder.decode("FgEBHAE");
            String statusKey = StringDecoder.decode("ARYABh8H");
            String idKey = StringDecoder.decode("Ghc");
            String tag = StringDecoder.decode("IRYEEgEXMBIeAxIaFB0AIRYAHAYBEBY-Eh0SFBYB");
            if (campaign == null || videoConfig == null || campaign.getRewardTemplate() == null
                    || TextUtils.isEmpty(requestKey)) {
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put(idKey, instanceId);
                    JSONObject payload = new JSONObject();
                    payload.put(statusKey, 2);
                    payload.put(messageKey, errorMessage);
                    jSONObject.put(payloadKey, payload);
                    WindVaneBridge.getInstance();
                    WindVaneBridge.fireEvent(webView, eventName,
                            Base64.encodeToString(jSONObject.toString().getBytes(), 2));
                    return;
                } catch (Exception e) {
                    if (Constants.DEBUG) {
                        Logger.error(tag, e.getLocalizedMessage());
                    }
                    return;
                }
            }
            if (TextUtils.isEmpty(campaign.getRewardTemplate().getTemplateUrl())) {
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put(idKey, instanceId);
                    JSONObject payload = new JSONObject();
                    payload.put(statusKey, 1);
                    payload.put(messageKey, errorMessage);
                    jSONObject.put(payloadKey, payload);
                    WindVaneBridge.getInstance();
                    WindVaneBridge.fireEvent(webView, eventName,
                            Base64.encodeToString(jSONObject.toString().getBytes(), 2));
                    return;
                } catch (Exception e) {
                    if (Constants.DEBUG) {
                        Logger.error(tag, e.getLocalizedMessage());
                    }
                    return;
                }
            }
            if (!TextUtils.isEmpty(campaign.getRewardTemplate().getTemplateUrl())
                    && campaign.getRewardTemplate().getTemplateUrl().contains(StringDecoder.decode("EB4DB05C"))) {
                Logger.debug(tag, StringDecoder.decode("FBYHJxYSHgMfEgcWJgEfUxAcHQcSGh0AUxAeAwdOQg"));
                return;
            }
            new Handler(Looper.getMainLooper()).postDelayed(new com.anythink.expressad.reward.a.c_2$3(manager, rewardMode, webView, campaign,
                    campaigns, requestKey, videoConfig, instanceId), delaySeconds * 1000);
        }
    }

    /**
     * Same as preloadSubTemplate, except that the display mode is fixed at 0 instead of taken from
     * a showType argument.
     */
    public static void preloadDefaultSubTemplate(boolean rewardMode, WindVaneWebView webView, String requestId,
            CampaignInfo campaign, List<CampaignInfo> campaigns, String url, String unitId, VideoConfig videoConfig,
            String instanceId, boolean videoMode) {
        try {
            ReportUtil.ResultHolder resultHolder = new ReportUtil.ResultHolder();
            WindVaneWebView pooled = SingletonHolder.getInstance().obtainWebView();
            WindVaneWebView templateView = pooled == null
                    ? new WindVaneWebView(InitManager.getInstance().getContext()) : pooled;
            resultHolder.setWebView(templateView);
            String rid;
            H5SignalHandler signalHandler;
            if (campaigns != null && campaigns.size() > 0) {
                List<CampaignInfo> cached = DownloadManager.getInstance().getCampaignList(unitId);
                if (cached != null && cached.size() > 0) {
                    for (int i = 0; i < campaigns.size(); i++) {
                        CampaignInfo current = campaigns.get(i);
                        for (CampaignInfo cachedCampaign : cached) {
                            if (cachedCampaign.getCampaignId().equals(current.getCampaignId())
                                    && cachedCampaign.getRequestId().equals(current.getRequestId())) {
                                current.markCached();
                                campaigns.set(i, current);
                            }
                        }
                    }
                }
                signalHandler = new H5SignalHandler(null, campaign, campaigns);
                rid = campaigns.get(0).getRequestId();
            } else {
                signalHandler = new H5SignalHandler(null, campaign);
                rid = campaign.getRequestId();
            }
            signalHandler.setDisplayMode(0);
            signalHandler.setUnitId(unitId);
            signalHandler.setInstanceId(instanceId);
            signalHandler.setCampaign(videoConfig);
            signalHandler.setRewardMode(rewardMode);
            templateView.setWebViewListener(new CampaignWebClient(instanceId, webView, requestId, unitId,
                    resultHolder, campaign, videoMode, rid));
            templateView.setObject(signalHandler);
            templateView.loadUrl(url);
            templateView.setRid(rid);
        } catch (Exception e) {
            if (Constants.DEBUG) {
                String localizedMessage = e.getLocalizedMessage();
                Logger.error(StringDecoder.decode("IRYEEgEXMBIeAxIaFB0AIRYAHAYBEBY-Eh0SFBYB"), localizedMessage);
            }
        }
    }

    /**
     * Batch record kept in entries while a load is in progress. campaigns is the caller's list,
     * held by reference. pendingCampaigns is a separate copy that handleMessage shrinks as
     * failures arrive in partial mode.
     */
    public static final class ResourceEntry {
        /**
         * When true and pendingCampaigns exists, failures are handled one campaign at a time
         * instead of ending the batch at once.
         */
        public boolean allowPartial;
        public boolean readyFlag;
        /**
         * In partial handling, loadMode 1 makes any failure that is not ignored end the batch.
         * Other values remove only the failing campaigns.
         */
        public int loadMode;
        /**
         * Size of the campaign list at registration, passed unchanged to
         * DownloadManager.cacheCampaigns.
         */
        public int campaignCount;
        public String unitId;
        public String requestId;
        public int downloadType;
        public CopyOnWriteArrayList<CampaignInfo> campaigns;
        public CopyOnWriteArrayList<CampaignInfo> pendingCampaigns;

        public ResourceEntry(boolean allowPartial, boolean readyFlag, int loadMode, int campaignCount, String unitId,
                String requestId, int downloadType, CopyOnWriteArrayList<CampaignInfo> campaigns) {
            this.allowPartial = allowPartial;
            this.readyFlag = readyFlag;
            this.loadMode = loadMode;
            this.campaignCount = campaignCount;
            this.unitId = unitId;
            this.requestId = requestId;
            this.downloadType = downloadType;
            this.campaigns = campaigns;
            // The copy is made here, so removals from it do not touch campaigns or the caller's
            // list.
            this.pendingCampaigns = new CopyOnWriteArrayList<>(campaigns);
        }
    }

    /**
     * Listener for a template page loaded by the preload methods. It reports the template's result
     * to a different view, the webView field, through bridge events tagged with instanceId, and
     * records page state under unitId + separator + rid + separator + requestId. onPageFinished
     * and readyState each act only the first time, guarded by loaded and rendered. onReceivedError
     * has no guard and acts on every error.
     */
    public static final class CampaignWebClient extends DefaultWebViewListener {
        public boolean loaded;
        public boolean rendered;
        public final boolean advanced;
        public final WindVaneWebView webView;
        public final String requestId;
        public final String unitId;
        public final ReportUtil.ResultHolder resultHolder;
        public final CampaignInfo campaign;
        public String instanceId;
        public boolean videoMode;
        public String rid;

        public CampaignWebClient(String instanceId, WindVaneWebView webView, String requestId, String unitId,
                ReportUtil.ResultHolder resultHolder, CampaignInfo campaign, boolean videoMode, String rid) {
            this.advanced = false;
            this.webView = webView;
            this.requestId = requestId;
            this.unitId = unitId;
            this.resultHolder = resultHolder;
            this.campaign = campaign;
            this.instanceId = instanceId;
            this.videoMode = videoMode;
            this.rid = rid;
            Logger.debug(StringDecoder.decode("JBodFyUSHRYkFhElGhYE"),
                    StringDecoder.decode("JxYeAxIfBxYkGh0XJRIdFiQWEQUaFgQwHxoWHQc1HAEnIz9TGh0aBw"));
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            String tag = StringDecoder.decode("JBodFyUSHRYkFhElGhYE");
            Logger.debug(tag, StringDecoder.decode("JxYeAxIfBxYkGh0XJRIdFiQWEQUaFgQwHxoWHQc1HAEnIz9TAwEWPxwSFycWHgMfEgcWUxwdIxIUFjUaHRoAGxYXSVM"));
            // loaded is set at the end whatever the URL was. A first finish on a URL with the
            // decoded marker therefore reports nothing and also stops later finishes from
            // reporting.
            if (!loaded) {
                // Finishes on a URL containing the decoded marker skip the event, the state update
                // and the report; only notifyPageFinished runs for them.
                if (!url.contains(StringDecoder.decode("BBUBTkI"))) {
                    if (webView != null) {
                        JSONObject jSONObject = new JSONObject();
                        try {
                            jSONObject.put(StringDecoder.decode("Ghc"), instanceId);
                            JSONObject payload = new JSONObject();
                            // Status 1 with an empty message. onReceivedError sends status 2 with
                            // the description, and readyState sends the ready state itself.
                            payload.put(StringDecoder.decode("ARYABh8H"), 1);
                            payload.put(StringDecoder.decode("FgEBHAE"), "");
                            jSONObject.put(StringDecoder.decode("FxIHEg"), payload);
                            WindVaneBridge.getInstance();
                            WindVaneBridge.fireEvent(webView, StringDecoder.decode("EBweAxwdFh0HIRYSEAc"),
                                    Base64.encodeToString(jSONObject.toString().getBytes(), 2));
                        } catch (Exception e) {
                            if (Constants.DEBUG) {
                                Logger.error(tag, e.getLocalizedMessage());
                            }
                        }
                    }
                    ResourceStateStore store = ResourceStateStore.getInstance();
                    String separator = StringDecoder.decode("LA");
                    store.setPageState(unitId + separator + rid + separator + requestId, true);
                    ReportUtil.ResultHolder holder = resultHolder;
                    if (holder != null) {
                        holder.setReady(true);
                    }
                    // viewKey joins unitId, the campaign's id, the campaign's own request id and
                    // the caller's requestId. Example: with separator s, the key is u s c1 s r1 s
                    // r2.
                    String viewKey = unitId + separator + campaign.getCampaignId() + separator + campaign.getRequestId()
                            + separator + requestId;
                    if (advanced) {
                        // Bidding campaigns are reported by tracking key under id 94; other
                        // campaigns are reported by viewKey.
                        if (campaign.isBidding()) {
                            Logger.debug(tag, StringDecoder.decode("JxYeAxIfBxZTAwYHUwcWHgMfFgcWMBIQGxZTGh1TERoXOiUwEhAbFlM"));
                            ReportUtil.putBidding(287, campaign.getTrackingKey(), resultHolder);
                        } else {
                            Logger.debug(tag, StringDecoder.decode("JxYeAxIfBxZTAwYHUwcWHgMfFgcWMBIQGxZTGh1TGiUwEhAbFlM"));
                            ReportUtil.putByKey(viewKey, resultHolder, false, videoMode);
                        }
                    } else if (campaign.isBidding()) {
                        Logger.debug(tag, StringDecoder.decode("JxYeAxIfBxZTAwYHUwcWHgMfFgcWMBIQGxZTGh1TERoXISUwEhAbFlM"));
                        ReportUtil.putBidding(94, campaign.getTrackingKey(), resultHolder);
                    } else {
                        Logger.debug(tag, StringDecoder.decode("JxYeAxIfBxZTAwYHUwcWHgMfFgcWMBIQGxZTGh1TASUwEhAbFlM"));
                        ReportUtil.putByKey(viewKey, resultHolder, false, videoMode);
                    }
                }
                WindVaneBridge.getInstance();
                // notifyPageFinished runs on every first finish, whether or not the URL has the
                // marker.
                WindVaneBridge.notifyPageFinished(view);
                loaded = true;
            }
        }

        /**
         * Marks the page failed and tells webView with status 2 and the raw description. It can
         * run several times for one load and leaves loaded and rendered unchanged.
         */
        @Override
        public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            String descriptionText = String.valueOf(description);
            String logMessage = StringDecoder.decode("JxYeAxIfBxYkGh0XJRIdFiQWEQUaFgQwHxoWHQc1HAEnIz9TAwEWPxwSFycWHgMfEgcWUxwdIRYQFhoFFhc2AQEcAUlT")
                    .concat(descriptionText);
            String tag = StringDecoder.decode("JBodFyUSHRYkFhElGhYE");
            Logger.debug(tag, logMessage);
            ResourceStateStore store = ResourceStateStore.getInstance();
            String separator = StringDecoder.decode("LA");
            store.setPageState(unitId + separator + rid + separator + requestId, false);
            ReportUtil.ResultHolder holder = resultHolder;
            if (holder != null) {
                holder.setReady(false);
            }
            if (webView != null) {
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put(StringDecoder.decode("Ghc"), instanceId);
                    JSONObject payload = new JSONObject();
                    payload.put(StringDecoder.decode("ARYABh8H"), 2);
                    payload.put(StringDecoder.decode("FgEBHAE"), description);
                    jSONObject.put(StringDecoder.decode("FxIHEg"), payload);
                    WindVaneBridge.getInstance();
                    WindVaneBridge.fireEvent(webView, StringDecoder.decode("HB0gBhEjHxIKJxYeAx8SBxYlGhYEPxwSFw"),
                            Base64.encodeToString(jSONObject.toString().getBytes(), 2));
                } catch (Exception e) {
                    if (Constants.DEBUG) {
                        Logger.error(tag, e.getLocalizedMessage());
                    }
                }
            }
        }

        /**
         * Acts only on the first call. The event carries state as its status. State 1 then marks
         * the page ready and reports by viewKey; any other state marks it not ready. Later calls
         * only log.
         */
        @Override
        public final void readyState(WebView view, int state) {
            String stateText = String.valueOf(state);
            String logMessage = StringDecoder.decode("lefFlvvDltfUldvSle7MU5Xh3pXnzZXb0pXuzFMBFhIXCiAHEgcWU5bo7ZvD8ElT")
                    .concat(stateText);
            Logger.debug(StringDecoder.decode("IRYEEgEXMBIeAxIaFB0AIRYAHAYBEBY-Eh0SFBYBLAcWAAc"), logMessage);
            if (!rendered) {
                WindVaneWebView targetView = webView;
                String tag = StringDecoder.decode("JBodFyUSHRYkFhElGhYE");
                if (targetView != null) {
                    JSONObject jSONObject = new JSONObject();
                    try {
                        jSONObject.put(StringDecoder.decode("Ghc"), instanceId);
                        JSONObject payload = new JSONObject();
                        payload.put(StringDecoder.decode("ARYABh8H"), state);
                        payload.put(StringDecoder.decode("FgEBHAE"), "");
                        jSONObject.put(StringDecoder.decode("FxIHEg"), payload);
                        WindVaneBridge.getInstance();
                        WindVaneBridge.fireEvent(webView, StringDecoder.decode("HB0gBhEjHxIKJxYeAx8SBxYlGhYEPxwSFw"),
                                Base64.encodeToString(jSONObject.toString().getBytes(), 2));
                    } catch (Exception e) {
                        if (Constants.DEBUG) {
                            Logger.error(tag, e.getLocalizedMessage());
                        }
                    }
                }
                String separator = StringDecoder.decode("LA");
                // Same key layout as in onPageFinished.
                String viewKey = unitId + separator + campaign.getCampaignId() + separator + campaign.getRequestId()
                        + separator + requestId;
                if (state == 1) {
                    ResourceStateStore.getInstance().setPageState(unitId + separator + rid + separator + requestId, true);
                    ReportUtil.ResultHolder holder = resultHolder;
                    if (holder != null) {
                        holder.setReady(true);
                    }
                    if (advanced) {
                        if (campaign.isBidding()) {
                            Logger.debug(tag, StringDecoder.decode("JxYeAxIfBxZTAwYHUwcWHgMfFgcWMBIQGxZTGh1TERoXOiUwEhAbFlM"));
                            ReportUtil.putByKey(viewKey, resultHolder, false, videoMode);
                        } else {
                            Logger.debug(tag, StringDecoder.decode("JxYeAxIfBxZTAwYHUwcWHgMfFgcWMBIQGxZTGh1TGiUwEhAbFlM"));
                            ReportUtil.putByKey(viewKey, resultHolder, false, videoMode);
                        }
                    } else if (campaign.isBidding()) {
                        Logger.debug(tag, StringDecoder.decode("JxYeAxIfBxZTAwYHUwcWHgMfFgcWMBIQGxZTGh1TERoXISUwEhAbFlM"));
                        ReportUtil.putByKey(viewKey, resultHolder, false, videoMode);
                    } else {
                        Logger.debug(tag, StringDecoder.decode("JxYeAxIfBxZTAwYHUwcWHgMfFgcWMBIQGxZTGh1TASUwEhAbFlM"));
                        ReportUtil.putByKey(viewKey, resultHolder, false, videoMode);
                    }
                } else {
                    ResourceStateStore.getInstance().setPageState(unitId + separator + rid + separator + requestId, false);
                    ReportUtil.ResultHolder holder = resultHolder;
                    if (holder != null) {
                        holder.setReady(false);
                    }
                }
                rendered = true;
            }
        }
    }

    /**
     * Holder idiom: INSTANCE is built when this class is first initialized, which the JVM does
     * once, on the first call to either getInstance.
     */
    public static final class SingletonHolder {
        public static final RewardCampaignsResourceManager INSTANCE = new RewardCampaignsResourceManager();

        public static RewardCampaignsResourceManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Listener for a campaign page built by loadCampaignPage. It reports the page result to
     * listener with the page's rid, marks page state under unitId + separator + rid + separator +
     * requestId, and relays template messages from the page. onPageFinished and readyState are
     * guarded by separate flags, reported and rendered, so each can report once independently of
     * the other. state counts handled template messages and chooses their delay.
     */
    public static final class BridgeWebClient extends BridgeWebViewListener {
        public boolean reported;
        public boolean rendered;
        /**
         * Counts template messages that got past the session checks. A value of 0 means none yet
         * and selects the 3-second delay.
         */
        public int state = 0;
        public final Handler handler;
        /**
         * Removed from handler once the page is done. loadCampaignPage passes null, so in that
         * case there is nothing to remove.
         */
        public final Runnable timeoutRunnable;
        public final boolean advanced;
        public final boolean endcard;
        public int cacheType;
        public String requestId;
        public String url;
        public String unitId;
        public String rid;
        public ReportUtil.ResultHolder resultHolder;
        public CampaignInfo campaign;
        public CopyOnWriteArrayList<CampaignInfo> campaigns;
        public VideoConfig videoConfig;
        public final LoadCallback listener;
        /**
         * In readyState, chooses between removing a bidding report entry and a regular one. The
         * constructor sets it to false.
         */
        public boolean pageLoaded;
        public boolean rewardMode;
        public long startTime;

        public BridgeWebClient(boolean rewardMode, Handler handler, Runnable timeoutRunnable, boolean advanced,
                boolean endcard, int cacheType, String requestId, String url, String unitId, String rid,
                ReportUtil.ResultHolder resultHolder, CampaignInfo campaign, CopyOnWriteArrayList<CampaignInfo> campaigns,
                VideoConfig videoConfig, LoadCallback listener, long startTime) {
            this.handler = handler;
            this.timeoutRunnable = timeoutRunnable;
            this.advanced = advanced;
            this.endcard = endcard;
            this.cacheType = cacheType;
            this.requestId = requestId;
            this.url = url;
            this.unitId = unitId;
            this.rid = rid;
            this.resultHolder = resultHolder;
            this.campaign = campaign;
            this.campaigns = campaigns;
            this.videoConfig = videoConfig;
            this.listener = listener;
            this.pageLoaded = false;
            this.rewardMode = rewardMode;
            this.startTime = startTime;
            Logger.debug(StringDecoder.decode("IRYEEgEXMBIeAxIaFB0AIRYAHAYBEBY-Eh0SFBYBLAcWAAc"),
                    StringDecoder.decode("ls_zltT4mtH3lvnTm87OltfUldvSle7M"));
        }

        /**
         * Only logs the request; no state changes.
         */
        @Override
        public final void onLoadRequest(String unitId, int type, int adType) {
            String logMessage = new StringBuilder(StringDecoder.decode("HxwSFzIXAElTBh0aBzo3Uw"))
                    .append(unitId).append(StringDecoder.decode("UwcKAxZT"))
                    .append(type).append(StringDecoder.decode("UxIXJwoDFlM"))
                    .append(adType).toString();
            Logger.debug(StringDecoder.decode("ISUkGh0XJRIdFiQWESUaFgQ"), logMessage);
        }

        @Override
        public final void onPageFinished(WebView view, String pageUrl) {
            // super runs first, so BridgeWebViewListener handles the event before this class
            // records anything.
            super.onPageFinished(view, pageUrl);
            Logger.debug(StringDecoder.decode("IRYEEgEXMBIeAxIaFB0AIRYAHAYBEBY-Eh0SFBYBLAcWAAc"),
                    StringDecoder.decode("HB0jEhQWNRodGgAbFhc"));
            // Only the first finish counts. A finish on a URL with the decoded marker does not
            // report success but still sets reported.
            if (!reported) {
                StringBuilder builder = new StringBuilder().append(unitId);
                String separator = StringDecoder.decode("LA");
                builder.append(separator).append(requestId);
                if (!pageUrl.contains(StringDecoder.decode("BBUBTkI"))) {
                    Logger.debug(StringDecoder.decode("ISUkGh0XJRIdFiQWESUaFgQ"),
                            StringDecoder.decode("MBIeAxIaFB0nIz8kGh0XJRIdFiQWEQUaFgQwHxoWHQdTBxYeAx8WBxZTAwEWHxwSF1MEFQFOQlOXy_6W__aW49hT"));
                    ResourceStateStore.getInstance().setPageState(unitId + separator + rid + separator + requestId, true);
                    // The timeout is cancelled before the holder is marked ready, so a timeout
                    // posted on handler no longer runs after this point.
                    Handler pageHandler = handler;
                    if (pageHandler != null) {
                        Runnable timeout = timeoutRunnable;
                        if (timeout != null) {
                            pageHandler.removeCallbacks(timeout);
                        }
                    }
                    ReportUtil.ResultHolder holder = resultHolder;
                    if (holder != null) {
                        holder.setReady(true);
                    }
                    if (listener != null) {
                        Logger.debug(StringDecoder.decode("IRYEEgEXMBIeAxIaFB0AIRYAHAYBEBY-Eh0SFBYB"),
                                StringDecoder.decode("MBIeAxIaFB0nIz8kGh0XJRIdFiQWEQUaFgQwHxoWHQdTARYEEgEXJxYeAx8SBxYjARY_HBIXPxoABxYdFgFdHB0jARY_HBIXIAYQEBYAAFM"));
                        listener.onSuccess(rid);
                    }
                }
                WindVaneBridge.getInstance();
                WindVaneBridge.notifyPageFinished(view);
                reported = true;
            }
        }

        /**
         * Not guarded by a flag: each error marks the page failed. When listener exists, it also
         * clears the holder's readiness and calls onFailure with the description, even after an
         * earlier success.
         */
        @Override
        public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            String logMessage = new StringBuilder(StringDecoder.decode("HB0hFhAWGgUWFzYBARwBnM_pUw"))
                    .append(errorCode).append(StringDecoder.decode("U1M")).append(description)
                    .toString();
            Logger.debug(StringDecoder.decode("IRYEEgEXMBIeAxIaFB0AIRYAHAYBEBY-Eh0SFBYBLAcWAAc"), logMessage);
            ResourceStateStore store = ResourceStateStore.getInstance();
            String separator = StringDecoder.decode("LA");
            store.setPageState(unitId + separator + rid + separator + requestId, false);
            if (listener != null) {
                new StringBuilder().append(unitId).append(separator).append(requestId);
                ReportUtil.ResultHolder holder = resultHolder;
                if (holder != null) {
                    holder.setReady(false);
                }
                listener.onFailure(rid, description);
            }
        }

        /**
         * Acts only on the first call. Ready state 1 replaces the earlier report entry for unitId
         * + separator + rid, choosing the bidding or regular entry by pageLoaded, with one under
         * the full key. It then cancels the timeout, marks the page ready and calls onSuccess. Any
         * other state marks the page failed and calls onFailure.
         */
        @Override
        public final void readyState(WebView view, int readyState) {
            String stateText = String.valueOf(readyState);
            String logMessage = StringDecoder.decode("lefFlvvDltfUldvSle7MUwEWEhcKIAcSBxZTlujtm8PwSVM")
                    .concat(stateText);
            Logger.debug(StringDecoder.decode("IRYEEgEXMBIeAxIaFB0AIRYAHAYBEBY-Eh0SFBYBLAcWAAc"), logMessage);
            if (!rendered) {
                StringBuilder builder = new StringBuilder().append(unitId);
                String separator = StringDecoder.decode("LA");
                builder.append(separator).append(requestId);
                String stateMessage = new StringBuilder(StringDecoder.decode("MBIeAxIaFB0nIz8kGh0XJRIdFiQWEQUaFgQwHxoWHQdTls_zltT4mtH3lvnTm87OltfUldvSle7Mm8b3lcnjUwEWEhcKIAcSBxacz-lT"))
                        .append(readyState)
                        .append(StringDecoder.decode("UxoAMBIQGxZJUw")).append(pageLoaded)
                        .toString();
                String stateTag = StringDecoder.decode("BxYABywDARYsHxwSFywHAx8");
                Logger.debug(stateTag, stateMessage);
                if (readyState == 1) {
                    String readyText = String.valueOf(readyState);
                    String readyMessage = StringDecoder.decode("MBIeAxIaFB0nIz8kGh0XJRIdFiQWEQUaFgQwHxoWHQdTBxYeAx8WBxZTAwEWHxwSF1MBFhIXCiAHEgcWUwAHEgcWU05T")
                            .concat(readyText);
                    String bridgeTag = StringDecoder.decode("ISUkGh0XJRIdFiQWESUaFgQ");
                    Logger.debug(bridgeTag, readyMessage);
                    if (pageLoaded) {
                        // The removal key has two parts while the new entry's key has three, so
                        // the old entry under the shorter key is cleared before the new one is
                        // added.
                        ReportUtil.removeBidding(unitId + separator + rid);
                    } else {
                        ReportUtil.remove(unitId + separator + rid);
                    }
                    Logger.debug(stateTag, new StringBuilder(StringDecoder.decode("lcTIlvnTltfUldvSle7MnM_pUw"))
                            .append(unitId).append(separator).append(rid).append(separator).append(requestId).toString());
                    ReportUtil.putByKey(unitId + separator + rid + separator + requestId, resultHolder, true, pageLoaded);
                    Handler pageHandler = handler;
                    if (pageHandler != null) {
                        Runnable timeout = timeoutRunnable;
                        if (timeout != null) {
                            pageHandler.removeCallbacks(timeout);
                        }
                    }
                    ResourceStateStore.getInstance().setPageState(unitId + separator + rid + separator + requestId, true);
                    ReportUtil.ResultHolder holder = resultHolder;
                    if (holder != null) {
                        holder.setReady(true);
                    }
                    if (this.listener != null) {
                        Logger.debug(bridgeTag, StringDecoder.decode("MBIeAxIaFB0nIz8kGh0XJRIdFiQWEQUaFgQwHxoWHQdTARYEEgEXJxYeAx8SBxYjARY_HBIXPxoABxYdFgFdHB0jARY_HBIXIAYQEBYAAFM"));
                        this.listener.onSuccess(rid);
                    }
                } else {
                    ResourceStateStore.getInstance().setPageState(unitId + separator + rid + separator + requestId, false);
                    ReportUtil.ResultHolder holder = resultHolder;
                    if (holder != null) {
                        holder.setReady(false);
                    }
                    LoadCallback callback = this.listener;
                    if (callback != null) {
                        // The failure message is a fixed decoded text, not the state value.
                        callback.onFailure(rid, StringDecoder.decode("AAcSBxZTQQ"));
                    }
                }
                rendered = true;
            }
        }

        /**
         * Lets the page resolve a URL to the local file that VideoCacheManager holds for it.
         */
        @Override
        public final String getCachedFilePath(String url) {
            return VideoCacheManager.getInstance().getCachedPath(url);
        }

        /**
         * Handles a template request from the page. params is JSON whose decoded id key names a
         * view instance. The instance's unit key, campaign and reward setting are fetched from
         * ViewOperator, sendCallback answers the session, and then the same checks as
         * scheduleEndcardCheck choose between a status event and a delayed runnable on the main
         * thread. Any Throwable, such as a session of the wrong type, is logged and leaves state
         * unchanged.
         */
        @Override
        public final void onTemplateMessage(Object session, String params) {
            String idKey = StringDecoder.decode("Ghc");
            String tag = StringDecoder.decode("IRYEEgEXMBIeAxIaFB0AIRYAHAYBEBY-Eh0SFBYBLAcWAAc");
            Logger.debug(tag, StringDecoder.decode("Tk5OTpbP85bU-JrR95b505vOzpXh3pXnzZXb0pXuzE5OTk4"));
            // A null session or empty params returns before state is touched.
            if (session == null || TextUtils.isEmpty(params)) {
                try {
                    Logger.debug(tag, StringDecoder.decode("AwEWHxwSFyAGESMfEgonFh4DHxIHFiUaFgRJUyEWBBIBFzASHgMSGhQdACEWABwGARAWPhIdEhQWAVNTHBEZFhAHUxwBUwMSARIeAFMdBh8f"));
                } catch (Throwable e) {
                    Logger.error(StringDecoder.decode("ISUkGh0XJRIdFiQWESUaFgQ"), e.getMessage());
                }
                return;
            }
            try {
                // optString returns an empty string when the key is missing; the lookups below
                // then run with that empty id.
                String instanceId = new JSONObject(params).optString(idKey);
                ViewOperator.getInstance();
                // The session is answered before the checks, so the page gets a callback even when
                // only a status event, or nothing, follows.
                ViewOperator.sendCallback(session, instanceId);
                ViewOperator.getInstance();
                String requestKey = ViewOperator.getUnitId(instanceId);
                ViewOperator.getInstance();
                CampaignInfo templateCampaign = ViewOperator.getCampaign(instanceId);
                ViewOperator.getInstance();
                VideoConfig templateConfig = ViewOperator.getRewardSetting(instanceId);
                Logger.debug(tag, StringDecoder.decode("AwEWHxwSFyAGESMfEgonFh4DHxIHFiUaFgRTGhdTTlM")
                        .concat(String.valueOf(instanceId)));
                CopyOnWriteArrayList<CampaignInfo> templateCampaigns = new CopyOnWriteArrayList<>();
                // The looked-up campaign is wrapped in a one-element list for the runnable. It may
                // be null, which the checks below turn into status 2.
                templateCampaigns.add(templateCampaign);
                WindVaneSession windVaneSession = (WindVaneSession) session;
                // A session whose web view is not the bridge type returns here. state is then not
                // incremented, and the next message still uses the first-message delay.
                if (!(windVaneSession.webView instanceof WindVaneWebView)) {
                    Logger.debug(tag, StringDecoder.decode("ls_zltT4mtH3lvnTm87OleHelefNldvSle7MU0JCUw"));
                    return;
                }
                Logger.debug(tag, StringDecoder.decode("ls_zltT4mtH3lvnTm87OleHelefNldvSle7MU0NDUw"));
                WindVaneWebView webView = windVaneSession.webView;
                RewardCampaignsResourceManager manager = SingletonHolder.getInstance();
                boolean mode = rewardMode;
                // the first message waits 3 seconds, later ones 6
                int delaySeconds = this.state == 0 ? 3 : 6;
                if (webView != null) {
                    String eventName = StringDecoder.decode("HB0gBhEjHxIKJxYeAx8SBxYlGhYEPxwSFw");
                    String payloadKey = StringDecoder.decode("FxIHEg");
                    String errorMessage = StringDecoder.decode("FxIHElMaAFMdBh8f");
                    String messageKey = StringDecoder.decode("FgEBHAE");
                    String statusKey = StringDecoder.decode("ARYABh8H");
                    String managerTag = StringDecoder.decode("IRYEEgEXMBIeAxIaFB0AIRYAHAYBEBY-Eh0SFBYB");
                    // Status 2 is sent when the campaign, setting or template is missing or the
                    // unit key is empty; status 1 when the template URL is empty. The decoded
                    // marker in the URL only logs. Otherwise the delayed runnable is posted.
                    // Example: on the second passing message, state is 1, so the delay is 6 s, or
                    // 6000 ms.
                    if (templateCampaign != null && templateConfig != null && templateCampaign.getRewardTemplate() != null
                            && !TextUtils.isEmpty(requestKey)) {
                        if (TextUtils.isEmpty(templateCampaign.getRewardTemplate().getTemplateUrl())) {
                            JSONObject jSONObject = new JSONObject();
                            try {
                                jSONObject.put(idKey, instanceId);
                                JSONObject payload = new JSONObject();
                                payload.put(statusKey, 1);
                                payload.put(messageKey, errorMessage);
                                jSONObject.put(payloadKey, payload);
                                WindVaneBridge.getInstance();
                                WindVaneBridge.fireEvent(webView, eventName,
                                        Base64.encodeToString(jSONObject.toString().getBytes(), 2));
                            } catch (Exception e) {
                                if (Constants.DEBUG) {
                                    Logger.error(managerTag, e.getLocalizedMessage());
                                }
                            }
                        } else if (!TextUtils.isEmpty(templateCampaign.getRewardTemplate().getTemplateUrl())
                                && templateCampaign.getRewardTemplate().getTemplateUrl()
                                .contains(StringDecoder.decode("EB4DB05C"))) {
                            Logger.debug(managerTag, StringDecoder.decode("FBYHJxYSHgMfEgcWJgEfUxAcHQcSGh0AUxAeAwdOQg"));
                        } else {
                            new Handler(Looper.getMainLooper()).postDelayed(new com.anythink.expressad.reward.a.c_2$3(manager, mode, webView,
                                    templateCampaign, templateCampaigns, requestKey, templateConfig, instanceId),
                                    delaySeconds * 1000);
                        }
                    } else {
                        JSONObject jSONObject = new JSONObject();
                        try {
                            jSONObject.put(idKey, instanceId);
                            JSONObject payload = new JSONObject();
                            payload.put(statusKey, 2);
                            payload.put(messageKey, errorMessage);
                            jSONObject.put(payloadKey, payload);
                            WindVaneBridge.getInstance();
                            WindVaneBridge.fireEvent(webView, eventName,
                                    Base64.encodeToString(jSONObject.toString().getBytes(), 2));
                        } catch (Exception e) {
                            if (Constants.DEBUG) {
                                Logger.error(managerTag, e.getLocalizedMessage());
                            }
                        }
                    }
                }
                // Incremented after every message that reaches this point, whichever branch was
                // taken.
                this.state++;
            } catch (Throwable e) {
                Logger.error(StringDecoder.decode("ISUkGh0XJRIdFiQWESUaFgQ"), e.getMessage());
            }
        }
    }

    /**
     * Result of a page load, keyed by rid. The listeners in this class can call it from both the
     * page-finished path and the ready-state path, each under its own once-flag.
     */
    public interface LoadCallback {
        void onSuccess(String rid);

        void onFailure(String rid, String message);
    }

    /**
     * Listener for a page loaded by loadWebPage that always produces an answer. A timeout task is
     * posted for 5 seconds at construction; unless a page event cancels it first, it reports
     * success and releases the view. onPageFinished reports once, guarded by pageDone, and
     * readyState once, guarded by errorDone. Errors report failure every time and cancel both
     * scheduled tasks.
     */
    public static final class TimeoutWebClient extends DefaultWebViewListener {
        public boolean pageDone;
        public boolean errorDone;
        public Handler handler;
        /**
         * A caller-owned runnable that success cancels on handler; loadWebPage passes null.
         */
        public Runnable pendingTask;
        public final boolean videoMode;
        public final boolean endcardMode;
        public String rid;
        public final LoadCallback listener;
        public final WindVaneWebView webView;
        public final String requestId;
        public final String unitId;
        public final String sourceKey;
        public final ReportUtil.ResultHolder resultHolder;
        public final CampaignInfo campaign;
        public CopyOnWriteArrayList<CampaignInfo> campaigns;
        public long startTime;
        /**
         * Both tasks treat running out of time as success: they mark the holder and the page
         * ready, call onSuccess and release the holder's web view. With a null loadCallback only
         * the release happens, and a null holder skips both steps.
         */
        public final Runnable timeoutTask;
        /**
         * Posted only by onPageFinished when the finished URL contains the decoded marker.
         * readyState and the error handlers cancel it.
         */
        public final Runnable fallbackTask;

        public TimeoutWebClient(Handler handler, Runnable pendingTask, boolean videoMode, boolean endcardMode,
                final String rid, final LoadCallback loadCallback, WindVaneWebView webView, final String requestId,
                String sourceKey, final String unitId, final ReportUtil.ResultHolder holder, CampaignInfo campaign,
                CopyOnWriteArrayList<CampaignInfo> campaigns, long startTime) {
            super();
            this.handler = handler;
            this.pendingTask = pendingTask;
            this.videoMode = videoMode;
            this.endcardMode = endcardMode;
            this.rid = rid;
            this.listener = loadCallback;
            this.webView = webView;
            this.requestId = requestId;
            this.unitId = unitId;
            this.sourceKey = sourceKey;
            this.resultHolder = holder;
            this.campaign = campaign;
            this.campaigns = campaigns;
            this.startTime = startTime;
            timeoutTask = new Runnable() {
                @Override
                public final void run() {
                    Logger.debug(StringDecoder.decode("JBodFyUSHRYkFhElGhYE"),
                            StringDecoder.decode("JBYRJRoWBFMcHSMSFBY1Gh0aABtTBxoeFhwGB1MWCxAWAwcaHB1TEhUHFgFTRgA"));
                    if (loadCallback != null) {
                        if (holder != null) {
                            holder.setReady(true);
                            ResourceStateStore store = ResourceStateStore.getInstance();
                            String separator = StringDecoder.decode("LA");
                            store.setPageState(unitId + separator + rid + separator + requestId, true);
                            new StringBuilder().append(unitId).append(separator).append(requestId);
                            loadCallback.onSuccess(rid);
                        }
                    }
                    if (holder != null) {
                        WindVaneWebView view = holder.getWebView();
                        if (view != null) {
                            try {
                                view.release();
                            } catch (Exception e) {
                                // release failures are ignored
                            }
                        }
                    }
                }
            };
            fallbackTask = new Runnable() {
                @Override
                public final void run() {
                    Logger.debug(StringDecoder.decode("JBodFyUSHRYkFhElGhYE"),
                            StringDecoder.decode("JBYRJRoWBFMBFhIXCiAHEgcWUwcaHhYcBgdTFgsQFgMHGhwdUxIVBxYBU0YA"));
                    if (loadCallback != null) {
                        if (holder != null) {
                            holder.setReady(true);
                            ResourceStateStore store = ResourceStateStore.getInstance();
                            String separator = StringDecoder.decode("LA");
                            store.setPageState(unitId + separator + rid + separator + requestId, true);
                            new StringBuilder().append(unitId).append(separator).append(requestId);
                            loadCallback.onSuccess(rid);
                        }
                    }
                    if (holder != null) {
                        WindVaneWebView view = holder.getWebView();
                        if (view != null) {
                            try {
                                view.release();
                            } catch (Exception e) {
                                // release failures are ignored
                            }
                        }
                    }
                }
            };
            if (handler != null) {
                // The 5000 ms run from construction, not from loadUrl. With a null handler no
                // timeout is scheduled, and only page events produce a result.
                handler.postDelayed(timeoutTask, 5000L);
            }
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            String tag = StringDecoder.decode("JBodFyUSHRYkFhElGhYE");
            Logger.debug(tag, StringDecoder.decode("JxYeAxIfBxYkGh0XJRIdFiQWEQUaFgQwHxoWHQdTAwEWPxwSFycWHgMfEgcWUxwdIxIUFjUaHRoAGxYXSVM"));
            // The timeout is cancelled on every finish, repeated ones included, before the
            // pageDone check.
            Handler pageHandler = handler;
            if (pageHandler != null) {
                Runnable timeout = this.timeoutTask;
                if (timeout != null) {
                    pageHandler.removeCallbacks(timeout);
                }
            }
            if (!pageDone) {
                if (!url.contains(StringDecoder.decode("BBUBTkI"))) {
                    StringBuilder builder = new StringBuilder().append(unitId);
                    String separator = StringDecoder.decode("LA");
                    builder.append(separator).append(requestId);
                    // Page state and holder readiness are set before the report and the callback,
                    // so code reading them from onSuccess sees the page as ready.
                    ResourceStateStore.getInstance().setPageState(unitId + separator + rid + separator + requestId, true);
                    Runnable pending = pendingTask;
                    if (pending != null) {
                        Handler taskHandler = handler;
                        if (taskHandler != null) {
                            // pendingTask is cancelled only on success; errors cancel the timeout
                            // and fallback tasks instead.
                            taskHandler.removeCallbacks(pending);
                        }
                    }
                    ReportUtil.ResultHolder holder = this.resultHolder;
                    if (holder != null) {
                        holder.setReady(true);
                    }
                    // Report id 287 is used when videoMode is set and 94 otherwise. Bidding
                    // campaigns go through putBidding and others through put, all keyed by the
                    // tracking key.
                    if (videoMode) {
                        if (campaign.isBidding()) {
                            Logger.debug(tag, StringDecoder.decode("JxYeAxIfBxYkGh0XJRIdFiQWEQUaFgQwHxoWHQdTJxYeAxIfBxZTAwYHUwcWHgMfFgcWMBIQGxZTGh1TERoXOiUwEhAbFlM"));
                            ReportUtil.putBidding(287, campaign.getTrackingKey(), this.resultHolder);
                        } else {
                            Logger.debug(tag, StringDecoder.decode("JxYeAxIfBxYkGh0XJRIdFiQWEQUaFgQwHxoWHQdTJxYeAxIfBxZTAwYHUwcWHgMfFgcWMBIQGxZTGh1TGiUwEhAbFlM"));
                            ReportUtil.put(287, campaign.getTrackingKey(), this.resultHolder);
                        }
                    } else if (campaign.isBidding()) {
                        Logger.debug(tag, StringDecoder.decode("JxYeAxIfBxYkGh0XJRIdFiQWEQUaFgQwHxoWHQdTJxYeAxIfBxZTAwYHUwcWHgMfFgcWMBIQGxZTGh1TERoXISUwEhAbFlM"));
                        ReportUtil.putBidding(94, campaign.getTrackingKey(), this.resultHolder);
                    } else {
                        Logger.debug(tag, StringDecoder.decode("JxYeAxIfBxYkGh0XJRIdFiQWEQUaFgQwHxoWHQdTJxYeAxIfBxZTAwYHUwcWHgMfFgcWMBIQGxZTGh1TASUwEhAbFlM"));
                        ReportUtil.put(94, campaign.getTrackingKey(), this.resultHolder);
                    }
                    LoadCallback callback = listener;
                    if (callback != null) {
                        callback.onSuccess(rid);
                    }
                } else {
                    // For a marker URL no result is reported now. fallbackTask reports success in
                    // 5 seconds unless readyState or an error cancels it first.
                    Handler taskHandler = handler;
                    if (taskHandler != null) {
                        Runnable fallback = this.fallbackTask;
                        if (fallback != null) {
                            taskHandler.postDelayed(fallback, 5000L);
                        }
                    }
                }
                WindVaneBridge.getInstance();
                WindVaneBridge.notifyPageFinished(view);
                pageDone = true;
            }
        }

        @Override
        public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            String descriptionText = String.valueOf(description);
            String logMessage = StringDecoder.decode("JxYeAxIfBxYkGh0XJRIdFiQWEQUaFgQwHxoWHQdTAwEWPxwSFycWHgMfEgcWUxwdIRYQFhoFFhc2AQEcAUlT")
                    .concat(descriptionText);
            String tag = StringDecoder.decode("JBodFyUSHRYkFhElGhYE");
            Logger.debug(tag, logMessage);
            ResourceStateStore store = ResourceStateStore.getInstance();
            String separator = StringDecoder.decode("LA");
            // Not guarded by pageDone or errorDone: every error marks the page failed, cancels the
            // fallback task and reports onFailure with the description.
            store.setPageState(this.unitId + separator + rid + separator + requestId, false);
            Handler taskHandler = handler;
            if (taskHandler != null) {
                if (this.fallbackTask != null) {
                    taskHandler.removeCallbacks(this.timeoutTask);
                }
                Runnable fallback = this.fallbackTask;
                if (fallback != null) {
                    handler.removeCallbacks(fallback);
                }
            }
            try {
                new StringBuilder().append(this.unitId).append(separator).append(requestId);
                if (resultHolder != null) {
                    resultHolder.setReady(false);
                }
                if (listener != null) {
                    listener.onFailure(rid, description);
                }
            } catch (Exception e) {
                if (Constants.DEBUG) {
                    Logger.error(tag, e.getLocalizedMessage());
                }
            }
        }

        /**
         * Handled like onReceivedError, except that the failure message is the numeric primary SSL
         * error, or the empty string when sslError is null.
         */
        @Override
        public final void onReceivedSslError(WebView view, SslErrorHandler sslErrorHandler, SslError sslError) {
            super.onReceivedSslError(view, sslErrorHandler, sslError);
            StringBuilder builder = new StringBuilder(StringDecoder.decode("JxYeAxIfBxYkGh0XJRIdFiQWEQUaFgQwHxoWHQdTAwEWPxwSFycWHgMfEgcWUxwdIRYQFhoFFhcgAB82AQEcAUlT"));
            String emptyCode = "";
            String logMessage = builder.append(sslError == null ? "" : (Object) Integer.valueOf(sslError.getPrimaryError())).toString();
            String tag = StringDecoder.decode("JBodFyUSHRYkFhElGhYE");
            Logger.debug(tag, logMessage);
            ResourceStateStore store = ResourceStateStore.getInstance();
            String separator = StringDecoder.decode("LA");
            store.setPageState(this.unitId + separator + rid + separator + requestId, false);
            Handler taskHandler = handler;
            if (taskHandler != null) {
                if (this.fallbackTask != null) {
                    taskHandler.removeCallbacks(this.timeoutTask);
                }
                Runnable fallback = this.fallbackTask;
                if (fallback != null) {
                    handler.removeCallbacks(fallback);
                }
            }
            try {
                new StringBuilder().append(this.unitId).append(separator).append(requestId);
                if (resultHolder != null) {
                    resultHolder.setReady(false);
                }
                if (listener != null) {
                    listener.onFailure(rid, sslError != null ? Integer.toString(sslError.getPrimaryError()) : emptyCode);
                }
            } catch (Exception e) {
                if (Constants.DEBUG) {
                    Logger.error(tag, e.getLocalizedMessage());
                }
            }
        }

        /**
         * Any ready-state report cancels both scheduled tasks, so neither can add a result
         * afterwards. Only the first call reports, with errorDone as its once-flag. State 1 marks
         * the page ready and reports with id 287 or 94 according to videoMode. Here the choice
         * between putBidding and put follows endcardMode, whereas onPageFinished asks
         * campaign.isBidding(). Other states call onFailure with a decoded prefix followed by the
         * state; for example, state 2 gives the prefix plus "2".
         */
        @Override
        public final void readyState(WebView view, int state) {
            super.readyState(view, state);
            Handler taskHandler = handler;
            if (taskHandler != null) {
                Runnable fallback = this.fallbackTask;
                if (fallback != null) {
                    taskHandler.removeCallbacks(fallback);
                }
            }
            Handler timeoutHandler = handler;
            if (timeoutHandler != null) {
                Runnable timeout = this.timeoutTask;
                if (timeout != null) {
                    timeoutHandler.removeCallbacks(timeout);
                }
            }
            if (!errorDone) {
                StringBuilder builder = new StringBuilder().append(unitId);
                String separator = StringDecoder.decode("LA");
                builder.append(separator).append(requestId);
                if (state == 1) {
                    String stateText = String.valueOf(state);
                    String logMessage = StringDecoder.decode("JxYeAxIfBxYkGh0XJRIdFiQWEQUaFgQwHxoWHQdTBxYeAx8SBxZTmtH3lvnTm87OlfvjlvnsUwAHEgcWU5zP6Q")
                            .concat(stateText);
                    String tag = StringDecoder.decode("JBodFyUSHRYkFhElGhYE");
                    Logger.debug(tag, logMessage);
                    Runnable pending = pendingTask;
                    if (pending != null) {
                        Handler pendingHandler = handler;
                        if (pendingHandler != null) {
                            pendingHandler.removeCallbacks(pending);
                        }
                    }
                    ResourceStateStore.getInstance().setPageState(unitId + separator + rid + separator + requestId, true);
                    ReportUtil.ResultHolder holder = this.resultHolder;
                    if (holder != null) {
                        holder.setReady(true);
                    }
                    if (videoMode) {
                        if (endcardMode) {
                            Logger.debug(tag, StringDecoder.decode("AwYHUwcWHgMfFgcWMBIQGxZTGh1TERoXOiUwEhAbFlM"));
                            ReportUtil.putBidding(287, campaign.getTrackingKey(), this.resultHolder);
                        } else {
                            Logger.debug(tag, StringDecoder.decode("AwYHUwcWHgMfFgcWMBIQGxZTGh1TGiUwEhAbFlM"));
                            ReportUtil.put(287, campaign.getTrackingKey(), this.resultHolder);
                        }
                    } else if (endcardMode) {
                        Logger.debug(tag, StringDecoder.decode("AwYHUwcWHgMfFgcWMBIQGxZTGh1TERoXISUwEhAbFlM"));
                        ReportUtil.putBidding(94, campaign.getTrackingKey(), this.resultHolder);
                    } else {
                        Logger.debug(tag, StringDecoder.decode("AwYHUwcWHgMfFgcWMBIQGxZTGh1TASUwEhAbFlM"));
                        ReportUtil.put(94, campaign.getTrackingKey(), this.resultHolder);
                    }
                    LoadCallback callback = listener;
                    if (callback != null) {
                        callback.onSuccess(rid);
                    }
                } else {
                    LoadCallback callback = listener;
                    if (callback != null) {
                        String stateText = String.valueOf(state);
                        callback.onFailure(rid, StringDecoder.decode("AAcSBxZT").concat(stateText));
                    }
                }
                errorDone = true;
            }
        }
    }

    /**
     * Runs on the manager's background thread and turns the stream of per-resource messages into
     * one verdict per batch. Each message carries unitId and requestId, whose join with the
     * separator keys three stores: entries (ResourceEntry), pendingListeners (BatchListener) and
     * pendingLists (campaign list). A verdict removes all three, so later messages for the key
     * find no entry and are ignored.
     */
    public static final class CampaignHandler extends Handler {
        /**
         * Set by loadResources and loadCampaignVideo; the last caller wins.
         */
        public Context context;
        public BatchListener listener;
        public ConcurrentHashMap<String, BatchListener> pendingListeners = new ConcurrentHashMap<>();
        public ConcurrentHashMap<String, CopyOnWriteArrayList<CampaignInfo>> pendingLists = new ConcurrentHashMap<>();

        /**
         * The looper decides which thread handleMessage runs on; the manager passes its
         * HandlerThread's looper.
         */
        public CampaignHandler(Looper looper) {
            super(looper);
        }

        /**
         * Registers the batch listener under the same key shape loadResources uses for entries. A
         * second registration for the same ids replaces the first.
         */
        public final void putListener(String unitId, String requestId, BatchListener batchListener) {
            pendingListeners.put(unitId + StringDecoder.decode("LA") + requestId, batchListener);
        }

        @Override
        public final void handleMessage(Message message) {
            // Every message is expected to carry the placement id, unit id and request id. Without
            // an entry and a listener for its key, for example once the batch has finished, a
            // message does nothing.
            Bundle data = message.getData();
            String placementId = data.getString(Constants.KEY_PLACEMENT_ID);
            String unitId = data.getString(StringDecoder.decode("Bh0aBywaFw"));
            String requestId = data.getString(StringDecoder.decode("ARYCBhYABywaFw"));
            String key = unitId + StringDecoder.decode("LA") + requestId;
            ResourceEntry entry = RewardCampaignsResourceManager.getEntries().get(key);
            BatchListener batchListener = pendingListeners.get(key);
            CopyOnWriteArrayList<CampaignInfo> campaigns = pendingLists.get(key);
            String tag = StringDecoder.decode("IRYEEgEXMBIeAxIaFB0AIRYAHAYBEBY-Eh0SFBYB");
            Logger.debug(tag, StringDecoder.decode("lefFlvvDUz4WAAASFBacz_-Wz_OW1PiW-9eV5d4"));
            // Codes 100 to 105, plus the image failures 202 and 204, break out to the readiness
            // check after the switch. 200, 201, 203 and 205 are failures handled inside the
            // switch, and any other code returns.
            switch (message.what) {
                case 100:
                case 101:
                case 102:
                case 103:
                case 104:
                case 105:
                case 202:
                case 204:
                    break;
                case 200:
                case 201:
                case 203:
                case 205:
                    if (entry != null && batchListener != null) {
                        String rawMessage = data.getString(StringDecoder.decode("HhYAABIUFg"));
                        String errorMessage = rawMessage == null ? "" : rawMessage;
                        String prefix = StringDecoder.decode("ARYAHAYBEBZTFxwEHR8cEhdTFRIaHxYXUw");
                        new StringBuilder(prefix)
                                .append(RewardCampaignsResourceManager.typeNameOf(message.what))
                                .append(StringDecoder.decode("Uw"))
                                .append(errorMessage);
                        CopyOnWriteArrayList<CampaignInfo> entryCampaigns = entry.campaigns;
                        // The first campaign of the batch supplies the ignored failure types for
                        // the whole batch.
                        CampaignInfo first = entryCampaigns != null && entryCampaigns.size() > 0
                                ? entry.campaigns.get(0) : null;
                        try {
                            // Partial mode. With loadMode 1, a failure is either ignored or ends
                            // the batch. Otherwise the failing campaigns are dropped from
                            // pendingCampaigns, and the batch ends only when caching reports ready
                            // or nothing is left pending.
                            if (entry.allowPartial && entry.pendingCampaigns != null) {
                                if (entry.loadMode == 1) {
                                    // failures of the ignored types keep the batch waiting
                                    if (first != null && (first.getIgnoredFailTypes() != null
                                            && first.getIgnoredFailTypes().size() > 0)) {
                                        // Code-to-type mapping: 200 to 0, 201 to 2, 203 to 1 and
                                        // 205 to 3. A 205 is also ignored for type 2 when the head
                                        // campaign's video URL equals its end-card URL. Example:
                                        // with ignored types [2], a 201 returns here and the batch
                                        // stays registered.
                                        int what = message.what;
                                        if (what != 200) {
                                            if (what != 201) {
                                                if (what != 203) {
                                                    if (what == 205) {
                                                        if (first.getIgnoredFailTypes().contains(3)) {
                                                            return;
                                                        }
                                                        if (entry.campaigns != null && entry.campaigns.size() > 0) {
                                                            CampaignInfo head = entry.campaigns.get(0);
                                                            if (head.getVideoUrl().equals(head.getEndcardUrl())
                                                                    && first.getIgnoredFailTypes().contains(2)) {
                                                                return;
                                                            }
                                                        }
                                                    }
                                                } else if (first.getIgnoredFailTypes().contains(1)) {
                                                    return;
                                                }
                                            } else if (first.getIgnoredFailTypes().contains(2)) {
                                                return;
                                            }
                                        } else if (first.getIgnoredFailTypes().contains(0)) {
                                            return;
                                        }
                                    }
                                    // A failure that is not ignored ends the batch with onFailed
                                    // and removes all three records for the key.
                                    batchListener.onFailed(unitId, requestId, entry.campaigns);
                                    pendingListeners.remove(key);
                                    RewardCampaignsResourceManager.getEntries().remove(key);
                                    pendingLists.remove(key);
                                    return;
                                }
                                // Read once for the URL comparisons below; the 205 branch does not
                                // use it.
                                String failedUrl = data.getString(StringDecoder.decode("BgEf"));
                                int what = message.what;
                                if (what == 200) {
                                    if (first != null && (first.getIgnoredFailTypes() != null
                                            && (first.getIgnoredFailTypes().size() > 0
                                            && first.getIgnoredFailTypes().contains(0)))) {
                                        Logger.info(tag, StringDecoder.decode("OgBTJyM_UxEGB1NTBRoXFhxTFxwEHR8cEhdTFRIaH1MRBgdTGxoHUxoUHRwBFjAbFhAYIQYfFg"));
                                        return;
                                    }
                                    // Removing at i and then decrementing i makes the loop
                                    // re-check index i, which now holds the next element. Example:
                                    // with pending [A, B, C] where A and B match, A is removed at
                                    // 0, i goes back to 0, B is removed there, and then C is
                                    // checked.
                                    for (int i = 0; i < entry.pendingCampaigns.size(); i++) {
                                        if (entry.pendingCampaigns.get(i).getResourceUrl().equals(failedUrl)) {
                                            entry.pendingCampaigns.remove(i--);
                                        }
                                    }
                                    RewardCampaignsResourceManager.getEntries().remove(key);
                                    RewardCampaignsResourceManager.getEntries().put(key, entry);
                                } else if (what == 201) {
                                    if (first != null && (first.getIgnoredFailTypes() != null
                                            && (first.getIgnoredFailTypes().size() > 0
                                            && first.getIgnoredFailTypes().contains(2)))) {
                                        Logger.info(tag, StringDecoder.decode("OgBTJyM_UxEGB1MXHAQdHxwSF1MWHRcQEgEXUxUSGh9TEQYHUxsaB1MaFB0cARYwGxYQGCEGHxY"));
                                        return;
                                    }
                                    // A 201 drops every pending campaign whose template page URL
                                    // or end-card URL equals the failed URL. The else-if removes a
                                    // campaign at most once even when both URLs match.
                                    for (int i = 0; i < entry.pendingCampaigns.size(); i++) {
                                        CampaignInfo pending = entry.pendingCampaigns.get(i);
                                        if (pending.getRewardTemplate() != null
                                                && !TextUtils.isEmpty(pending.getRewardTemplate().getPageUrl())
                                                && pending.getRewardTemplate().getPageUrl().equals(failedUrl)) {
                                            entry.pendingCampaigns.remove(i--);
                                        } else if (!TextUtils.isEmpty(pending.getEndcardUrl())
                                                && pending.getEndcardUrl().equals(failedUrl)) {
                                            entry.pendingCampaigns.remove(i--);
                                        }
                                    }
                                    RewardCampaignsResourceManager.getEntries().remove(key);
                                    RewardCampaignsResourceManager.getEntries().put(key, entry);
                                } else if (what == 203) {
                                    if (first != null && (first.getIgnoredFailTypes() != null
                                            && (first.getIgnoredFailTypes().size() > 0
                                            && first.getIgnoredFailTypes().contains(1)))) {
                                        Logger.info(tag, StringDecoder.decode("OgBTJyM_UxEGB1MXHAQdHxwSF1MHFh4DHxIHFlMVEhofUxEGB1MbGgdTGhQdHAEWMBsWEBghBh8W"));
                                        return;
                                    }
                                    for (int i = 0; i < entry.pendingCampaigns.size(); i++) {
                                        CampaignInfo pending = entry.pendingCampaigns.get(i);
                                        if (pending.getRewardTemplate() != null
                                                && pending.getRewardTemplate().getTemplateUrl().equals(failedUrl)) {
                                            entry.pendingCampaigns.remove(i--);
                                        }
                                    }
                                    RewardCampaignsResourceManager.getEntries().remove(key);
                                    RewardCampaignsResourceManager.getEntries().put(key, entry);
                                } else if (what == 205) {
                                    if (first != null && (first.getIgnoredFailTypes() != null
                                            && (first.getIgnoredFailTypes().size() > 0
                                            && first.getIgnoredFailTypes().contains(3)))) {
                                        Logger.info(tag, StringDecoder.decode("OgBTJyM_UxEGB1MXHAQdHxwSF1MxJz9TJxYeAx8SBxZTFRIaH1MRBgdTGxoHUxoUHRwBFjAbFhAYIQYfFg"));
                                        return;
                                    }
                                    // A 205 clears every pending campaign, so unless caching
                                    // reports ready below, the batch ends with onFailed.
                                    entry.pendingCampaigns.clear();
                                    RewardCampaignsResourceManager.getEntries().remove(key);
                                    RewardCampaignsResourceManager.getEntries().put(key, entry);
                                }
                                // cacheCampaigns receives the list registered through putCampaigns
                                // for this key, not entry.pendingCampaigns, and its result alone
                                // decides readiness.
                                boolean ready = DownloadManager.getInstance().cacheCampaigns(entry.unitId, entry.readyFlag,
                                        entry.campaignCount, entry.allowPartial, entry.loadMode, campaigns);
                                Logger.debug(tag, StringDecoder.decode("UxUSGh8WF1MwEh4DEhoUHZXr3Jbj1ZfL-JvOzpX745b57JzP6VuW6O2bw_BaUw")
                                        .concat(String.valueOf(ready)));
                                if (ready) {
                                    // In partial mode, onReady still receives entry.campaigns, the
                                    // full list, not only the campaigns still pending.
                                    batchListener.onReady(placementId, unitId, requestId, entry.campaigns);
                                    pendingListeners.remove(key);
                                    RewardCampaignsResourceManager.getEntries().remove(key);
                                    pendingLists.remove(key);
                                    return;
                                }
                                // Ready takes precedence over empty. When the batch is not ready
                                // and campaigns are still pending, nothing is called and the batch
                                // keeps waiting for further messages.
                                if (entry.pendingCampaigns.size() == 0) {
                                    batchListener.onFailed(unitId, requestId, entry.campaigns);
                                    pendingListeners.remove(key);
                                    RewardCampaignsResourceManager.getEntries().remove(key);
                                    pendingLists.remove(key);
                                }
                                return;
                            }
                            // Non-partial mode. Caching is checked first, so a failure can still
                            // end in onReady when enough is cached. If the batch is not ready, an
                            // ignored failure type returns with the batch still registered;
                            // otherwise onFailed is called. Either verdict removes the three
                            // records.
                            boolean ready = DownloadManager.getInstance().cacheCampaigns(entry.unitId, entry.readyFlag,
                                    entry.campaignCount, entry.allowPartial, entry.loadMode, campaigns);
                            Logger.debug(tag, StringDecoder.decode("UxUSGh8WF1MwEh4DEhoUHZXr3Jbj1ZfL-JvOzpX745b57JzP6VOcz_uW6O2bw_Ccz_o")
                                    .concat(String.valueOf(ready)));
                            if (ready) {
                                batchListener.onReady(placementId, unitId, requestId, entry.campaigns);
                            } else {
                                if (first != null && (first.getIgnoredFailTypes() != null
                                        && first.getIgnoredFailTypes().size() > 0)) {
                                    int what = message.what;
                                    if (what != 200) {
                                        if (what != 201) {
                                            if (what != 203) {
                                                if (what == 205 && first.getIgnoredFailTypes().contains(3)) {
                                                    return;
                                                }
                                            } else if (first.getIgnoredFailTypes().contains(1)) {
                                                return;
                                            }
                                        } else if (first.getIgnoredFailTypes().contains(2)) {
                                            return;
                                        }
                                    } else if (first.getIgnoredFailTypes().contains(0)) {
                                        return;
                                    }
                                }
                                batchListener.onFailed(unitId, requestId, entry.campaigns);
                            }
                            pendingListeners.remove(key);
                            RewardCampaignsResourceManager.getEntries().remove(key);
                            pendingLists.remove(key);
                            return;
                        } catch (Exception e) {
                            CopyOnWriteArrayList<CampaignInfo> failedCampaigns = entry.campaigns;
                            new StringBuilder(prefix).append(e.getMessage());
                            batchListener.onFailed(unitId, requestId, failedCampaigns);
                            pendingListeners.remove(key);
                            RewardCampaignsResourceManager.getEntries().remove(key);
                            pendingLists.remove(key);
                            return;
                        }
                    }
                    // Failure codes for a key with no entry or listener end here without any call.
                    return;
                default:
                    return;
            }
            // Progress path: each success, and each image failure, asks DownloadManager whether
            // the batch is cached enough, and an exception counts as not ready. Ready calls
            // onReady and removes the records; not ready just waits for the next message.
            if (entry != null && batchListener != null) {
                boolean ready;
                try {
                    ready = DownloadManager.getInstance().cacheCampaigns(entry.unitId, entry.readyFlag, entry.campaignCount,
                            entry.allowPartial, entry.loadMode, campaigns);
                } catch (Exception e) {
                    if (Constants.DEBUG) {
                        Logger.error(tag, e.getLocalizedMessage());
                    }
                    ready = false;
                }
                String readyText = String.valueOf(ready);
                Logger.debug(tag, StringDecoder.decode("UwAGEBAWAABTMBIeAxIaFB2V69yW49WXy_ibzs6V--OW-eycz-lblujtm8PwWlM")
                        .concat(readyText));
                if (ready) {
                    batchListener.onReady(placementId, unitId, requestId, entry.campaigns);
                    pendingListeners.remove(key);
                    RewardCampaignsResourceManager.getEntries().remove(key);
                    pendingLists.remove(key);
                }
            }
        }

        public final void setContext(Context context) {
            this.context = context;
        }

        /**
         * Stores the list that handleMessage passes to cacheCampaigns. loadResources registers it
         * before any download starts.
         */
        public final void putCampaigns(String key, CopyOnWriteArrayList<CampaignInfo> campaigns) {
            pendingLists.put(key, campaigns);
        }
    }

    /**
     * VideoCacheManager callback that marks the URL's state in ResourceStateStore and turns the
     * outcome into a handler message chosen by loadType. Types 313 and 497 send 101 or 201 with
     * the URL, plus the message on failure. Type 859 sends 105 or 205 without the URL, plus a
     * ResultListener call. Any other load type only updates the state.
     */
    public static final class DownloadCallback implements VideoCacheManager.LoadCallback {
        /**
         * Load types passed by the callers in this class: 497 for end cards, 313 for template
         * pages and 859 for templates.
         */
        public static final int TYPE_ZERO = 497;
        public static final int TYPE_ONE = 313;
        public static final int TYPE_TWO = 859;
        /**
         * Set through setCompleted before loading starts.
         */
        public boolean complete = false;
        public int loadType;
        public final String placementId;
        public final String unitId;
        public final String requestId;
        public CampaignInfo campaign;
        public ResultListener listener;
        public Handler handler;
        public List<CampaignInfo> campaigns;
        public final long startTime;

        public DownloadCallback(int loadType, String placementId, String unitId, String requestId,
                CampaignInfo campaign, ResultListener listener, Handler handler, List<CampaignInfo> campaigns) {
            this.loadType = loadType;
            this.placementId = placementId;
            this.unitId = unitId;
            this.requestId = requestId;
            this.campaign = campaign;
            this.listener = listener;
            this.handler = handler;
            this.campaigns = campaigns;
            this.startTime = System.currentTimeMillis();
        }

        public final void setCompleted(boolean complete) {
            this.complete = complete;
        }

        @Override
        public final void onSuccess(String url) {
            // State is recorded for every load type, including one that sends no message.
            ResourceStateStore.getInstance().setResourceState(url, true);
            int type = loadType;
            String urlField = StringDecoder.decode("BgEf");
            String requestField = StringDecoder.decode("ARYCBhYABywaFw");
            String unitField = StringDecoder.decode("Bh0aBywaFw");
            if (type != 313) {
                if (type != 497) {
                    if (type == 859) {
                        // The 859 message carries no URL key, and it also calls the ResultListener
                        // that the other types leave alone.
                        Message msg = Message.obtain();
                        msg.what = 105;
                        Bundle bundle = new Bundle();
                        bundle.putString(unitField, unitId);
                        bundle.putString(Constants.KEY_PLACEMENT_ID, placementId);
                        bundle.putString(requestField, requestId);
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                        ResultListener resultListener = listener;
                        if (resultListener != null) {
                            resultListener.onSuccess(placementId, unitId, requestId);
                        }
                    }
                } else {
                    Message msg = Message.obtain();
                    msg.what = 101;
                    Bundle bundle = new Bundle();
                    bundle.putString(unitField, unitId);
                    bundle.putString(Constants.KEY_PLACEMENT_ID, placementId);
                    bundle.putString(requestField, requestId);
                    bundle.putString(urlField, url);
                    msg.setData(bundle);
                    handler.sendMessage(msg);
                    if (complete) {
                        System.currentTimeMillis();
                    }
                }
                return;
            }
            // Type 313 ends here after sending 101 with the URL; unlike 859, it calls no
            // ResultListener.
            Message msg = Message.obtain();
            msg.what = 101;
            Bundle bundle = new Bundle();
            bundle.putString(unitField, unitId);
            bundle.putString(Constants.KEY_PLACEMENT_ID, placementId);
            bundle.putString(requestField, requestId);
            bundle.putString(urlField, url);
            msg.setData(bundle);
            handler.sendMessage(msg);
        }

        /**
         * This callback takes the URL first and the message second, the opposite of
         * MediaLoadCallback.onFailure.
         */
        @Override
        public final void onFailure(String url, String message) {
            ResourceStateStore.getInstance().setResourceState(url, false);
            int type = loadType;
            String urlField = StringDecoder.decode("BgEf");
            String messageField = StringDecoder.decode("HhYAABIUFg");
            String requestField = StringDecoder.decode("ARYCBhYABywaFw");
            String unitField = StringDecoder.decode("Bh0aBywaFw");
            if (type != 313) {
                if (type != 497) {
                    if (type == 859) {
                        Message msg = Message.obtain();
                        msg.what = 205;
                        Bundle bundle = new Bundle();
                        bundle.putString(unitField, unitId);
                        bundle.putString(Constants.KEY_PLACEMENT_ID, placementId);
                        bundle.putString(requestField, requestId);
                        bundle.putString(messageField, message);
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                        ResultListener resultListener = listener;
                        if (resultListener != null) {
                            resultListener.onFailure(unitId, requestId);
                        }
                    }
                } else {
                    Message msg = Message.obtain();
                    msg.what = 201;
                    Bundle bundle = new Bundle();
                    bundle.putString(unitField, unitId);
                    bundle.putString(Constants.KEY_PLACEMENT_ID, placementId);
                    bundle.putString(requestField, requestId);
                    bundle.putString(urlField, url);
                    bundle.putString(messageField, message);
                    msg.setData(bundle);
                    handler.sendMessage(msg);
                    if (complete) {
                        System.currentTimeMillis();
                    }
                }
                return;
            }
            Message msg = Message.obtain();
            msg.what = 201;
            Bundle bundle = new Bundle();
            bundle.putString(unitField, unitId);
            bundle.putString(Constants.KEY_PLACEMENT_ID, placementId);
            bundle.putString(requestField, requestId);
            bundle.putString(urlField, url);
            bundle.putString(messageField, message);
            msg.setData(bundle);
            handler.sendMessage(msg);
        }
    }

    /**
     * Same routing as DownloadCallback, but for the result-callback interface of
     * VideoCacheManager. Type 859 maps to 103 on success and 203 on failure, with the URL included
     * only on failure, and calls the ResultListener. Types 313 and 497 map to 101 or 201 with the
     * URL.
     */
    public static final class MediaLoadCallback implements VideoCacheManager.ResultCallback {
        public static final int TYPE_ZERO = 497;
        public static final int TYPE_ONE = 859;
        public static final int TYPE_TWO = 313;
        public static final int TYPE_THREE = 502;
        public boolean complete = false;
        public Context context;
        public String placementId;
        public String unitId;
        public String requestId;
        public CampaignInfo campaign;
        public int loadType;
        public Handler handler;
        public ResultListener listener;
        public List<CampaignInfo> campaigns;
        public long startTime;

        public MediaLoadCallback(Context context, String placementId, String unitId, String requestId,
                CampaignInfo campaign, int loadType, Handler handler, ResultListener listener,
                List<CampaignInfo> campaigns) {
            this.context = context;
            this.placementId = placementId;
            this.unitId = unitId;
            this.requestId = requestId;
            this.campaign = campaign;
            this.loadType = loadType;
            this.handler = handler;
            this.listener = listener;
            this.campaigns = campaigns;
            this.startTime = System.currentTimeMillis();
        }

        public final void setCompleted(boolean complete) {
            this.complete = complete;
        }

        @Override
        public final void onSuccess(String url) {
            // State is set first, before any message, for each load type.
            ResourceStateStore.getInstance().setResourceState(url, true);
            System.currentTimeMillis();
            int type = loadType;
            String urlField = StringDecoder.decode("BgEf");
            String requestField = StringDecoder.decode("ARYCBhYABywaFw");
            String unitField = StringDecoder.decode("Bh0aBywaFw");
            String tag = StringDecoder.decode("IRYEEgEXMBIeAxIaFB0AIRYAHAYBEBY-Eh0SFBYB");
            if (type != 313) {
                if (type != 497) {
                    if (type == 859) {
                        Logger.debug(tag, StringDecoder.decode("CRoDUwcWHgMfEgcWUxccBB0fHBIXUwAGEBAWAAA"));
                        Message msg = Message.obtain();
                        // This callback sends 103 here, whereas DownloadCallback sends 105 for the
                        // same load type, so handleMessage sees a different code for the same
                        // template.
                        msg.what = 103;
                        Bundle bundle = new Bundle();
                        bundle.putString(unitField, unitId);
                        bundle.putString(Constants.KEY_PLACEMENT_ID, placementId);
                        bundle.putString(requestField, requestId);
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                        ResultListener resultListener = listener;
                        if (resultListener != null) {
                            resultListener.onSuccess(placementId, unitId, requestId);
                        }
                    }
                } else {
                    Logger.debug(tag, StringDecoder.decode("CRoDUxYdFxASARdTFxwEHR8cEhdTAAYQEBYAAA"));
                    Message msg = Message.obtain();
                    msg.what = 101;
                    Bundle bundle = new Bundle();
                    bundle.putString(unitField, unitId);
                    bundle.putString(Constants.KEY_PLACEMENT_ID, placementId);
                    bundle.putString(requestField, requestId);
                    bundle.putString(urlField, url);
                    msg.setData(bundle);
                    handler.sendMessage(msg);
                    if (complete) {
                    }
                }
                return;
            }
            Logger.debug(tag, StringDecoder.decode("CRoDUwMSBgAWUxccBB0fHBIXUwAGEBAWAAA"));
            Message msg = Message.obtain();
            msg.what = 101;
            Bundle bundle = new Bundle();
            bundle.putString(unitField, unitId);
            bundle.putString(Constants.KEY_PLACEMENT_ID, placementId);
            bundle.putString(requestField, requestId);
            bundle.putString(urlField, url);
            msg.setData(bundle);
            handler.sendMessage(msg);
        }

        /**
         * The message comes first and the URL second here, matching
         * VideoCacheManager.ResultCallback as loadCampaignVideo uses it.
         */
        @Override
        public final void onFailure(String message, String url) {
            ResourceStateStore.getInstance().setResourceState(url, false);
            System.currentTimeMillis();
            int type = loadType;
            String messageField = StringDecoder.decode("HhYAABIUFg");
            String urlField = StringDecoder.decode("BgEf");
            String requestField = StringDecoder.decode("ARYCBhYABywaFw");
            String unitField = StringDecoder.decode("Bh0aBywaFw");
            String tag = StringDecoder.decode("IRYEEgEXMBIeAxIaFB0AIRYAHAYBEBY-Eh0SFBYB");
            if (type != 313) {
                if (type != 497) {
                    if (type == 859) {
                        Logger.debug(tag, StringDecoder.decode("CRoDUwcWHgMfEgcWUxccBB0fHBIXUxUSGh8WFw"));
                        Message msg = Message.obtain();
                        msg.what = 203;
                        Bundle bundle = new Bundle();
                        bundle.putString(unitField, unitId);
                        bundle.putString(Constants.KEY_PLACEMENT_ID, placementId);
                        bundle.putString(requestField, requestId);
                        bundle.putString(urlField, url);
                        bundle.putString(messageField, message);
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                        ResultListener resultListener = listener;
                        if (resultListener != null) {
                            resultListener.onFailure(unitId, requestId);
                        }
                    }
                } else {
                    String messageText = String.valueOf(message);
                    Logger.debug(tag, StringDecoder.decode("CRoDUxYdFxASARdTFxwEHR8cEhdTFRIaHxYXSVNT")
                            .concat(messageText));
                    Message msg = Message.obtain();
                    msg.what = 201;
                    Bundle bundle = new Bundle();
                    bundle.putString(unitField, unitId);
                    bundle.putString(Constants.KEY_PLACEMENT_ID, placementId);
                    bundle.putString(requestField, requestId);
                    bundle.putString(urlField, url);
                    bundle.putString(messageField, message);
                    msg.setData(bundle);
                    handler.sendMessage(msg);
                    if (complete) {
                    }
                }
                return;
            }
            Logger.debug(tag, StringDecoder.decode("CRoDUwMSBgAWUxccBB0fHBIXUxUSGh8WFw"));
            Message msg = Message.obtain();
            msg.what = 201;
            Bundle bundle = new Bundle();
            bundle.putString(unitField, unitId);
            bundle.putString(Constants.KEY_PLACEMENT_ID, placementId);
            bundle.putString(requestField, requestId);
            bundle.putString(urlField, url);
            bundle.putString(messageField, message);
            msg.setData(bundle);
            handler.sendMessage(msg);
        }
    }

    /**
     * DownloadManager task callback for the batch's campaign data. Success marks the campaign
     * state for the URL and sends 100; failure clears it and sends 200 with the URL and the
     * message. handleMessage maps 200 to ignored failure type 0.
     */
    public static final class CampaignLoadCallback implements UnitCacheListener {
        public Handler handler;
        public final String placementId;
        public final String unitId;
        public final String requestId;

        public CampaignLoadCallback(Handler handler, String placementId, String unitId, String requestId) {
            this.handler = handler;
            this.placementId = placementId;
            this.unitId = unitId;
            this.requestId = requestId;
        }

        @Override
        public final void onSuccess(String url) {
            String logMessage = new StringBuilder(StringDecoder.decode("JRoXFhxTl8v4m87OlfvjlvnsSVM"))
                    .append(requestId).toString();
            Logger.error(StringDecoder.decode("IRYEEgEXMBIeAxIaFB0AIRYAHAYBEBY-Eh0SFBYB"), logMessage);
            ResourceStateStore.getInstance().setCampaignState(url, true);
            Message msg = Message.obtain();
            msg.what = 100;
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode("Bh0aBywaFw"), unitId);
            bundle.putString(Constants.KEY_PLACEMENT_ID, placementId);
            bundle.putString(StringDecoder.decode("ARYCBhYABywaFw"), requestId);
            bundle.putString(StringDecoder.decode("BgEf"), url);
            msg.setData(bundle);
            handler.sendMessage(msg);
        }

        @Override
        public final void onFailed(String message, String url) {
            String logMessage = new StringBuilder(StringDecoder.decode("JRoXFhxTl8v4m87OltfCm8fWnM_pUw"))
                    .append(message).append(StringDecoder.decode("Uw")).append(requestId)
                    .toString();
            Logger.error(StringDecoder.decode("IRYEEgEXMBIeAxIaFB0AIRYAHAYBEBY-Eh0SFBYB"), logMessage);
            // This touches campaign state, not the resource state the other callbacks update.
            ResourceStateStore.getInstance().setCampaignState(url, false);
            Message msg = Message.obtain();
            msg.what = 200;
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode("Bh0aBywaFw"), unitId);
            bundle.putString(Constants.KEY_PLACEMENT_ID, placementId);
            bundle.putString(StringDecoder.decode("ARYCBhYABywaFw"), requestId);
            bundle.putString(StringDecoder.decode("BgEf"), url);
            bundle.putString(StringDecoder.decode("HhYAABIUFg"), message);
            msg.setData(bundle);
            handler.sendMessage(msg);
        }
    }

    /**
     * Image callback. loadType 0 (icon and main image) maps to 102 or 202, and loadType 1
     * (template image groups) maps to 104 or 204. Only success records the URL in
     * ResourceStateStore. handleMessage treats both image failure codes as progress rather than as
     * failures.
     */
    public static final class ImageCallbackHolder implements ImageLoadListener {
        public static final int TYPE_IMAGE = 0;
        public static final int TYPE_TEMPLATE_IMAGE = 1;
        public Handler handler;
        public int loadType;
        public String placementId;
        public String unitId;
        public String requestId;
        public CampaignInfo campaign;

        public ImageCallbackHolder(Handler handler, int loadType, String placementId, String unitId, String requestId,
                CampaignInfo campaign) {
            this.handler = handler;
            this.loadType = loadType;
            this.placementId = placementId;
            this.unitId = unitId;
            this.requestId = requestId;
            this.campaign = campaign;
        }

        @Override
        public final void onSuccess(Bitmap bitmap, String url) {
            ResourceStateStore.getInstance();
            ResourceStateStore.setImageLoaded(url);
            Message msg = Message.obtain();
            msg.what = loadType == 0 ? 102 : 104;
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode("Bh0aBywaFw"), unitId);
            bundle.putString(Constants.KEY_PLACEMENT_ID, placementId);
            bundle.putString(StringDecoder.decode("ARYCBhYABywaFw"), requestId);
            msg.setData(bundle);
            handler.sendMessage(msg);
        }

        @Override
        public final void onFailure(String message, String url) {
            // No ResourceStateStore update on failure, and the message carries neither the URL nor
            // the reason.
            Message msg = Message.obtain();
            msg.what = loadType == 0 ? 202 : 204;
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode("Bh0aBywaFw"), unitId);
            bundle.putString(Constants.KEY_PLACEMENT_ID, placementId);
            bundle.putString(StringDecoder.decode("ARYCBhYABywaFw"), requestId);
            msg.setData(bundle);
            handler.sendMessage(msg);
        }
    }

    /**
     * Result of a single resource load, used for load type 859 and by loadCampaignVideo. onFailure
     * takes unitId first and has no placementId.
     */
    public interface ResultListener {
        void onFailure(String unitId, String requestId);

        void onSuccess(String placementId, String unitId, String requestId);
    }

    /**
     * Batch verdict from CampaignHandler: onReady or onFailed, each given the registered campaign
     * list. After either call, the batch's records are removed.
     */
    public interface BatchListener {
        void onReady(String placementId, String unitId, String requestId, CopyOnWriteArrayList<CampaignInfo> campaigns);

        void onFailed(String unitId, String requestId, CopyOnWriteArrayList<CampaignInfo> campaigns);
    }
}
