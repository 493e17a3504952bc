/*
 * Loads one ad resource URL through the ResourceLoader flow, stores the bytes in AdResourceStore
 * and reports the outcome. The constructor copies the offer's URL and format. It also records
 * whether the loaded URL is the offer's video URL, and only then do the success and failure hooks
 * send an offer action and a detailed stat event built from the loader's byte counts and timing.
 * Both hooks end by notifying LoaderRegistry for the resource URL, with progress 100 on success or
 * an error from AdErrorFactory on failure.
 */
package com.anythink.basead.cache;

import android.text.TextUtils;

import com.anythink.basead.click.AdOfferHelper;
import com.anythink.basead.click.AdResourceStore;
import com.anythink.basead.model.AdErrorFactory;
import com.anythink.basead.model.AdTrackEvent;
import com.anythink.core.common.ad.AbstractTrackingEntity;
import com.anythink.core.common.res.image.ResourceLoader;
import com.anythink.core.common.report.StatReporter;
import com.anythink.core.common.util.task.TaskExecutor;
import com.anythink.core.common.util.task.Worker;

import java.io.InputStream;
import java.util.Map;

import strings.codec.StringDecoder;

public final class VideoCacheTask extends ResourceLoader {
    public int format;
    public AbstractTrackingEntity offer;
    public boolean isBidding;
    public String unitId;
    /**
     * True when the loaded URL equals the offer's video URL (TextUtils.equals, so two nulls also
     * match); it gates the offer action and the stat reports in both hooks.
     */
    public boolean sameOffer;
    public String url;

    public VideoCacheTask(String unitId, boolean isBidding, AbstractTrackingEntity offer, String resourceUrl) {
        super(resourceUrl);
        this.offer = offer;
        this.unitId = unitId;
        this.isBidding = isBidding;
        this.sameOffer = TextUtils.equals(offer.getVideoUrl(), resourceUrl);
        this.url = offer.getUrl();
        this.format = offer.getFormat();
    }

    @Override
    public final boolean saveStream(InputStream stream) {
        // Writes the stream into the shared AdResourceStore under the resource URL and hands its
        // boolean back to the loader as the save result.
        return AdResourceStore.getInstance().saveResource(this.resourceUrl, stream);
    }

    @Override
    public final void onLoadStart() {
    }

    @Override
    public final void onLoadSuccess() {
        String reportUnitId;
        if (this.sameOffer) {
            AdOfferHelper.notifyOfferAction(30, this.offer, new AdTrackEvent("", ""));
            reportUnitId = this.unitId;
            String reportUrl = this.url;
            String reportResourceUrl = this.resourceUrl;
            long contentLength = this.contentLength;
            long downloadedSize = this.downloadedSize;
            long savedSize = this.savedSize;
            int reportFormat = this.format;
            // Elapsed time is the loader's endTime minus startTime, so a start of 1200 and an end
            // of 1500 report 300.
            StatReporter.reportDetailedEvent(reportUnitId, reportUrl, reportResourceUrl, StringDecoder.decode("Qg"), contentLength, null, downloadedSize, savedSize, reportFormat, this.endTime - this.startTime);
        }
        // Runs whether or not sameOffer is set, so registry listeners for this URL hear of the
        // finish even when no stat was sent.
        LoaderRegistry.getInstance().notifyProgress(this.resourceUrl, 100);
    }

    @Override
    public final void startWorker(Worker worker) {
        // Bidding loads run with a different executor priority.
        if (this.isBidding) {
            TaskExecutor.getInstance().execute(worker, 6);
        } else {
            TaskExecutor.getInstance().execute(worker, 5);
        }
    }

    @Override
    public final Map<String, String> getHeaders() {
        return null;
    }

    @Override
    public final void onLoadFailed(String code, String message) {
        if (this.sameOffer) {
            // The failure report keeps the success argument order but uses a different decoded
            // event code, the error message in place of null, and 0 as the saved size.
            StatReporter.reportDetailedEvent(this.unitId, this.url, this.resourceUrl, StringDecoder.decode("Qw"), this.contentLength, message, this.downloadedSize, 0L, this.format, this.endTime - this.startTime);
        }
        // The error notice reaches the registry even when the stat report above was skipped.
        LoaderRegistry.getInstance().notifyError(this.resourceUrl, AdErrorFactory.createError(code, message));
    }
}
