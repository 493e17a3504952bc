/*
 * Drives the video download of one offer through a DownloadTask2 that DownloadTaskManager returns
 * for the offer's video URL, and relays the task's events. The constructor merges this offer's
 * progress threshold and download timeout into the task. It also adds a callback that forwards
 * progress to LoaderRegistry once that threshold is reached. Finally it sets a listener that sends
 * an offer action and stat event on onProgress, or a failure stat and a registry error on onError.
 * Because the constructor wires all of this, start and startForced only hand control to the task.
 */
package com.anythink.basead.cache;

import com.anythink.basead.click.AdOfferHelper;
import com.anythink.basead.model.AdErrorFactory;
import com.anythink.basead.model.AdTrackEvent;
import com.anythink.core.common.ad.AbstractTrackingEntity;
import com.anythink.core.common.ad.BaseInfo;
import com.anythink.core.common.cache.CacheManager;
import com.anythink.core.common.res.download.DownloadInfo;
import com.anythink.core.common.res.download.DownloadTask2;
import com.anythink.core.common.res.download.DownloadTaskManager;
import com.anythink.core.common.report.StatReporter;

import strings.codec.StringDecoder;

public class VideoDownloader {
    public AbstractTrackingEntity offer;
    public String videoUrl;
    public String url;
    public int format;
    public BaseInfo info;
    public String unitId;
    public final String tag;
    public DownloadTask2 task;

    public VideoDownloader(String unitId, AbstractTrackingEntity offer, BaseInfo info) {
        this.tag = VideoDownloader.class.getSimpleName();
        this.videoUrl = offer.getVideoUrl();
        this.offer = offer;
        this.info = info;
        this.unitId = unitId;
        this.url = offer.getUrl();
        this.format = offer.getFormat();
        // The task is looked up by video URL rather than created here, and the merge below adds
        // this offer's threshold and timeout to whatever task the manager returns.
        this.task = DownloadTaskManager.getInstance().getTask(this.videoUrl);
        this.task.mergeInfo(new DownloadInfo(this.info.getProgressThreshold(), this.info.getDownloadTimeout()));
        this.task.addCallback(new DownloadTask2.TaskCallback() {
            @Override
            public final void onError(String code, String message) {
            }

            @Override
            public final boolean onProgress(int progress, long downloadedLength, long totalLength) {
                // Report progress once the configured threshold is reached.
                if (progress >= VideoDownloader.this.info.getProgressThreshold()) {
                    LoaderRegistry.getInstance().notifyProgress(VideoDownloader.this.videoUrl, progress);
                    // The result mirrors whether the registry was notified: with a threshold of
                    // 30, progress 20 sends nothing and returns false, while progress 30 sends 30
                    // and returns true.
                    return true;
                } else {
                    return false;
                }
            }
        });
        this.task.listener = new DownloadTask2.DownloadListener2() {
            @Override
            public final void onProgress(long contentLength, long downloadedSize, long savedSize, long startTime, long endTime) {
                AdOfferHelper.notifyOfferAction(30, VideoDownloader.this.offer, new AdTrackEvent("", ""));
                // Uses the same action value, decoded event code and argument order as
                // VideoCacheTask.onLoadSuccess, but the sizes and times come from the task instead
                // of a loader.
                StatReporter.reportDetailedEvent(VideoDownloader.this.unitId, VideoDownloader.this.url, VideoDownloader.this.videoUrl, StringDecoder.decode("Qg"), contentLength, null, downloadedSize, savedSize, VideoDownloader.this.format, endTime - startTime);
            }

            @Override
            public final void onError(String code, String message, long contentLength, long downloadedSize, long startTime, long endTime) {
                // Saved size is reported as 0, matching VideoCacheTask.onLoadFailed, and the
                // registry error is sent after the stat report.
                StatReporter.reportDetailedEvent(VideoDownloader.this.unitId, VideoDownloader.this.url, VideoDownloader.this.videoUrl, StringDecoder.decode("Qw"), contentLength, message, downloadedSize, 0L, VideoDownloader.this.format, endTime - startTime);
                LoaderRegistry.getInstance().notifyError(VideoDownloader.this.videoUrl, AdErrorFactory.createError(code, message));
            }
        };
    }

    /**
     * Static accessors return the fields of the given downloader, which hold the constructor's
     * values unless other code reassigns these public fields.
     */
    public static BaseInfo getInfo(VideoDownloader downloader) {
        return downloader.info;
    }

    public static String getVideoUrl(VideoDownloader downloader) {
        return downloader.videoUrl;
    }

    public static String getUnitId(VideoDownloader downloader) {
        return downloader.unitId;
    }

    public static String getUrl(VideoDownloader downloader) {
        return downloader.url;
    }

    public static int getFormat(VideoDownloader downloader) {
        return downloader.format;
    }

    public final void start() {
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append(this.url).append(StringDecoder.decode("Xw")).append(this.videoUrl).append(StringDecoder.decode("UwAHEgEHIRYCBhYABw"));
        // Starts the task with no cache check, unlike startForced.
        this.task.start();
    }

    public final void startForced() {
        // Progress is read from CacheManager for the video URL, not from the task itself.
        int progress = CacheManager.getInstance().getProgress(this.videoUrl);
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append(this.url).append(StringDecoder.decode("Xw")).append(this.videoUrl).append(StringDecoder.decode("UwEWAAYeFiEWAgYWAAdJUwEWEhcKIRIHFkk")).append(progress).append(StringDecoder.decode("XxAXIRIHFkk")).append(this.info.getCacheMode());
        // Only force the download while the cache is incomplete.
        if (progress != 100) {
            // A cached progress of 100 starts nothing, while any other value, such as a partial
            // 60, forces the task.
            this.task.startForced();
        }
    }
}
