/*
 * Drives the loading of one native ad campaign. requestCampaign picks the first campaign of a set
 * and starts loads for its resource URL, inline HTML, video, image, end card and icon. Each
 * asset's callback object reports back to the main-thread Handler, either as a message or as a
 * posted task. Every report ends in notifyLoaded, which tells the listener of success once
 * NativeAdvancedHelper finds the view's resources ready, or in notifyError. The volatile
 * callbackSent flag, cleared at the start of each request, lets only the first outcome through and
 * cancels the timeout task. The resource and HTML paths end in showWebViewFor, whose
 * WebViewCallback sets the view's H5 readiness.
 */
package com.anythink.expressad.advanced.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.expressad.advanced.js.NativeAdvancedJSBridgeImpl;
import com.anythink.expressad.advanced.listener.NativeAdvancedListener;
import com.anythink.expressad.advanced.view.ATNativeAdvancedView;
import com.anythink.expressad.advanced.view.ATNativeAdvancedWebview;
import com.anythink.expressad.config.AdConfig2;
import com.anythink.expressad.cache.MraidJsController;
import com.anythink.expressad.foundation.common.image.ImageLoader;
import com.anythink.expressad.foundation.template.DirManager;
import com.anythink.expressad.foundation.template.TemplateKey;
import com.anythink.expressad.foundation.device.CommonUtils;
import com.anythink.expressad.foundation.device.HashUtils;
import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.foundation.device.UrlUtils;
import com.anythink.expressad.foundation.entity.CampaignInfo;
import com.anythink.expressad.foundation.entity.CampaignSet;
import com.anythink.expressad.videocommon.cache2.CacheEntry;
import com.anythink.expressad.videocommon.cache2.DownloadManager;
import com.anythink.expressad.videocommon.cache2.VideoCacheManager;
import com.anythink.expressad.videocommon.listener.UnitCacheListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import strings.codec.StringDecoder;

/**
 * Native广告加载管理类
 * <p>
 * 负责缓存广告素材（资源、HTML、视频、图片、终点帧、图标），
 * 素材就绪后通过WebView加载并回调Listener。
 */
public final class NativeAdvancedLoadManager {

    public static String TAG = "NativeAdvancedLoadManager";

    /**
     * 资源下载完成，加载到WebView
     */
    public static final int MSG_RESOURCE_READY = 1;

    /**
     * 加载出错
     */
    public static final int MSG_ERROR = 2;

    /**
     * 通知加载完成
     */
    public static final int MSG_CAMPAIGN_UPDATE = 3;

    /**
     * 终点帧加载完成
     */
    public static final int MSG_END_CARD_READY = 4;

    /**
     * 视频加载完成
     */
    public static final int MSG_VIDEO_READY = 5;

    /**
     * Counts requests that found a usable campaign. incrementLoadCount raises it and sets it back
     * to 0 once it passes adSetting's maximum, or whenever no config is set.
     */
    public int loadCount;

    /**
     * Native广告监听器
     * 用于向外部回调加载结果
     */
    public NativeAdvancedListener listener;

    /**
     * 广告配置信息
     */
    public AdConfig2 adSetting;

    /**
     * Native广告View
     */
    public ATNativeAdvancedView advancedView;

    /**
     * 当前加载的Campaign信息
     */
    public CampaignInfo campaign;

    /**
     * 上下文对象
     */
    public Context context;

    /**
     * Native广告类型
     */
    public int adType;

    /**
     * 视频是否支持跳过
     */
    public int allowSkip;

    /**
     * 视频跳过倒计时秒数
     */
    public int countdownSeconds;

    /**
     * 视频宽度
     */
    public int videoWidth;

    /**
     * 视频高度
     */
    public int videoHeight;

    public String userId;

    public String unitId;

    /**
     * Main-looper Handler created in the constructor. The callback classes reach it through
     * getMainHandler to send messages or post tasks, and the timeout task runs on it.
     */
    public Handler mainHandler;

    public String currentUrl;

    public long timestamp;

    public boolean loaded;

    /**
     * 是否已经发送了回调
     * 防止重复回调
     */
    public volatile boolean callbackSent;

    /**
     * Latest callback objects handed to the cache and download managers. Each new load replaces
     * them, and reset drops the video and resource ones but keeps endCardCallback.
     */
    public UnitCacheListener videoCallback;

    public VideoCacheManager.CacheListener resourceCallback;

    public VideoCacheManager.CacheListener endCardCallback;

    /**
     * 请求ID
     */
    public String requestId;

    public String defaultValue = "";

    /**
     * 加载超时任务
     * 触发时发送失败回调
     */
    public Runnable timeoutTask;

