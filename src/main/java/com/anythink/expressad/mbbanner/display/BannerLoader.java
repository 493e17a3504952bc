/*
 * Loads one banner for a unit. It filters the campaign set, then readies the creative by
 * downloading the first campaign's resource URL or by writing its inline content to a local file,
 * and it downloads every campaign image. Progress is kept in shared flags (resourceReady,
 * fileReady) and a list of pending image URLs, which the resource and image listeners update
 * through onDownloadResult. checkCompleted reports success once a resource is ready and no image
 * is pending. A 60-second timer, a reported failure or success marks the load finished and calls
 * the BannerLoadCallback, which load must set before any report arrives.
 */
package com.anythink.expressad.mbbanner.display;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.anythink.expressad.foundation.device.CommonUtils;
import com.anythink.expressad.foundation.device.ContentUtils;
import com.anythink.expressad.foundation.device.HashUtils;
import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.foundation.device.StringUtils;
import com.anythink.expressad.foundation.entity.CampaignInfo;
import com.anythink.expressad.foundation.entity.CampaignSet;
import com.anythink.expressad.foundation.storage.image.ImageLoader;
import com.anythink.expressad.foundation.template.DirManager;
import com.anythink.expressad.foundation.template.TemplateKey;
import com.anythink.expressad.mbbanner.callback.AdInfoCache;
import com.anythink.expressad.mbbanner.callback.BannerCallbackNotifier;
import com.anythink.expressad.mbbanner.load.listener.BannerListener;
import com.anythink.expressad.mbbanner.load.listener.BannerLoadCallback;
import com.anythink.expressad.mbbanner.load.listener.DownloadListener;
import com.anythink.expressad.mbbanner.load.listener.ResourceListener;
import com.anythink.expressad.mbbanner.load.model.BannerUnit;
import com.anythink.expressad.videocommon.cache2.VideoCacheManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import strings.codec.StringDecoder;

public class BannerLoader {

    public BannerUnit bannerUnit;
    public Context context;
    public BannerCallbackNotifier notifier;
    public BannerListener listener;
    /**
     * updateOffset counts from this value rather than from the offset stored in bannerUnit.
     */
    public int offset = 0;
    /**
     * Set on timeout, on failure and on success; later failure reports and completion checks
     * return without acting once it is true.
     */
    public volatile boolean finished = false;
    /**
     * One-shot timeout timer; it is cancelled on success, on failure and when load ends early, and
     * a cancelled Timer cannot schedule again.
     */
    public Timer timer = new Timer();
    /**
     * Image URLs whose download has not yet reported success. Changes happen under this object's
     * lock; a URL added twice needs two reports, since each removal drops one copy.
     */
    public volatile List<String> pendingDownloads = new ArrayList();
    /**
     * Either this or fileReady satisfies checkCompleted, so one ready creative source is enough.
     */
    public volatile boolean resourceReady = false;
    public volatile boolean fileReady = false;
    /**
     * Set only on the success path, unlike finished.
     */
    public volatile boolean completed = false;
    public BannerLoadCallback loadCallback;
    public static final String TAG = "b";

    public BannerLoader(Context context, BannerUnit bannerUnit, BannerListener bannerListener, BannerCallbackNotifier bannerCallbackNotifier) {
        // Only the application context is kept, so the loader does not hold on to a shorter-lived
        // caller context.
        this.context = context.getApplicationContext();
        this.bannerUnit = bannerUnit;
        this.listener = bannerListener;
        this.notifier = bannerCallbackNotifier;
    }

    /**
     * Runs on the timer's thread 60 s after scheduling unless the timer was cancelled first. It
     * ends the load through onLoadFinished, not through the notifyFinished call used on success.
     */
    private void onTimeout(String unitId) {
        Logger.debug(TAG, StringDecoder.decode("lu_blt7jlMnMlNv4ltf3lOP1l8vplvnSmvPIm83iU5bd_5X74w"));
        Logger.debug(TAG, StringDecoder.decode("FxwEHR8cEhchFgAcBgEQFl5eTVM1Ehof"));
        this.finished = true;
        this.notifier.onLoadFinished(this.listener, unitId);
        this.loadCallback.onFinished(unitId);
    }

    /**
     * 60000L is 60 000 ms, that is 60 seconds.
     */
    private void scheduleTimeout(final String unitId) {
        this.timer.schedule(new TimerTask() {
            @Override
            public final void run() {
                BannerLoader.this.onTimeout(unitId);
            }
        }, 60000L);
    }