    /**
     * Builds the message handler and the timeout task before storing the ids. The context comes
     * from InitManager, not from the caller.
     */
    public NativeAdvancedLoadManager(String userId, String unitId) {
        this.mainHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public final void handleMessage(Message msg) {
                super.handleMessage(msg);

                // Messages 1, 3, 4 and 5 need a CampaignInfo in obj, and message 2 needs a String.
                // A message with the wrong obj type or an unknown what is dropped and produces no
                // callback.
                switch (msg.what) {
                    case MSG_RESOURCE_READY:
                        // arg1 holds the state set by ResourceCallback, which is 2. It is passed
                        // through showWebViewFor into the WebViewCallback and later reaches the
                        // listener.
                        int stateMsg1 = msg.arg1;
                        Object objectMsg1 = msg.obj;

                        if (objectMsg1 != null && objectMsg1 instanceof CampaignInfo) {
                            CampaignInfo campaignInfo = (CampaignInfo) msg.obj;
                            // The resource URL is mapped to the local path held by
                            // VideoCacheManager, and that path is what the WebView loads.
                            String html = VideoCacheManager.getInstance().getResourcePath(campaignInfo.getResourceUrl());
                            showWebViewFor(NativeAdvancedLoadManager.this, html, campaignInfo, stateMsg1);
                        }
                        break;

                    case MSG_ERROR:
                        Object objectMsg2 = msg.obj;
                        if (objectMsg2 != null && objectMsg2 instanceof String) {
                            // The error text from the failed callback is reported with the
                            // manager's adType, not with a state from the message.
                            NativeAdvancedLoadManager.sendErrorFor(NativeAdvancedLoadManager.this, objectMsg2.toString(), adType);
                        }
                        break;
                    case MSG_CAMPAIGN_UPDATE:
                        Object objectMsg3 = msg.obj;
                        if (objectMsg3 != null && objectMsg3 instanceof CampaignInfo) {
                            CampaignInfo campaignInfo = (CampaignInfo) msg.obj;
                            // Retries success reporting for this campaign, using adType as the
                            // value given to the listener.
                            notifyCampaignLoaded(NativeAdvancedLoadManager.this, campaignInfo, adType);
                        }
                        break;
                    case MSG_END_CARD_READY:
                        // 终点帧下载成功
                        Object objectMsgE = msg.obj;
                        if (objectMsgE != null && objectMsgE instanceof CampaignInfo) {
                            // The view flag is set before notifyLoaded runs, so the helper's
                            // readiness check sees the updated view. If the view is null, only the
                            // check runs.
                            if (NativeAdvancedLoadManager.getAdvancedView(NativeAdvancedLoadManager.this) != null) {
                                NativeAdvancedLoadManager.getAdvancedView(NativeAdvancedLoadManager.this).setEndCardReady(true);
                            }
                            CampaignInfo campaignInfo = (CampaignInfo) msg.obj;
                            notifyCampaignLoaded(NativeAdvancedLoadManager.this, campaignInfo, adType);
                        }
                        break;
                    case MSG_VIDEO_READY:
                        // 视频加载完成
                        Object objectMsgv = msg.obj;
                        if (objectMsgv != null && objectMsgv instanceof CampaignInfo) {
                            // Same order for video: the view is marked video-ready first, then
                            // success is tried with adType.
                            if (NativeAdvancedLoadManager.getAdvancedView(NativeAdvancedLoadManager.this) != null) {
                                NativeAdvancedLoadManager.getAdvancedView(NativeAdvancedLoadManager.this).setVideoReady(true);
                            }
                            CampaignInfo campaignInfo = (CampaignInfo) msg.obj;
                            notifyCampaignLoaded(NativeAdvancedLoadManager.this, campaignInfo, adType);
                        }
                        break;

                }
            }
        };
        // 超时任务
        this.timeoutTask = new Runnable() {
            @Override
            public final void run() {
                // Reports a timeout error with the current adType. startTimeout posts this task
                // and cancelTimeout removes it. If a callback was already sent, notifyError
                // ignores it.
                sendErrorFor(NativeAdvancedLoadManager.this, StringDecoder.decode("HxwSF1MHGh4WHAYH"), NativeAdvancedLoadManager.getAdType(NativeAdvancedLoadManager.this));
            }
        };
        this.context = InitManager.getInstance().getContext();
        this.userId = userId;
        this.unitId = unitId;
    }

    /**
     * Counts a new load and wraps the count. Example: with a maximum of 3, the fourth call makes
     * the count 4, which is over the maximum, so it becomes 0 and the log shows 0. With no config,
     * every call sets it back to 0. Exceptions are printed and swallowed.
     */
    private void incrementLoadCount() {
        try {
            int count = ++loadCount;
            if (adSetting == null || count > adSetting.getMaxLoadTimes()) {
                Logger.info(TAG, StringDecoder.decode("HB0fHBIXU5r0_pTO3RwVFQAWB5fLyUM"));
                loadCount = 0;
            }
            Logger.info(TAG, StringDecoder.decode("HB0fHBIXU5Td5Jb0yVOXy_iV39KU6fccFRUAFgeV69xJ") + loadCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setAdConfig(AdConfig2 adConfig) {
        this.adSetting = adConfig;
    }

    private void resetLoadCount() {
        this.loadCount = 0;
    }

    public final void setAdvancedView(ATNativeAdvancedView advancedView) {
        this.advancedView = advancedView;
    }

    private void setCountdownSeconds(int countdownSeconds) {
        this.countdownSeconds = countdownSeconds;
    }

    public final void setAllowSkip(int allowSkip) {
        this.allowSkip = allowSkip;

    }

    public final String getDefaultValue() {
        return this.defaultValue;
    }

    public final CampaignInfo getCampaign() {
        return campaign;
    }

    public final void setListener(NativeAdvancedListener advancedListener) {
        this.listener = advancedListener;

    }

    private int getCountdownSeconds() {
        return this.countdownSeconds;
    }

    public final void setVideoSize(int width, int height) {
        this.videoWidth = width;
        this.videoHeight = height;

    }

    /**
     * 释放资源
     */
    public final void reset() {
        // The listener is cleared before notifyError runs. The error therefore sets callbackSent
        // and cancels the timeout without reaching any listener, and every later callback for the
        // current request is dropped.
        if (listener != null) {
            listener = null;
        }
        notifyError(StringDecoder.decode("PxwSFz4SHRIUFgFTARYfFhIAFg"), adType);

        if (videoCallback != null) {
            videoCallback = null;
        }
        if (resourceCallback != null) {
            resourceCallback = null;
        }
    }

    /**
     * 开始计时
     */
    private void startTimeout(long timeoutMs) {
        // Schedules timeoutTask on the main handler after timeoutMs milliseconds. Both
        // notifyLoaded and notifyError remove it through cancelTimeout.
        this.mainHandler.postDelayed(timeoutTask, timeoutMs);
    }

    /**
     * 停止计时
     */
    private void cancelTimeout() {
        this.mainHandler.removeCallbacks(timeoutTask);
    }



    /**
     * Same resource step as in requestCampaign. The callback is kept in resourceCallback and turns
     * the cache result into message 1 or message 2.
     */
    private void registerResourceCallback(CampaignInfo campaignInfo) {
        // 1. 资源素材
        this.resourceCallback = new ResourceCallback(this, campaignInfo);
        VideoCacheManager.getInstance().load(campaignInfo.getResourceUrl(), this.resourceCallback);
    }

    /**
     * Image step. Its callback posts tasks instead of messages, and a success leads back to
     * notifyLoaded.
     */
    private void loadImage(CampaignInfo campaignInfo) {
        // 2. 系列广告图片

        ImageLoader.getInstance(InitManager.getInstance().getContext()).load(campaignInfo.getImageUrl(), new ImageCallback(this, campaignInfo));

    }

    /**
     * Registers the callback with a download task for this unit. It then asks whether the video is
     * already cached under the campaign's cache key. If not, the download starts and VideoCallback
     * reports later. If so, the view is marked video-ready and success is tried at once with state
     * 2.
     */
    private void loadVideo(CampaignInfo campaignInfo) {

        // 3. 视频素材
        this.videoCallback = new VideoCallback(this, campaignInfo);
        ArrayList<CampaignInfo> campaigns = new ArrayList<>();
        campaigns.add(campaignInfo);
        DownloadManager.getInstance().getOrCreateTask(this.unitId, campaigns, 298, this.videoCallback);
        if (!DownloadManager.getInstance().hasUnit(298, this.unitId, campaignInfo.getVideoCacheKey())) {
            Logger.verbose(TAG, StringDecoder.decode("Ux8cEhdTJRoXFhw"));
            DownloadManager.getInstance().startDownload(this.unitId);
            return;
        }
        Logger.verbose(TAG, StringDecoder.decode("Ux8cEhdTJRoXFhxTGgAhFhIXClMHAQYW"));
        this.advancedView.setVideoReady(true);
        notifyLoaded(campaignInfo, 2);
    }

    /**
     * End-card step. EndCardCallback sends message 4 on success or message 2 on failure.
     */
    private void registerEndCardCallback(CampaignInfo campaignInfo) {
        // 4. 终点帧
        this.endCardCallback = new EndCardCallback(this, campaignInfo);
        VideoCacheManager.getInstance().load(campaignInfo.getEndCardUrl(), this.endCardCallback);
    }

    /**
     * Icon step. IconCallback posts IconReadyTask or IconErrorTask to the main handler.
     */
    private void loadIcon(CampaignInfo campaignInfo) {
        // 5. 系列广告icon
        ImageLoader.getInstance(InitManager.getInstance().getContext()).load(campaignInfo.getIconUrl(), new IconCallback(this, campaignInfo));

    }

    /**
     * Turns the campaign's inline HTML into a readable local file and shows it. If getHtml() does
     * not name an existing file, a new file is written in the template directory. Its name is the
     * hash of the cleaned HTML, or the current time when the hash is empty, plus a fixed suffix. A
     * readable file is then stored as the html path and passed to FileReadyTask. Otherwise an
     * error with type 2 is reported.
     */
    private void cacheResource(CampaignInfo campaignInfo) {
        File file = null;
        FileOutputStream fileOutputStream = null;
        try {
            // 1. 检查是否存在相对应的文件
            String localPath = campaignInfo.getHtml();
            // The HTML text is first tried as a path, so a campaign whose html already names an
            // existing file skips writing.
            file = new File(localPath);
            if (!file.exists()) {
                // 2. 文件不存在，需要写入缓存文件
                String zipDir = DirManager.getDirPath(TemplateKey.MODE_NONE);

                // 以内容的哈希值作为文件名
                String hash = HashUtils.hash(UrlUtils.clean(campaignInfo.getHtml()));
                // 哈希值为空时使用当前时间戳兜底
                String fileName = (TextUtils.isEmpty(hash)
                        ? String.valueOf(System.currentTimeMillis())
                        : hash).concat(StringDecoder.decode("XRsHHh8"));

                // 目标缓存文件
                file = new File(zipDir, fileName);

                // A file with the same hash name is reused, so identical HTML maps to one file and
                // is not written again.
                if (!file.exists()) {
                    // 打开文件输出流，写入内容
                    fileOutputStream = new FileOutputStream(file);
                    // Content is a decoded marker string, the MRAID JS from MraidJsController, a
                    // second decoded marker string, then the HTML. getBytes uses the platform's
                    // default charset.
                    String htmlContent = StringDecoder.decode("TwAQARoDB00") + MraidJsController.getInstance().getJs()
                            + StringDecoder.decode("T1wAEAEaAwdN") + campaignInfo.getHtml();
                    fileOutputStream.write(htmlContent.getBytes());
                    fileOutputStream.flush();
                }
            }
        } catch (Exception e) {
            // 出现异常时清空HTML内容
            e.printStackTrace();
            // The HTML is cleared and a partly written file is deleted, so the check below
            // decides whether loading goes on.
            campaignInfo.setHtml("");
            // fileOutputStream is non-null only when the file was opened in this call, so a file
            // that already existed is never deleted here.
            if (fileOutputStream != null && file != null) {
                file.delete();
            }
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception e) {
                    // A failed close reports the error and returns, so the file check below does
                    // not run.
                    notifyError(e.getMessage(), 2);
                    return;
                }
            }
        }

        // 验证文件有效性并更新campaignInfo
        try {
            // If the failure came before any File was made, file is null. That throws here and is
            // reported through the catch below.
            if (file.exists() && file.isFile() && file.canRead()) {
                // 将本地文件绝对路径保存到 campaignInfo，供 WebView 加载
                campaignInfo.setHtmlPath(file.getAbsolutePath());
                Logger.verbose(TAG, StringDecoder.decode("ls_zltT4lcvBlezgUzsnPj-cz-lT"));
                // 在主线程加载文件
                if (mainHandler != null) {
                    // Posted rather than called, so the WebView setup in showWebViewFor runs on
                    // the main thread after cacheResource returns.
                    this.mainHandler.post(new FileReadyTask(this, file, campaignInfo));
                }
            } else {
                // 文件无效，报错返回
                Logger.verbose(TAG, StringDecoder.decode("lcvBlezgUzsnPj9TltfCm8fWnM_pUxsHHh9TFRofFlMEARoHFlMVEhofFhc"));
                notifyError(StringDecoder.decode("GwceH1MVGh8WUwQBGgcWUxUSGh8WFw"), 2);
            }
        } catch (Exception e) {
            notifyError(e.getMessage(), 2);
        }
    }

    private void reportError(String errorMessage, int type) {
        notifyError(errorMessage, type);

    }

    /**
     * 通知Listener成功了
     */
    private void notifyLoaded(CampaignInfo camp, int popupVisible) {
        // Success needs both the helper's readiness check and no earlier callback. A failed check
        // just returns, and later asset callbacks call this again. popupVisible reaches the
        // listener unchanged.
        if (NativeAdvancedHelper.isResourceReady(this.advancedView, camp) && !callbackSent) {
            cancelTimeout();
            callbackSent = true;
            if (listener != null) {
                listener.onLoadSuccess(camp, popupVisible);
            }
        }
    }

    /**
     * 通知Listener出错了
     */
    private void notifyError(String errorMessage, int type) {
        // The first outcome wins. It cancels the timeout and sets callbackSent, so later successes
        // and errors for this request are ignored until requestCampaign clears the flag.
        if (!callbackSent) {
            cancelTimeout();
            Logger.debug(TAG, StringDecoder.decode("ARYSH1MVEhofFhdJUw").concat(String.valueOf(errorMessage)));
            callbackSent = true;
            if (listener != null) {
                listener.onLoadFailed(errorMessage, type);
            }
        }
    }

    /**
     * Tries success only once the WebView has set the view's H5-ready flag.
     */
    private void notifyWhenH5Ready(CampaignInfo campaignInfo, int state) {
        if (this.advancedView.isH5Ready()) {
            notifyLoaded(campaignInfo, state);
        }
    }

    private void notifyErrorAlias(String errorMessage, int type) {
        notifyError(errorMessage, type);
    }

    /**
     * Instance form of showWebViewFor. A new JS bridge gets the campaign, skip setting and
     * countdown before the WebViewCallback is set, and the URL load is posted to the main handler.
     * Nothing is reported when the view or its WebView is missing.
     */
    private void showWebView(String url, CampaignInfo campaignInfo, int popupVisible) {
        if (advancedView != null && advancedView.getAdvancedNativeWebview() != null) {
            NativeAdvancedJSBridgeImpl jSBridge = new NativeAdvancedJSBridgeImpl(advancedView.getContext(), userId, unitId);
            ArrayList<CampaignInfo> campaignInfos = new ArrayList<CampaignInfo>();
            campaignInfos.add(campaignInfo);
            jSBridge.setCampaignList(campaignInfos);
            jSBridge.setAllowSkip(allowSkip);
            jSBridge.setCountdownS(countdownSeconds);
            advancedView.setAdvancedNativeJSBridgeImpl(jSBridge);
            System.currentTimeMillis();
            ATNativeAdvancedWebview webview = advancedView.getAdvancedNativeWebview();
            if (webview != null) {
                // A destroyed WebView ends the load with an error instead of loading.
                if (webview != null && webview.isDestroyed()) {
                    notifyError(StringDecoder.decode("BBYRBRoWBFMaAFMXFgAHARwKFhc"), popupVisible);
                    return;
                }
                webview.setWebViewListener(new WebViewCallback(this, campaignInfo, popupVisible));
                if (!webview.isDestroyed()) {
                    Logger.debug(TAG, StringDecoder.decode("Tk5OTk5OTpbP85bU-JXLwZXs4ElT").concat(String.valueOf(url)));
                    if (mainHandler != null) {
                        this.mainHandler.post(new LoadUrlTask(this, webview, url));
                    }
                } else {
                    notifyError(StringDecoder.decode("BBYRBRoWBFMbEgBTFxYABxwBCg"), popupVisible);
                }
            } else {
                notifyError(StringDecoder.decode("BBYRBRoWBFMaAFMdBh8f"), popupVisible);
            }
        }
    }

    /**
     * Applies the same selection as the start of requestCampaign. Only the first campaign is
     * examined, and it is kept when its offer type is not 99 and it has a resource URL or HTML.
     * Returns null when the set or its campaign list is null, and an empty list when the campaign
     * is filtered out.
     */
    private List<CampaignInfo> filterCampaigns(CampaignSet campaignSet) {
        List<CampaignInfo> filtered;
        if (campaignSet != null && campaignSet.campaigns != null) {
            filtered = new ArrayList<>();
            CampaignInfo totalCampaigns = campaignSet.campaigns.get(0);
            totalCampaigns.setUnitId(this.unitId);
            requestId = campaignSet.getRequestId();
            if (totalCampaigns.getOfferType() != 99 && (!TextUtils.isEmpty(totalCampaigns.getResourceUrl()) || !TextUtils.isEmpty(totalCampaigns.getHtml()))) {
                if (CommonUtils.isAppDownload(totalCampaigns)) {
                    // Install state is 1 when the package is installed and 2 when it is not.
                    totalCampaigns.setInstallState(CommonUtils.isPackageInstalled(this.context, totalCampaigns.getPackageName()) ? 1 : 2);
                }
                // With filter mode 1, installation is ignored. With any other mode, an installed
                // app is kept only if it is an app-download campaign.
                if (totalCampaigns.getFilterMode() != 1 && CommonUtils.isPackageInstalled(this.context, totalCampaigns.getPackageName())) {
                    Logger.debug(TAG, StringDecoder.decode("HB0fHBIXnM_pUw") + totalCampaigns.getAppName()
                            + StringDecoder.decode("UxsSAFMRFhYdUxodAAcSHx8WF10"));
                    if (CommonUtils.isAppDownload(totalCampaigns)) {
                        filtered.add(totalCampaigns);
                    }
                } else {
                    filtered.add(totalCampaigns);
                }
            }
        } else {
            filtered = null;
        }
        return filtered;
    }

    /**
     * Starts one load. It clears callbackSent and keeps at most the first campaign of the set. If
     * the helper already finds the view ready, success is reported at once. Otherwise the view's
     * resource state is cleared and every asset whose URL or HTML is set starts loading. An empty,
     * null or filtered-out set reports an error instead.
     */
    public final void requestCampaign(CampaignSet campaignSet) {
        callbackSent = false;
        List<CampaignInfo> requestCampaign = null;
        if (campaignSet != null && campaignSet.campaigns != null && !campaignSet.campaigns.isEmpty()) {
            requestCampaign = new ArrayList<>();
            CampaignInfo totalCampaigns = campaignSet.campaigns.get(0);
            totalCampaigns.setUnitId(this.unitId);
            requestId = campaignSet.getRequestId();
            // Example: offer type 5 with an empty resource URL but non-empty HTML passes, while
            // offer type 99 is never kept.
            if (totalCampaigns.getOfferType() != 99 && (!TextUtils.isEmpty(totalCampaigns.getResourceUrl()) || !TextUtils.isEmpty(totalCampaigns.getHtml()))) {
                // 走到这里说明 getResourceUrl() 或者 getHtml() 有其中一个是不为空的
                if (CommonUtils.isAppDownload(totalCampaigns)) {
                    totalCampaigns.setInstallState(CommonUtils.isPackageInstalled(this.context, totalCampaigns.getPackageName()) ? 1 : 2);
                }
                if (totalCampaigns.getFilterMode() != 1 && CommonUtils.isPackageInstalled(this.context, totalCampaigns.getPackageName())) {
                    Logger.debug(TAG, StringDecoder.decode("HB0fHBIXnM_pUw") + totalCampaigns.getAppName()
                            + StringDecoder.decode("UxsSAFMRFhYdUxodAAcSHx8WF10"));
                    if (CommonUtils.isAppDownload(totalCampaigns)) {
                        requestCampaign.add(totalCampaigns);
                    }
                } else {
                    requestCampaign.add(totalCampaigns);
                }
            }
        }
        if (requestCampaign != null && requestCampaign.size() > 0) {
            // Only loads that found a usable campaign are counted.
            incrementLoadCount();
            Logger.info(TAG, StringDecoder.decode("HB0fHBIXUx8cEheV--OW-exTABoJFkk") + requestCampaign.size());
            CampaignInfo requestCampaign1 = requestCampaign.get(0);
            // Without a resource URL, the campaign counts as having a resource only when its HTML
            // contains a fixed marker. Example: an empty URL with HTML lacking the marker gives
            // hasResource false and useDefault true. A non-empty URL always gives hasResource
            // true.
            if (TextUtils.isEmpty(requestCampaign1.getResourceUrl()) && (TextUtils.isEmpty(requestCampaign1.getHtml())
                    || !requestCampaign1.getHtml().contains(StringDecoder.decode("Tz4xJyM_PjIhOE0")))) {
                requestCampaign1.setHasResource(false);
                requestCampaign1.setUseDefault(true);
            } else {
                requestCampaign1.setHasResource(true);
                requestCampaign1.setUseDefault(false);
            }
            this.campaign = requestCampaign1;
            // If the view already holds ready resources for this campaign, success is reported and
            // no download starts.
            if (NativeAdvancedHelper.isResourceReady(this.advancedView, requestCampaign1)) {
                notifyLoaded(requestCampaign1, 2);
                return;
            }
            if (advancedView != null) {
                // Cleared before any load starts, so flags set by the callbacks below come after
                // the reset.
                advancedView.clearResState();
            }
            if (!TextUtils.isEmpty(requestCampaign1.getResourceUrl())) {
                Logger.verbose(TAG, StringDecoder.decode("ls_zltT4l8v4m87OCRoDnM_pUw") + requestCampaign1.getResourceUrl());
                this.resourceCallback = new ResourceCallback(this, requestCampaign1);
                // Several assets may load at the same time. Their callbacks arrive in any order,
                // and each one retries notifyLoaded, so success goes out on the first retry that
                // passes the readiness check.
                VideoCacheManager.getInstance().load(requestCampaign1.getResourceUrl(), this.resourceCallback);
            }
            if (!TextUtils.isEmpty(requestCampaign1.getHtml())) {
                Logger.verbose(TAG, StringDecoder.decode("ls_zltT4l8v4m87OOyc-P5zP6VM") + requestCampaign1.getHtml());
                // The HTML file is written on the calling thread, while its WebView load is posted
                // to the main handler.
                this.cacheResource(requestCampaign1);
            }
            if (!TextUtils.isEmpty(requestCampaign1.getVideoUrl())) {
                Logger.verbose(TAG, StringDecoder.decode("ls_zltT4l8v4m87OJRoXFhycz-lT") + requestCampaign1.getVideoUrl());
                this.videoCallback = new VideoCallback(this, requestCampaign1);
                ArrayList<CampaignInfo> campaigns = new ArrayList<>();
                campaigns.add(requestCampaign1);
                DownloadManager.getInstance().getOrCreateTask(this.unitId, campaigns, 298, this.videoCallback);
                // hasUnit tells whether the video is already cached under the campaign's cache
                // key. If it is, the view is marked video-ready at once. If not, the download
                // starts and VideoCallback sends message 5 or message 2 later.
                if (!DownloadManager.getInstance().hasUnit(298, this.unitId, requestCampaign1.getVideoCacheKey())) {
                    Logger.verbose(TAG, StringDecoder.decode("Ux8cEhdTJRoXFhw"));
                    DownloadManager.getInstance().startDownload(this.unitId);
                } else {
                    Logger.verbose(TAG, StringDecoder.decode("Ux8cEhdTJRoXFhxTGgAhFhIXClMHAQYW"));
                    if (this.advancedView != null) {
                        this.advancedView.setVideoReady(true);
                    }
                    notifyLoaded(requestCampaign1, 2);
                }
            }
            if (!TextUtils.isEmpty(requestCampaign1.getImageUrl())) {
                Logger.verbose(TAG, StringDecoder.decode("ls_zltT4l8v4m87OGh4SFBacz-lT") + requestCampaign1.getImageUrl());
                // Image and icon successes arrive as posted tasks rather than messages, and they
                // reach notifyLoaded with state 2.
                ImageLoader.getInstance(InitManager.getInstance().getContext()).load(requestCampaign1.getImageUrl(), new ImageCallback(this, requestCampaign1));
            }
            if (!TextUtils.isEmpty(requestCampaign1.getEndCardUrl())) {
                Logger.verbose(TAG, StringDecoder.decode("ls_zltT4l8v4m87ONh0XMBIBF5zP6VM") + requestCampaign1.getEndCardUrl());
                this.endCardCallback = new EndCardCallback(this, requestCampaign1);
                VideoCacheManager.getInstance().load(requestCampaign1.getEndCardUrl(), this.endCardCallback);
            }
            if (!TextUtils.isEmpty(requestCampaign1.getIconUrl())) {
                Logger.verbose(TAG, StringDecoder.decode("ls_zltT4l8v4m87OFBoHJgEfnM_pUw") + requestCampaign1.getIconUrl());
                ImageLoader.getInstance(InitManager.getInstance().getContext()).load(requestCampaign1.getIconUrl(), new IconCallback(this, requestCampaign1));
            }
        } else {
            Logger.info(TAG, StringDecoder.decode("HB0fHBIXUx8cEheW18Kbx9ZTm8znlujtlOn3EBweAxIaFB2VwdKV7_qW_NyXyNaU59uU6fc"));
            // This error uses type 2 regardless of adType.
            notifyError(StringDecoder.decode("Gh0FEh8aF1NTEBIeAxIaFB0"), 2);
        }
    }

    /**
     * Runs the same per-asset steps as the end of requestCampaign for a campaign that is already
     * chosen. It neither clears callbackSent nor counts the load.
     */
    private void loadCampaign(CampaignInfo campaignInfo) {
        this.campaign = campaignInfo;
        if (NativeAdvancedHelper.isResourceReady(this.advancedView, campaignInfo)) {
            notifyLoaded(campaignInfo, 2);
            return;
        }
        if (advancedView != null) {
            advancedView.clearResState();
        }
        if (!TextUtils.isEmpty(campaignInfo.getResourceUrl())) {
            Logger.verbose(TAG, StringDecoder.decode("ls_zltT4l8v4m87OCRoDnM_pUw") + campaignInfo.getResourceUrl());
            this.resourceCallback = new ResourceCallback(this, campaignInfo);
            VideoCacheManager.getInstance().load(campaignInfo.getResourceUrl(), this.resourceCallback);
        }
        if (!TextUtils.isEmpty(campaignInfo.getHtml())) {
            Logger.verbose(TAG, StringDecoder.decode("ls_zltT4l8v4m87OOyc-P5zP6VM") + campaignInfo.getHtml());
            this.cacheResource(campaignInfo);
        }
        if (!TextUtils.isEmpty(campaignInfo.getVideoUrl())) {
            Logger.verbose(TAG, StringDecoder.decode("ls_zltT4l8v4m87OJRoXFhycz-lT") + campaignInfo.getVideoUrl());
            this.videoCallback = new VideoCallback(this, campaignInfo);
            ArrayList<CampaignInfo> campaigns = new ArrayList<>();
            campaigns.add(campaignInfo);
            DownloadManager.getInstance().getOrCreateTask(this.unitId, campaigns, 298, this.videoCallback);
            if (!DownloadManager.getInstance().hasUnit(298, this.unitId, campaignInfo.getVideoCacheKey())) {
                Logger.verbose(TAG, StringDecoder.decode("Ux8cEhdTJRoXFhw"));
                DownloadManager.getInstance().startDownload(this.unitId);
            } else {
                Logger.verbose(TAG, StringDecoder.decode("Ux8cEhdTJRoXFhxTGgAhFhIXClMHAQYW"));
                this.advancedView.setVideoReady(true);
                notifyLoaded(campaignInfo, 2);
            }
        }
        if (!TextUtils.isEmpty(campaignInfo.getImageUrl())) {
            Logger.verbose(TAG, StringDecoder.decode("ls_zltT4l8v4m87OGh4SFBacz-lT") + campaignInfo.getImageUrl());
            ImageLoader.getInstance(InitManager.getInstance().getContext()).load(campaignInfo.getImageUrl(), new ImageCallback(this, campaignInfo));
        }
        if (!TextUtils.isEmpty(campaignInfo.getEndCardUrl())) {
            Logger.verbose(TAG, StringDecoder.decode("ls_zltT4l8v4m87ONh0XMBIBF5zP6VM") + campaignInfo.getEndCardUrl());
            this.endCardCallback = new EndCardCallback(this, campaignInfo);
            VideoCacheManager.getInstance().load(campaignInfo.getEndCardUrl(), this.endCardCallback);
        }
        if (!TextUtils.isEmpty(campaignInfo.getIconUrl())) {
            Logger.verbose(TAG, StringDecoder.decode("ls_zltT4l8v4m87OFBoHJgEfnM_pUw") + campaignInfo.getIconUrl());
            ImageLoader.getInstance(InitManager.getInstance().getContext()).load(campaignInfo.getIconUrl(), new IconCallback(this, campaignInfo));
        }
    }

    /**
     * Like loadCampaign but without the readiness check, so every asset that is set is fetched
     * again after the view's resource state is cleared.
     */
    private void loadResources(CampaignInfo campaignInfo) {
        if (advancedView != null) {
            advancedView.clearResState();
        }
        if (!TextUtils.isEmpty(campaignInfo.getResourceUrl())) {
            Logger.verbose(TAG, StringDecoder.decode("ls_zltT4l8v4m87OCRoDnM_pUw") + campaignInfo.getResourceUrl());
            this.resourceCallback = new ResourceCallback(this, campaignInfo);
            VideoCacheManager.getInstance().load(campaignInfo.getResourceUrl(), this.resourceCallback);
        }
        if (!TextUtils.isEmpty(campaignInfo.getHtml())) {
            Logger.verbose(TAG, StringDecoder.decode("ls_zltT4l8v4m87OOyc-P5zP6VM") + campaignInfo.getHtml());
            this.cacheResource(campaignInfo);
        }
        if (!TextUtils.isEmpty(campaignInfo.getVideoUrl())) {
            Logger.verbose(TAG, StringDecoder.decode("ls_zltT4l8v4m87OJRoXFhycz-lT") + campaignInfo.getVideoUrl());
            this.videoCallback = new VideoCallback(this, campaignInfo);
            ArrayList<CampaignInfo> campaigns = new ArrayList<>();
            campaigns.add(campaignInfo);
            DownloadManager.getInstance().getOrCreateTask(this.unitId, campaigns, 298, this.videoCallback);
            if (!DownloadManager.getInstance().hasUnit(298, this.unitId, campaignInfo.getVideoCacheKey())) {
                Logger.verbose(TAG, StringDecoder.decode("Ux8cEhdTJRoXFhw"));
                DownloadManager.getInstance().startDownload(this.unitId);
            } else {
                Logger.verbose(TAG, StringDecoder.decode("Ux8cEhdTJRoXFhxTGgAhFhIXClMHAQYW"));
                this.advancedView.setVideoReady(true);
                notifyLoaded(campaignInfo, 2);
            }
        }
        if (!TextUtils.isEmpty(campaignInfo.getImageUrl())) {
            Logger.verbose(TAG, StringDecoder.decode("ls_zltT4l8v4m87OGh4SFBacz-lT") + campaignInfo.getImageUrl());
            ImageLoader.getInstance(InitManager.getInstance().getContext()).load(campaignInfo.getImageUrl(), new ImageCallback(this, campaignInfo));
        }
        if (!TextUtils.isEmpty(campaignInfo.getEndCardUrl())) {
            Logger.verbose(TAG, StringDecoder.decode("ls_zltT4l8v4m87ONh0XMBIBF5zP6VM") + campaignInfo.getEndCardUrl());
            this.endCardCallback = new EndCardCallback(this, campaignInfo);
            VideoCacheManager.getInstance().load(campaignInfo.getEndCardUrl(), this.endCardCallback);
        }
        if (!TextUtils.isEmpty(campaignInfo.getIconUrl())) {
            Logger.verbose(TAG, StringDecoder.decode("ls_zltT4l8v4m87OFBoHJgEfnM_pUw") + campaignInfo.getIconUrl());
            ImageLoader.getInstance(InitManager.getInstance().getContext()).load(campaignInfo.getIconUrl(), new IconCallback(this, campaignInfo));
        }
    }

    /**
     * 如果当前Campaign的视频已缓存完成，返回本地缓存路径；
     * 否则返回传入的地址，未设置Campaign时返回空串
     */
    public final String resolveUrl(String url) {
        if (campaign != null) {
            try {
                // The download task is looked up by the request id, video URL and campaign id
                // joined together. Only status 5 with an existing file swaps in the local path.
                // Any other case returns the given url, and exceptions are printed. Without a
                // campaign, the result is an empty string.
                String videoUrl = campaign.getRequestId() + campaign.getVideoUrl() + campaign.getCampaignId();
                CacheEntry cacheItem = DownloadManager.getInstance().getTaskUnit(this.unitId, videoUrl);
                if (cacheItem != null) {
                    int status = cacheItem.getStatus();
                    if (status == 5) {
                        String path = cacheItem.getPath();
                        File file = new File(path);
                        if (file.exists()) {
                            Logger.debug(TAG, StringDecoder.decode("le_flu_DlsTBl8v4m87Olt3_U5X4zJXv35bvw5Xh3pXnzZbvw5bu85zP6Q") + path
                                    + StringDecoder.decode("UwAHEgcWnM_p") + status);
                            url = path;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            url = "";
        }
        return url;
    }

    public static void initialize() {
    }

    public static void release() {
    }

    /**
     * Static entry used by the message handler and FileReadyTask. It returns silently when the
     * view or its WebView is missing, and reports an error with state i when the WebView is
     * destroyed. Otherwise a new JS bridge carries the campaign, skip setting and countdown, and a
     * WebViewCallback bound to i becomes the listener. The load is posted to the main handler so
     * it runs after the listener is set.
     */
    public static void showWebViewFor(NativeAdvancedLoadManager nativeAdvancedLoadManager, String htmlStr, CampaignInfo campaignInfo, int i) {
        ATNativeAdvancedView advancedView = nativeAdvancedLoadManager.advancedView;
        if (advancedView == null || advancedView.getAdvancedNativeWebview() == null) {
            return;
        }
        NativeAdvancedJSBridgeImpl jSBridge = new NativeAdvancedJSBridgeImpl(nativeAdvancedLoadManager.advancedView.getContext(), nativeAdvancedLoadManager.userId, nativeAdvancedLoadManager.unitId);
        ArrayList<CampaignInfo> list = new ArrayList<>();
        list.add(campaignInfo);
        jSBridge.setCampaignList(list);
        jSBridge.setAllowSkip(nativeAdvancedLoadManager.allowSkip);
        jSBridge.setCountdownS(nativeAdvancedLoadManager.countdownSeconds);
        nativeAdvancedLoadManager.advancedView.setAdvancedNativeJSBridgeImpl(jSBridge);
        System.currentTimeMillis();
        ATNativeAdvancedWebview nativeAdvancedWebview = nativeAdvancedLoadManager.advancedView.getAdvancedNativeWebview();
        if (nativeAdvancedWebview == null) {
            nativeAdvancedLoadManager.notifyError(StringDecoder.decode("BBYRBRoWBFMaAFMdBh8f"), i);
            return;
        }
        if (nativeAdvancedWebview != null && nativeAdvancedWebview.isDestroyed()) {
            nativeAdvancedLoadManager.notifyError(StringDecoder.decode("BBYRBRoWBFMaAFMXFgAHARwKFhc"), i);
            return;
        }
        // The listener is set before the load is posted, so page events for this URL reach a
        // callback that knows the campaign and state.
        WebViewCallback webViewCallback = new WebViewCallback(nativeAdvancedLoadManager, campaignInfo, i);
        nativeAdvancedWebview.setWebViewListener(webViewCallback);
        if (!nativeAdvancedWebview.isDestroyed()) {
            String strValueOf = String.valueOf(htmlStr);
            Logger.debug(TAG, StringDecoder.decode("Tk5OTk5OTpbP85bU-JXLwZXs4ElT").concat(strValueOf));
            if (nativeAdvancedLoadManager.mainHandler != null) {
                nativeAdvancedLoadManager.mainHandler.post(new LoadUrlTask(nativeAdvancedLoadManager, nativeAdvancedWebview, htmlStr));
                return;
            }
            return;
        }
        nativeAdvancedLoadManager.notifyError(StringDecoder.decode("BBYRBRoWBFMbEgBTFxYABxwBCg"), i);
    }

    /**
     * Called by WebViewCallback right after it sets the H5-ready flag, so notifyLoaded's checks
     * decide the outcome.
     */
    public static void showWhenH5ReadyFor(NativeAdvancedLoadManager nativeAdvancedLoadManager, CampaignInfo campaignInfo, int i) {
        if (nativeAdvancedLoadManager.advancedView.isH5Ready()) {
            nativeAdvancedLoadManager.notifyLoaded(campaignInfo, i);
        }
    }

    /**
     * Both forward to notifyError. WebViewCallback uses sendError, while the handler and the
     * timeout task use sendErrorFor.
     */
    public static void sendError(NativeAdvancedLoadManager nativeAdvancedLoadManager, String errorMessage, int type) {
        nativeAdvancedLoadManager.notifyError(errorMessage, type);
    }

    public static void sendErrorFor(NativeAdvancedLoadManager nativeAdvancedLoadManager, String errorMessage, int type) {
        nativeAdvancedLoadManager.notifyError(errorMessage, type);
    }

    public static String getCurrentUrl(NativeAdvancedLoadManager nativeAdvancedLoadManager) {
        return nativeAdvancedLoadManager.currentUrl;
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Static accessors through which the callback classes read the manager's handler, view and
     * adType.
     */
    public static Handler getMainHandler(NativeAdvancedLoadManager nativeAdvancedLoadManager) {
        return nativeAdvancedLoadManager.mainHandler;
    }

    public static ATNativeAdvancedView getAdvancedView(NativeAdvancedLoadManager nativeAdvancedLoadManager) {
        return nativeAdvancedLoadManager.advancedView;
    }

    public static int getAdType(NativeAdvancedLoadManager nativeAdvancedLoadManager) {
        return nativeAdvancedLoadManager.adType;
    }

    /**
     * Entry point for the ready tasks. Success still needs the readiness check and a callback not
     * yet sent.
     */
    public static void notifyCampaignLoaded(NativeAdvancedLoadManager nativeAdvancedLoadManager, CampaignInfo campaignInfo, int i) {
        nativeAdvancedLoadManager.notifyLoaded(campaignInfo, i);
    }
}