    // Notifies success once a resource is ready and no image download is pending.
    private synchronized void checkCompleted(String unitId) {
        // Example: resourceReady is true with two image URLs pending, so nothing is reported;
        // after both images report type 1 the list is empty and this call reports success.
        if (!this.finished && !this.completed && (this.resourceReady || this.fileReady) && this.pendingDownloads.size() == 0) {
            Logger.debug(TAG, StringDecoder.decode("lu_blt7jlMnMlNv4ltf3lOP1l8vplvnSmvPIm83iU5bd_5X74w"));
            this.finished = true;
            this.completed = true;
            // Cancelling here keeps onTimeout from ending an already successful load a second
            // time.
            this.timer.cancel();
            this.notifier.notifyFinished(this.listener, unitId);
            this.loadCallback.onFinished(unitId);
        }
    }

    private int getValidOffset() {
        int result = 0;
        try {
            int currentOffset = this.bannerUnit.getOffset();
            if (currentOffset <= this.bannerUnit.getMaxOffset()) {
                result = currentOffset;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * An empty URL starts nothing; the ResourceListener reports back through onDownloadResult.
     */
    private void downloadResource(String unitId, String url) {
        if (!TextUtils.isEmpty(url)) {
            VideoCacheManager.getInstance().download(url, new ResourceListener(this, unitId));
        }
    }

    /**
     * Runs on its own thread so load does not wait; it resets AdInfoCache only when the raw,
     * unfiltered set has at least one campaign.
     */
    private void startCacheReset(final CampaignSet campaignSet) {
        new Thread(new Runnable() {
            @Override
            public final void run() {
                Logger.debug(BannerLoader.TAG, StringDecoder.decode("lu_blv7mlPjflt7jlMnMlNv4l8zult7rlebDlf7dlsngU5bP85bU-A"));
                if (campaignSet != null) {
                    ArrayList<CampaignInfo> campaigns = campaignSet.campaigns;
                    if (campaigns != null && campaigns.size() > 0) {
                        AdInfoCache.reset();
                    }
                }
                Logger.debug(BannerLoader.TAG, StringDecoder.decode("lu_blv7mlPjflt7jlMnMlNv4l8zult7rlebDlf7dlsngU5bd_5X74w"));
            }
        }).start();
    }

    // Called when a resource of the given type has been handled; a failure ends the load.
    public final void onDownloadResult(String unitId, int type, String url, boolean success) {
        if (!success) {
            // A load that has already ended, by timeout, failure or success, is not ended again.
            if (this.finished) {
                return;
            }
            // Type -1 only adds a warning log; the failure is handled like any other type.
            if (type == -1) {
                Logger.warn(TAG, new StringBuilder(StringDecoder.decode("UwYdGgc6F1NO")).append(unitId).append(StringDecoder.decode("U15eTVMHGh4WUxwGB1I")).toString());
            }
            // The timer is cancelled first so the timeout cannot end this load again.
            this.timer.cancel();
            Logger.debug(TAG, StringDecoder.decode("lu_blt7jlMnMlNv4ltf3lOP1l8vplvnSmvPIm83iU5bd_5X74w"));
            Logger.debug(TAG, StringDecoder.decode("FxwEHR8cEhchFgAcBgEQFl5eTVM1Ehof"));
            this.finished = true;
            this.notifier.onLoadFinished(this.listener, unitId);
            this.loadCallback.onFinished(unitId);
        } else if (type == 1) {
            Logger.debug(TAG, StringDecoder.decode("FxwEHR8cEhchFgAcBgEQFl5eTVMgBhAQFgAAUzoeEhQW"));
            synchronized (this) {
                // Removes one copy of the URL; a URL not in the list leaves it unchanged.
                this.pendingDownloads.remove(url);
                if (this.pendingDownloads.size() == 0) {
                    checkCompleted(unitId);
                }
            }
        } else if (type == 2) {
            Logger.debug(TAG, StringDecoder.decode("FxwEHR8cEhchFgAcBgEQFl5eTVMgBhAQFgAAUxESHR0WASwbBx4f"));
            this.fileReady = true;
            checkCompleted(unitId);
        } else if (type == 3) {
            Logger.debug(TAG, StringDecoder.decode("FxwEHR8cEhchFgAcBgEQFl5eTVMgBhAQFgAAUxESHR0WASwGAR8"));
            this.resourceReady = true;
            checkCompleted(unitId);
        }
    }

    private String getSessionId() {
        return this.bannerUnit.getSessionId();
    }

    private void setSessionId(String sessionId) {
        this.bannerUnit.setSessionId(sessionId);
    }

    /**
     * Adds the number of campaigns to offset and wraps to 0 past the unit's max. Example: offset
     * 0, three campaigns, max 5 stores 3; with max 2 it stores 0. An empty list stores offset
     * unchanged, and nothing is stored for an empty unit id.
     */
    private void updateOffset(String unitId, List<CampaignInfo> list) {
        int currentOffset = this.offset;
        try {
            if (list != null && list.size() > 0) {
                currentOffset += list.size();
            }
            if (currentOffset > this.bannerUnit.getMaxOffset()) {
                Logger.debug(TAG, StringDecoder.decode("ABIFFj0WCwc8FRUAFgdTmvT-lM7dHBUVABYHl8vJQw"));
                currentOffset = 0;
            }
            Logger.debug(TAG, StringDecoder.decode("ABIFFj0WCwc8FRUAFgdTlN3klvTJU5fL-JXf0pTp9xwVFQAWB5Xr3Ek") + String.valueOf(currentOffset));
            if (StringUtils.isNotEmpty(unitId)) {
                this.bannerUnit.setOffset(currentOffset);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * loadCallback is set first because every exit path, including the early failures below, calls
     * it.
     */
    public final void load(String unitId, CampaignSet campaignSet, BannerLoadCallback bannerLoadCallback) {
        this.loadCallback = bannerLoadCallback;
        // A null set fails before a timeout is scheduled; cancelling the unused timer frees its
        // thread.
        if (campaignSet == null) {
            this.notifier.notifyLoadFailed(this.listener, StringDecoder.decode("EBIeAxIaFB0mHRoHUxoAUz0mPz9S"), unitId);
            this.timer.cancel();
            this.loadCallback.onFinished(unitId);
            return;
        }
        List<CampaignInfo> campaigns = filterCampaigns(campaignSet);
        // The cache reset sees the raw set, so it can run even when filtering leaves no campaign.
        startCacheReset(campaignSet);
        if (campaigns.size() == 0) {
            Logger.debug(TAG, StringDecoder.decode("BwEKNxwEHR8cEhc8HT8cEhcgBhAQFgAAU5vM55bo7ZTp9xASHgMSGhQdU5XB0pXv-pTf1Zbj-5fL-JvOzpvU95b76pTp9w"));
            this.notifier.notifyLoadFailed(this.listener, StringDecoder.decode("MiMjUzI_ITYyNypTOj0gJzI_PzY3"), unitId);
            this.timer.cancel();
            this.loadCallback.onFinished(unitId);
            return;
        }
        Logger.debug(TAG, StringDecoder.decode("lu_blt7jlMnMlNv4ltf3lOP1l8vplvnSmvPIm83iU5bP85bU-A"));
        // The timeout starts only once at least one campaign has passed the filter.
        scheduleTimeout(unitId);
        setSessionId(campaignSet.getQueryId());
        updateOffset(unitId, campaigns);
        // Only the first campaign's resource URL or content decides how the creative is readied,
        // and the other campaigns share it.
        CampaignInfo firstCampaign = campaigns.get(0);
        String resourceUrl = firstCampaign.getResourceUrl().trim();
        // With no resource URL but some content, the content is written to a file. With neither,
        // both flags are set, so completion waits only on images.
        if (TextUtils.isEmpty(resourceUrl)) {
            String content = firstCampaign.getContent().trim();
            if (!TextUtils.isEmpty(content)) {
                String localFilePath = writeContentFile(unitId, content);
                if (campaigns.size() > 0) {
                    for (int i = 0; i < campaigns.size(); i++) {
                        campaigns.get(i).setLocalFilePath(localFilePath);
                        // Each campaign is marked ready only if the content contains the fixed
                        // marker string.
                        campaigns.get(i).setReady(content.contains(StringDecoder.decode("Tz4xJyM_PjIhOE0")));
                    }
                }
            } else {
                this.fileReady = true;
                this.resourceReady = true;
            }
        } else {
            // All campaigns share the first campaign's URL and are marked ready now, but
            // resourceReady is set only when the download reports type 3.
            downloadResource(unitId, resourceUrl);
            if (campaigns.size() > 0) {
                for (int i = 0; i < campaigns.size(); i++) {
                    campaigns.get(i).setResourceUrl(firstCampaign.getResourceUrl());
                    campaigns.get(i).setReady(true);
                }
            }
        }
        // Images are queued before this check, so an already ready resource cannot report success
        // while images remain.
        downloadImages(unitId, campaigns);
        checkCompleted(unitId);
    }

    /**
     * Drops null entries, type 99 and campaigns with no resource URL, content or image URL. It
     * keeps a campaign when filter mode is 1, when its package is not installed, or when its ad
     * status is ready. An exception mid-loop returns the campaigns accepted so far; a null set
     * gives an empty list.
     */
    private List<CampaignInfo> filterCampaigns(CampaignSet campaignSet) {
        CampaignInfo accepted;
        List<CampaignInfo> result = new ArrayList<>();
        if (campaignSet != null) {
            try {
                if (campaignSet.campaigns != null && campaignSet.campaigns.size() > 0) {
                    ArrayList<CampaignInfo> campaigns = campaignSet.campaigns;
                    Logger.debug(TAG, new StringBuilder(StringDecoder.decode("FBYHPRYWFyAbHAQ_GgAHU5XzyJb2wpvM55bo7ZTp9xASHgMSGhQdle_6nM_p")).append(campaigns.size()).toString());
                    for (int i = 0; i < campaigns.size(); i++) {
                        CampaignInfo campaign = campaigns.get(i);
                        if (!(campaign == null || campaign.getType() == 99)) {
                            if (!TextUtils.isEmpty(campaign.getResourceUrl()) || !TextUtils.isEmpty(campaign.getContent()) || !TextUtils.isEmpty(campaign.getImageUrl())) {
                                // For campaigns whose ad status is ready, install state is 1 if
                                // the package is installed and 2 if not.
                                if (CommonUtils.isAdStatusReady(campaign)) {
                                    if (CommonUtils.isPackageInstalled(this.context, campaign.getPackageName())) {
                                        campaign.setInstallState(1);
                                    } else {
                                        campaign.setInstallState(2);
                                    }
                                }
                                if (campaign.getFilterMode() == 1 || !CommonUtils.isPackageInstalled(this.context, campaign.getPackageName())) {
                                    accepted = campaign;
                                } else if (CommonUtils.isAdStatusReady(campaign)) {
                                    accepted = campaign;
                                } else {
                                    accepted = null;
                                }
                                if (accepted != null) {
                                    result.add(campaign);
                                }
                            }
                        }
                    }
                    Logger.debug(TAG, new StringBuilder(StringDecoder.decode("FBYHPRYWFyAbHAQ_GgAHU5vM55bo7ZXv-pfI1pfL-JbL1ZXv-pvU9ZrR4pTH05Xu45Tp9xASHgMSGhQdnM_p")).append(result.size()).toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    private void downloadImages(String unitId, List<CampaignInfo> list) {
        if (list != null && list.size() > 0) {
            // All URLs are added before any download starts, so an early-finishing image cannot
            // empty the list while others are not yet queued.
            synchronized (this) {
                for (CampaignInfo campaign : list) {
                    if (!TextUtils.isEmpty(campaign.getImageUrl())) {
                        this.pendingDownloads.add(campaign.getImageUrl());
                    }
                }
            }
            for (CampaignInfo campaign : list) {
                if (!TextUtils.isEmpty(campaign.getImageUrl())) {
                    ImageLoader.getInstance(this.context).load(campaign.getImageUrl(), new DownloadListener(this, unitId));
                }
            }
        }
    }

    // Writes the content to a local file, marks it ready when readable and reports a failure otherwise.
    private String writeContentFile(String unitId, String content) {
        FileOutputStream fileOutputStream = null;
        String filePath = "";
        if (!TextUtils.isEmpty(content)) {
            try {
                String dirPath = DirManager.getDirPath(TemplateKey.MODE_NONE);
                // The name is a hash of the normalized content, so the same content always maps to
                // the same file and overwrites it; an empty hash falls back to the current time in
                // milliseconds.
                String fileName = HashUtils.hash(ContentUtils.normalize(content));
                if (TextUtils.isEmpty(fileName)) {
                    fileName = String.valueOf(System.currentTimeMillis());
                }
                File file = new File(dirPath, fileName.concat(StringDecoder.decode("XRsHHh8")));
                Uri.parse(content).getPath();
                fileOutputStream = new FileOutputStream(file);
                fileOutputStream.write(content.getBytes());
                fileOutputStream.flush();
                filePath = file.getAbsolutePath();
                try {
                    fileOutputStream.close();
                } catch (Exception closeError) {
                    closeError.printStackTrace();
                }
            } catch (Exception writeError) {
                writeError.printStackTrace();
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (Exception closeError) {
                        closeError.printStackTrace();
                    }
                }
            } catch (Throwable th) {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (Exception closeError) {
                        closeError.printStackTrace();
                    }
                }
                throw th;
            }
            // If writing failed, filePath is "" and the check fails. On success only fileReady is
            // set here; load runs checkCompleted once downloadImages has added the image URLs.
            File writtenFile = new File(filePath);
            if (writtenFile.exists() && writtenFile.isFile() && writtenFile.canRead()) {
                this.fileReady = true;
            } else {
                // Reports a type 2 failure with the content as the URL, which ends the load unless
                // it has already finished; the empty path is still returned and set on the
                // campaigns.
                onDownloadResult(unitId, 2, content, false);
            }
        }
        return filePath;
    }
}
