/*
 * Builds a ReportEntry for each kind of ad, bidding, download, SDK and timing event, filling the
 * decoded report type and positional param fields, then hands it to dispatchReport. dispatchReport
 * runs on the shared TaskExecutor, where it adds the session id, ad-source tag and timestamp, and
 * then routes the entry using the current AppConfig2. An entry is dropped if it hits the filter
 * list or a discard rule, saved to ReportStore if it hits a store rule, and otherwise passed to
 * ReportSender, along with the allow flag from isPlacementAllowed. Many builders look up the group
 * id in AdCacheManager by ad source id. Some builders catch every Throwable, while others let
 * exceptions reach the caller.
 */
package com.anythink.core.common.report;

import android.text.TextUtils;

import com.anythink.core.api.AdError;
import com.anythink.core.config.AdCacheManager;
import com.anythink.core.config.AdResponse;
import com.anythink.core.config.AppConfig2;
import com.anythink.core.config.ConfigManager;
import com.anythink.core.common.ad.AbstractTrackingEntity;
import com.anythink.core.common.ad.AdBid2;
import com.anythink.core.common.ad.AdKeyInfo;
import com.anythink.core.common.ad.AdOfferInfo;
import com.anythink.core.common.ad.AdRequestConfig;
import com.anythink.core.common.ad.AdSourceData;
import com.anythink.core.common.ad.BaseTrackingConfig;
import com.anythink.core.common.ad.ExtAdInfo;
import com.anythink.core.common.ad.NativeAdInfo;
import com.anythink.core.common.ad.ReportEntry;
import com.anythink.core.common.ad.TrackUrlBuilder;
import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.core.common.util.task.TaskExecutor;

import java.util.Map;

import strings.codec.StringDecoder;

import org.json.JSONArray;

/**
 * Holds only constants and static methods. The shared state it uses lives in InitManager,
 * AdCacheManager, ConfigManager and the TaskExecutor singleton.
 */
public final class StatReporter {
    /**
     * Event kind codes, numbered 1 to 5.
     */
    public static final int TYPE_REQUEST = 1;
    public static final int TYPE_SHOW = 2;
    public static final int TYPE_CLICK = 3;
    public static final int TYPE_CLOSE = 4;
    public static final int TYPE_REWARD = 5;
    /**
     * STATUS_FAILED has the value 0, which is the status value that reportFullAdEvent tests before
     * it records cacheRemainTime.
     */
    public static final int STATUS_FAILED = 0;
    public static final int STATUS_SUCCESS = 1;
    /**
     * Codes for where an ad came from, numbered 1 to 3.
     */
    public static final int SOURCE_NETWORK = 1;
    public static final int SOURCE_CACHE = 2;
    public static final int SOURCE_LOCAL = 3;
    /**
     * Format codes 1 to 5, with FORMAT_NONE as 0 for no format.
     */
    public static final int FORMAT_BANNER = 1;
    public static final int FORMAT_INTERSTITIAL = 2;
    public static final int FORMAT_REWARD = 3;
    public static final int FORMAT_NATIVE = 4;
    public static final int FORMAT_SPLASH = 5;
    public static final int FORMAT_NONE = 0;

    /**
     * A true result makes dispatchReport return at once, so the entry is neither stored nor sent
     * and no rule is checked for it.
     */
    public static boolean isFiltered(ReportEntry reportEntry, String filterList) {
        return isIdInJsonList(reportEntry, filterList);
    }

    /**
     * Passes null for both constructor arguments and leaves adSourceId unset, so dispatchReport
     * does no ad-source tag lookup for this entry.
     */
    public static void reportCustom(String placementId, String eventId, String tag) {
        ReportEntry entry = new ReportEntry(null, null);
        // Each builder decodes its report type literal on every call. The decoded value is the key
        // that dispatchReport matches against the discard and store rules, and that
        // isPlacementAllowed uses to fetch upload rules.
        entry.reportType = StringDecoder.decode("QkNDR0VFRQ");
        entry.param1 = placementId;
        entry.param2 = eventId;
        entry.param3 = tag;
        dispatchReport(entry);
    }

    /**
     * The whole body is inside a catch of Throwable. A null offer, or a failure in the cache
     * lookup, drops the report silently instead of reaching the caller.
     */
    public static void reportAdError(AdOfferInfo adOfferInfo, AdError adError) {
        try {
            ReportEntry reportEntry = new ReportEntry(adOfferInfo.getPlacementId(), null);
            reportEntry.reportType = StringDecoder.decode("QkNDR0VAQw");

            reportEntry.requestId = adOfferInfo.getRequestId();
            reportEntry.adSourceId = adOfferInfo.getAdSourceId();
            reportEntry.sourceType = String.valueOf(adOfferInfo.getSourceType());
            reportEntry.networkFirmId = String.valueOf(adOfferInfo.getNetworkFirmId());
            reportEntry.format = String.valueOf(adOfferInfo.getFormat());
            // Looks up the cached AdResponse for this ad source to get its group id. When nothing
            // is cached the field gets an empty string, so it is never null on this path.
            AdResponse adResponse = AdCacheManager.getInstance(InitManager.getInstance().getContext()).loadAd(adOfferInfo.getAdSourceId());
            reportEntry.groupId = adResponse != null ? adResponse.getGroupId() : "";
            // With a null adError, param1 and param2 stay unset and everything else is still
            // reported.
            if (adError != null) {
                // Stores the String that adError.printStackTrace returns, not console output.
                reportEntry.param1 = adError.printStackTrace();
                reportEntry.param2 = adError.getCode();
            }

            reportEntry.extraJson = adOfferInfo.getExtraJson();
            reportEntry.customMap = adOfferInfo.getCustomMap();

            dispatchReport(reportEntry);
        } catch (Throwable e) {

        }

    }

    /**
     * Parses targetIds as a JSON array and compares each element with filterId using exact,
     * null-safe equality. For filterId "7": the list ["5","7"] gives true, but ["77"] gives false.
     * An empty filterId returns false without parsing, and any parse failure, including null
     * input, is swallowed and gives false.
     */
    public static boolean isIdInJsonList(ReportEntry reportEntry, String targetIds) {
        if (!TextUtils.isEmpty(reportEntry.filterId)) {
            try {
                JSONArray placementJA = new JSONArray(targetIds);
                // The array length is read once into size before the loop.
                for (int i = 0, size = placementJA.length(); i < size; i++) {
                    String plid = placementJA.optString(i);
                    if (TextUtils.equals(reportEntry.filterId, plid)) {
                        return true;
                    }
                }
            } catch (Throwable e) {

            }
        }
        return false;
    }

    /**
     * 按上报类型的规则判断：优先取 Qw 键对应的值，否则取 filterId 对应的值，值中包含 placementId 时返回 true
     */
    public static boolean isAdAllowed(final ReportEntry reportEntry, final AppConfig2 appConfig2) {
        // Needs reportType, filterId and placementId to be non-empty, otherwise it returns false.
        // The value test is String.contains, which is a substring match: placementId "12" is
        // allowed by the value "112,300".
        boolean allow = false;
        if (!TextUtils.isEmpty(reportEntry.reportType) && !TextUtils.isEmpty(reportEntry.filterId)) {
            if (!TextUtils.isEmpty(reportEntry.placementId)) {
                // Rules are fetched per report type. A null map means there is no upload rule for
                // this type, and the result is false.
                Map<String, String> uploadPlacementIds = appConfig2.getUploadRules(reportEntry.reportType);
                if (uploadPlacementIds != null) {
                    String key = StringDecoder.decode("Qw");
                    // When the fixed decoded key is present it alone decides the result. The
                    // filterId entry is then never read, even if the fixed key's value does not
                    // contain the placement.
                    if (uploadPlacementIds.containsKey(key)) {
                        String adsourceIds = uploadPlacementIds.get(key);
                        if (!TextUtils.isEmpty(adsourceIds) && adsourceIds.contains(reportEntry.placementId)) {
                            allow = true;
                        }
                    } else if (uploadPlacementIds.containsKey(reportEntry.filterId)) {
                        String adsourceIds = uploadPlacementIds.get(reportEntry.filterId);
                        if (!TextUtils.isEmpty(adsourceIds) && adsourceIds.contains(reportEntry.placementId)) {
                            allow = true;
                        }
                    }
                }
            }
        }
        return allow;
    }

    /**
     * Has no try block, so a failure here, for example in the cache lookup, reaches the caller.
     * nid is used both as the second constructor argument and as param1. All numbers are sent as
     * decimal strings.
     */
    public static void reportFullAdEvent(String requestId, String adSourceId, int networkFirmId, int format, int nid,
                                         String scenario, String placementId, final int frequency, final int status,
                                         AdError adError, final int retry, final double price,
                                         final long cacheRemainTime, final int sourceType, final int alreadyLoadNum, final int alreadyShowNum,
                                         String extraJson, String customMap) {
        ReportEntry entry = new ReportEntry(placementId, String.valueOf(nid));
        entry.reportType = StringDecoder.decode("QkNDR0VAQg");
        entry.requestId = requestId;
        entry.adSourceId = adSourceId;
        entry.networkFirmId = String.valueOf(networkFirmId);
        entry.format = String.valueOf(format);
        entry.sourceType = String.valueOf(sourceType);
        entry.param1 = String.valueOf(nid);
        entry.param2 = scenario;
        entry.param3 = String.valueOf(frequency);
        entry.param4 = String.valueOf(status);
        // With no error, param5 and param6 become empty strings rather than null.
        entry.param5 = adError != null ? adError.getPlatformCode() : "";
        entry.param6 = adError != null ? adError.getPlatformMSG() : "";
        entry.param7 = String.valueOf(retry);
        // Formats the double with String.valueOf: 1.5 becomes "1.5" and 2 becomes "2.0".
        entry.param8 = String.valueOf(price);
        // Only status 0, the STATUS_FAILED value, records cacheRemainTime. With status 1, param9
        // stays unset.
        if (status == 0) {
            entry.param9 = String.valueOf(cacheRemainTime);
        }
        entry.param10 = String.valueOf(alreadyLoadNum);
        entry.param11 = String.valueOf(alreadyShowNum);
        // The group id comes from the cached AdResponse for this ad source, with an empty string
        // when nothing is cached.
        AdResponse adResponse = AdCacheManager.getInstance(InitManager.getInstance().getContext()).loadAd(adSourceId);
        entry.groupId = adResponse != null ? adResponse.getGroupId() : "";


        entry.extraJson = extraJson;
        entry.customMap = customMap;

        dispatchReport(entry);
    }

    /**
     * Passes -1 as frequency and 0 as cacheRemainTime into reportFullAdEvent. Any exception,
     * including one from a null offer, is swallowed.
     */
    public static void reportAdFailure(final AdOfferInfo offer, final int status, AdError error) {
        try {
            reportFullAdEvent(offer.getRequestId(), offer.getAdSourceId(), offer.getNetworkFirmId(),
                    offer.getFormat(), offer.getNid(), offer.getScenario(), offer.getPlacementId(),
                    -1, status, error, offer.getRetry(), offer.getPrice(), 0L, offer.getSourceType(),
                    offer.getAlreadyLoadNum(), offer.alreadyShowNum, offer.getExtraJson(), offer.getCustomMap());
        } catch (Throwable e) {

        }
    }

    /**
     * costTime goes into the cacheRemainTime slot, so it reaches param9 only when status is 0. For
     * example, status 0 with costTime 350 gives param9 "350", while status 1 drops it. Unlike
     * reportAdFailure, this passes the offer's own frequency.
     */
    public static void reportAdFailureWithCost(final AdOfferInfo offer, final int status, AdError error, long costTime) {
        try {
            reportFullAdEvent(offer.getRequestId(), offer.getAdSourceId(), offer.getNetworkFirmId(),
                    offer.getFormat(), offer.getNid(), offer.getScenario(), offer.getPlacementId(),
                    offer.getFrequency(), status, error, offer.getRetry(), offer.getPrice(), costTime, offer.getSourceType(),
                    offer.getAlreadyLoadNum(), offer.alreadyShowNum, offer.getExtraJson(), offer.getCustomMap());
        } catch (Throwable e) {

        }

    }

    /**
     * Wrapped in a catch of Throwable, so a null offer or a lookup failure drops the report
     * quietly.
     */
    public static void reportAdPlacement(AdOfferInfo adOfferInfo, int placement, String extraString, String cacheNetworkFirm) {
        try {
            ReportEntry reportEntry = new ReportEntry(adOfferInfo.getPlacementId(), String.valueOf(adOfferInfo.getNid()));
            reportEntry.reportType = StringDecoder.decode("QkNDR0VAQA");

            reportEntry.requestId = adOfferInfo.getRequestId();
            reportEntry.adSourceId = adOfferInfo.getAdSourceId();
            reportEntry.networkFirmId = String.valueOf(adOfferInfo.getNetworkFirmId());
            reportEntry.format = String.valueOf(adOfferInfo.getFormat());
            reportEntry.sourceType = String.valueOf(adOfferInfo.getSourceType());

            reportEntry.param1 = String.valueOf(placement);
            reportEntry.param2 = extraString;
            reportEntry.param5 = cacheNetworkFirm;
            // TextUtils.equals is null-safe, and two nulls count as equal. So a null
            // cacheNetworkFirm with a null request id also selects the first flag.
            if (TextUtils.equals(cacheNetworkFirm, adOfferInfo.getRequestId())) {
                reportEntry.param6 = StringDecoder.decode("Qw");
            } else {
                reportEntry.param6 = StringDecoder.decode("Qg");
            }
            AdResponse adResponse = AdCacheManager.getInstance(InitManager.getInstance().getContext()).loadAd(adOfferInfo.getAdSourceId());
            reportEntry.groupId = adResponse != null ? adResponse.getGroupId() : "";

            reportEntry.extraJson = adOfferInfo.getExtraJson();
            reportEntry.customMap = adOfferInfo.getCustomMap();

            dispatchReport(reportEntry);
        } catch (Throwable e) {

        }
    }

    /**
     * Has no try block: a null offer or a failure in the cache lookup throws to the caller.
     */
    public static void reportAdReady(final AdOfferInfo adOfferInfo, final boolean isReady) {
        ReportEntry reportEntry = new ReportEntry(adOfferInfo.getPlacementId(), String.valueOf(adOfferInfo.getNid()));
        reportEntry.reportType = StringDecoder.decode("QkNDR0VARw");

        reportEntry.requestId = adOfferInfo.getRequestId();
        reportEntry.adSourceId = adOfferInfo.getAdSourceId();
        reportEntry.networkFirmId = String.valueOf(adOfferInfo.getNetworkFirmId());
        reportEntry.format = String.valueOf(adOfferInfo.getFormat());
        reportEntry.sourceType = String.valueOf(adOfferInfo.getSourceType());

        reportEntry.param1 = String.valueOf(adOfferInfo.getNid());
        reportEntry.param2 = adOfferInfo.getScenario();
        reportEntry.param3 = String.valueOf(adOfferInfo.getLoadIndex());
        // param4 holds one of two decoded flag values chosen by isReady.
        reportEntry.param4 = isReady ? StringDecoder.decode("Qg") : StringDecoder.decode("Qw");

        reportEntry.param5 = String.valueOf(adOfferInfo.bidType);

        AdResponse adResponse = AdCacheManager.getInstance(InitManager.getInstance().getContext()).loadAd(adOfferInfo.getAdSourceId());
        reportEntry.groupId = adResponse != null ? adResponse.getGroupId() : "";
        // placementId is assigned again after construction, from the same getter.
        reportEntry.placementId = adOfferInfo.getPlacementId();

        reportEntry.extraJson = adOfferInfo.getExtraJson();
        reportEntry.customMap = adOfferInfo.getCustomMap();
        dispatchReport(reportEntry);
    }

    /**
     * The entry is built inside a task, and dispatchReport then queues a second task. The offer is
     * therefore read on the executor thread, so changes made to it after this call returns can
     * appear in the report. The catch only covers submitting the task, not failures while it runs.
     */
    public static void reportAdAsync(final AdOfferInfo offer,
                                     final boolean success, final int selfId, final int triggerId,
                                     final String type, final int status, final String errorCode, final String errorMsg,
                                     final String sourceRequestId, final boolean isBidding, final String extra) {
        try {
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    ReportEntry reportEntry = new ReportEntry(offer.getPlacementId(), String.valueOf(offer.getNid()));
                    reportEntry.reportType = StringDecoder.decode("QkNDR0VAQQ");

                    reportEntry.requestId = offer.getRequestId();
                    reportEntry.adSourceId = offer.getAdSourceId();
                    reportEntry.networkFirmId = String.valueOf(offer.getNetworkFirmId());
                    reportEntry.format = String.valueOf(offer.getFormat());
                    reportEntry.sourceType = String.valueOf(offer.getSourceType());

                    // param1 uses the same decoded flag pair as param4 in reportAdReady.
                    reportEntry.param1 = success ? StringDecoder.decode("Qg") : StringDecoder.decode("Qw");
                    reportEntry.param2 = String.valueOf(selfId);
                    reportEntry.param3 = String.valueOf(triggerId);
                    reportEntry.param4 = type;
                    reportEntry.param5 = String.valueOf(status);
                    reportEntry.param6 = errorCode;
                    reportEntry.param7 = errorMsg;
                    reportEntry.param8 = sourceRequestId;
                    // Compares sourceRequestId, now in param8, with the offer's request id. Equal
                    // values, including two nulls, select the same flag that equality selects in
                    // reportAdPlacement.
                    reportEntry.param9 = TextUtils.equals(reportEntry.param8, offer.getRequestId()) ? StringDecoder.decode("Qw") : StringDecoder.decode("Qg");
                    // param10 records isBidding using the same two decoded flags.
                    if (isBidding) {
                        reportEntry.param10 = StringDecoder.decode("Qg");
                    } else {
                        reportEntry.param10 = StringDecoder.decode("Qw");
                    }
                    reportEntry.param11 = extra;
                    AdResponse adResponse = AdCacheManager.getInstance(InitManager.getInstance().getContext()).loadAd(offer.getAdSourceId());
                    reportEntry.groupId = adResponse != null ? adResponse.getGroupId() : "";
                    reportEntry.placementId = offer.getPlacementId();

                    reportEntry.extraJson = offer.getExtraJson();
                    reportEntry.customMap = offer.getCustomMap();
                    dispatchReport(reportEntry);
                }
            });
        } catch (Exception e) {

        }


    }

    /**
     * Only the extras lookup is guarded. A null error throws at the getCode call, and a null offer
     * throws at the first getter; both reach the caller.
     */
    public static void reportAdFailureWithExtras(final AdOfferInfo offer, final AdError error, final Map<String, Object> extras) {
        // The extras key is decoded once per call and used for both the containsKey check and the
        // get.
        final String extraKey = StringDecoder.decode("HBUVFgEsGhc");
        ReportEntry reportEntry = new ReportEntry(offer.getPlacementId(), String.valueOf(offer.getNid()));
        reportEntry.reportType = StringDecoder.decode("QkNDR0VARQ");

        reportEntry.requestId = offer.getRequestId();
        reportEntry.adSourceId = offer.getAdSourceId();
        reportEntry.networkFirmId = String.valueOf(offer.getNetworkFirmId());
        reportEntry.format = String.valueOf(offer.getFormat());
        reportEntry.sourceType = String.valueOf(offer.getSourceType());

        reportEntry.param1 = String.valueOf(offer.getNid());
        reportEntry.param2 = offer.getScenario();
        reportEntry.param3 = String.valueOf(offer.getLoadIndex());
        reportEntry.param4 = error.getCode();
        reportEntry.param5 = error.getPlatformCode();
        reportEntry.param6 = error.getPlatformMSG();
        AdResponse adResponse = AdCacheManager.getInstance(InitManager.getInstance().getContext()).loadAd(offer.getAdSourceId());
        reportEntry.groupId = adResponse != null ? adResponse.getGroupId() : "";
        reportEntry.placementId = offer.getPlacementId();
        try {
            // If the key is present but its value is null, toString throws. The exception is
            // swallowed, param7 stays unset, and the report still goes out.
            if (extras != null && extras.containsKey(extraKey)) {
                reportEntry.param7 = extras.get(extraKey).toString();
            }
        } catch (Throwable e) {

        }
        reportEntry.extraJson = offer.getExtraJson();
        reportEntry.customMap = offer.getCustomMap();
        dispatchReport(reportEntry);
    }

    /**
     * sdkAppId is stored in adSourceId, so dispatchReport also looks up an ad-source tag for it.
     */
    public static void reportSdkEvent(String sessionId, String eventId, String sdkVersionCode, String appId,
                                      String sdkAppId, String sdkSign, String packageName) {
        ReportEntry reportEntry = new ReportEntry(null, null);
        reportEntry.reportType = StringDecoder.decode("QkNDR0VCRQ");
        reportEntry.adSourceId = sdkAppId;
        reportEntry.param1 = sessionId;
        reportEntry.param2 = eventId;
        reportEntry.param3 = sdkVersionCode;
        reportEntry.param4 = appId;
        reportEntry.param5 = sdkSign;
        reportEntry.param6 = packageName;
        dispatchReport(reportEntry);
    }

    public static void reportTimedEvent(final String eventId, final String offerId, final long timeStamp, final long loadTime, final long showTime) {
        ReportEntry reportEntry = new ReportEntry(null, null);
        reportEntry.reportType = StringDecoder.decode("QkNDR0VARg");
        // An empty offerId leaves adSourceId unset, which skips the tag lookup in dispatchReport.
        if (!TextUtils.isEmpty(offerId)) {
            reportEntry.adSourceId = offerId;
        }
        reportEntry.param1 = eventId;
        // The three long values are sent as plain decimal strings, with no unit conversion.
        reportEntry.param2 = String.valueOf(timeStamp);
        reportEntry.param3 = String.valueOf(loadTime);
        reportEntry.param4 = String.valueOf(showTime);
        dispatchReport(reportEntry);
    }

    /**
     * Copies every argument through unchanged, including nulls.
     */
    public static void reportSimpleEvent(String offerId, String eventId, String time, String info) {
        ReportEntry reportEntry = new ReportEntry(null, null);
        reportEntry.reportType = StringDecoder.decode("QkNDR0VARA");
        reportEntry.adSourceId = offerId;
        reportEntry.param1 = eventId;
        reportEntry.param2 = time;
        reportEntry.param3 = info;
        dispatchReport(reportEntry);
    }


    /**
     * Note the field order: down, an int, goes to param9, after load's conditional slot in param8.
     */
    public static void reportDetailedEvent(String offerId, String eventId, String info, String offerInfo,
                                           long time, String flow, long total, long up, int down, long load) {
        ReportEntry reportEntry = new ReportEntry(null, null);
        reportEntry.reportType = StringDecoder.decode("QkNDR0VASw");
        reportEntry.adSourceId = offerId;
        reportEntry.param1 = eventId;
        reportEntry.param2 = info;
        reportEntry.param3 = offerInfo;
        reportEntry.param4 = String.valueOf(time);
        reportEntry.param5 = flow;
        reportEntry.param6 = String.valueOf(total);
        reportEntry.param7 = String.valueOf(up);
        // Calling equals on the decoded literal keeps this null-safe. param8 holds load only when
        // offerInfo equals that flag; otherwise it is null.
        reportEntry.param8 = StringDecoder.decode("Qg").equals(offerInfo) ? String.valueOf(load) : null;
        reportEntry.param9 = String.valueOf(down);
        dispatchReport(reportEntry);
    }

    /**
     * Unlike most offer-based builders, this one sets no format or groupId. Failures are
     * swallowed.
     */
    public static void reportAdDetail(final AdOfferInfo offerInfo) {
        try {
            ReportEntry reportEntry = new ReportEntry(offerInfo.getPlacementId(), String.valueOf(offerInfo.getNid()));
            reportEntry.reportType = StringDecoder.decode("QkNDR0VHQw");
            reportEntry.requestId = offerInfo.getRequestId();
            reportEntry.networkFirmId = String.valueOf(offerInfo.getNetworkFirmId());
            reportEntry.sourceType = String.valueOf(offerInfo.getSourceType());
            reportEntry.adSourceId = offerInfo.getAdSourceId();

            reportEntry.param1 = String.valueOf(offerInfo.getNid());
            reportEntry.param2 = offerInfo.getScenario();
            reportEntry.param3 = String.valueOf(offerInfo.getFrequency());
            reportEntry.param4 = String.valueOf(offerInfo.getShowCount());
            reportEntry.param5 = String.valueOf(offerInfo.getClickCount());

            reportEntry.extraJson = offerInfo.getExtraJson();
            reportEntry.customMap = offerInfo.getCustomMap();
            reportEntry.placementId = offerInfo.getPlacementId();

            dispatchReport(reportEntry);
        } catch (Throwable e) {

        }
    }

    /**
     * The status string is passed through unchanged as param4. Failures are swallowed.
     */
    public static void reportAdStatus(final AdOfferInfo offerInfo, final String status) {
        try {
            ReportEntry reportEntry = new ReportEntry(offerInfo.getPlacementId(), String.valueOf(offerInfo.getNid()));
            reportEntry.reportType = StringDecoder.decode("QkNDR0VASg");
            reportEntry.requestId = offerInfo.getRequestId();
            reportEntry.adSourceId = offerInfo.getAdSourceId();
            reportEntry.sourceType = String.valueOf(offerInfo.getSourceType());
            reportEntry.networkFirmId = String.valueOf(offerInfo.getNetworkFirmId());

            reportEntry.param1 = String.valueOf(offerInfo.getNid());
            reportEntry.param2 = offerInfo.getScenario();
            reportEntry.param3 = String.valueOf(offerInfo.getFrequency());

            reportEntry.param4 = status;
            reportEntry.placementId = offerInfo.getPlacementId();

            reportEntry.extraJson = offerInfo.getExtraJson();
            reportEntry.customMap = offerInfo.getCustomMap();

            dispatchReport(reportEntry);
        } catch (Throwable e) {

        }

    }

    /**
     * version serves both as the second constructor argument and as param4.
     */
    public static void reportCounters(int traceId, int effectiveId, int dis, int version) {
        ReportEntry reportEntry = new ReportEntry(null, String.valueOf(version));
        reportEntry.reportType = StringDecoder.decode("QkNDR0VHQg");
        reportEntry.param1 = String.valueOf(traceId);
        reportEntry.param2 = String.valueOf(effectiveId);
        reportEntry.param3 = String.valueOf(dis);
        reportEntry.param4 = String.valueOf(version);
        dispatchReport(reportEntry);
    }

    /**
     * Has no try block, and every value is optional except the status code that selects which
     * fields are filled.
     */
    public static void reportDownloadProgress(String placementId, String adSourceId, String downloadId, int status,
                                              String error, long totalBytes, long downloadBytes) {

        ReportEntry reportEntry = new ReportEntry(null, null);
        reportEntry.reportType = StringDecoder.decode("QkNDR0VHQQ");
        // The placementId argument is stored in the requestId field, and adSourceId is stored in
        // param1.
        reportEntry.requestId = placementId;
        reportEntry.param1 = adSourceId;
        reportEntry.param2 = downloadId;
        reportEntry.param3 = String.valueOf(status);

        // Status 3 records only the error text, and status 2 records only the sizes. Any other
        // status sends just param1 to param3.
        if (status == 3) {
            reportEntry.param4 = error;
        } else if (status == 2) {
            reportEntry.param5 = String.valueOf(totalBytes);
            // totalBytes stays in bytes, but downloadBytes is converted to KB as a float. For
            // example, 2048 gives "2.0" and 5000 gives "4.8828125".
            reportEntry.param6 = String.valueOf((float) downloadBytes / 1024);
        }
        dispatchReport(reportEntry);
    }

    /**
     * param4 is the long difference endTime minus startTime: 1000 and 1500 give "500". An end
     * before the start gives a negative value.
     */
    public static void reportDuration(int sourceType, long startTime, long endTime, String extraString) {
        ReportEntry reportEntry = new ReportEntry(null, null);
        reportEntry.reportType = StringDecoder.decode("QkNDR0VHRw");
        // Pre-filling sessionId keeps extraString, because dispatchReport only substitutes the
        // global session id when this is empty.
        reportEntry.sessionId = extraString;
        reportEntry.param1 = String.valueOf(sourceType);
        reportEntry.param2 = String.valueOf(startTime);
        reportEntry.param3 = String.valueOf(endTime);
        reportEntry.param4 = String.valueOf(endTime - startTime);
        dispatchReport(reportEntry);
    }

    /**
     * Sends only the elapsed time, endTime minus startTime, in param2, without the two raw
     * timestamps.
     */
    public static void reportDurationWithTag(int sourceType, long startTime, long endTime, String extraString, String tag) {
        ReportEntry reportEntry = new ReportEntry(null, null);
        reportEntry.reportType = StringDecoder.decode("QkNDR0VGQg");
        reportEntry.sessionId = extraString;
        reportEntry.param1 = String.valueOf(sourceType);
        reportEntry.param2 = String.valueOf(endTime - startTime);
        reportEntry.param3 = tag;
        dispatchReport(reportEntry);

    }

    /**
     * placementId is also copied into param1, and nid into param5. Failures are swallowed.
     */
    public static void reportAdTiming(AdOfferInfo offerInfo, boolean isBid, long responseTime, long lagTime, long timeout) {
        try {
            ReportEntry reportEntry = new ReportEntry(offerInfo.getPlacementId(), String.valueOf(offerInfo.getNid()));
            reportEntry.reportType = StringDecoder.decode("QkNDR0VHQA");
            reportEntry.requestId = offerInfo.getRequestId();
            reportEntry.adSourceId = offerInfo.getAdSourceId();
            reportEntry.networkFirmId = String.valueOf(offerInfo.getNetworkFirmId());
            reportEntry.format = String.valueOf(offerInfo.getFormat());
            reportEntry.sourceType = String.valueOf(offerInfo.getSourceType());

            reportEntry.param1 = offerInfo.getPlacementId();
            reportEntry.param2 = String.valueOf(responseTime);
            reportEntry.param3 = String.valueOf(lagTime);
            reportEntry.param4 = String.valueOf(timeout);
            reportEntry.param5 = String.valueOf(offerInfo.getNid());

            reportEntry.param6 = offerInfo.getScenario();
            reportEntry.param7 = String.valueOf(offerInfo.getLoadIndex());
            reportEntry.param8 = String.valueOf(offerInfo.bidType);
            // param9 records isBid using the same decoded flag pair as the other yes/no fields.
            reportEntry.param9 = isBid ? StringDecoder.decode("Qg") : StringDecoder.decode("Qw");

            AdResponse adResponse = AdCacheManager.getInstance(InitManager.getInstance().getContext()).loadAd(offerInfo.getAdSourceId());
            reportEntry.groupId = adResponse != null ? adResponse.getGroupId() : "";
            reportEntry.placementId = offerInfo.getPlacementId();
            reportEntry.extraJson = offerInfo.getExtraJson();
            reportEntry.customMap = offerInfo.getCustomMap();
            dispatchReport(reportEntry);
        } catch (Throwable e) {

        }
    }

    /**
     * The group id comes from the AdResponse passed in, not from the cache, so a null argument
     * gives an empty group id.
     */
    public static void reportAdFill(AdOfferInfo offerInfo, AdResponse adResponse, String loadStatus, String message) {
        try {
            ReportEntry reportEntry = new ReportEntry(offerInfo.getPlacementId(), String.valueOf(offerInfo.getNid()));
            reportEntry.reportType = StringDecoder.decode("QkNDR0VGSw");
            reportEntry.requestId = offerInfo.getRequestId();
            reportEntry.adSourceId = offerInfo.getAdSourceId();
            reportEntry.networkFirmId = String.valueOf(offerInfo.getNetworkFirmId());
            reportEntry.format = String.valueOf(offerInfo.getFormat());
            reportEntry.sourceType = String.valueOf(offerInfo.getSourceType());

            reportEntry.groupId = adResponse != null ? adResponse.getGroupId() : "";
            reportEntry.param1 = String.valueOf(offerInfo.getNid());
            reportEntry.param2 = offerInfo.getScenario();
            reportEntry.param3 = offerInfo.getNetworkName();

            reportEntry.param4 = offerInfo.getNetworkVersion();
            // fillStatus is read directly from the offer's field rather than through a getter.
            reportEntry.param5 = offerInfo.fillStatus;
            reportEntry.param6 = loadStatus;
            reportEntry.param7 = message;

            reportEntry.extraJson = offerInfo.getExtraJson();
            reportEntry.customMap = offerInfo.getCustomMap();
            dispatchReport(reportEntry);
        } catch (Throwable e) {

        }
    }

    /**
     * Wrapped in a catch of Throwable: a null key or tracking entity drops the report without an
     * error reaching the caller.
     */
    public static void reportRequestResult(AdKeyInfo adKeyInfo, AbstractTrackingEntity trackingEntity, int status) {
        try {
            // String.valueOf converts the key's placementId and nid. For a reference type, a null
            // value becomes the text "null".
            ReportEntry reportEntry = new ReportEntry(String.valueOf(adKeyInfo.placementId), String.valueOf(adKeyInfo.nid));
            reportEntry.reportType = StringDecoder.decode("QkNDR0VESg");
            reportEntry.requestId = adKeyInfo.requestId;
            reportEntry.adSourceId = adKeyInfo.adSourceId;

            // param1 is filled only for an ExtAdInfo entity; for other types it stays unset.
            if (trackingEntity instanceof ExtAdInfo) {
                reportEntry.param1 = ((ExtAdInfo) trackingEntity).getSourceOfferId();
            }
            reportEntry.param2 = adKeyInfo.scenario;
            reportEntry.param3 = trackingEntity.getOfferId();
            reportEntry.param4 = String.valueOf(trackingEntity.getOfferType());
            reportEntry.param5 = trackingEntity.getErrorCode();
            reportEntry.param6 = trackingEntity.getErrorMessage();
            reportEntry.param7 = String.valueOf(status);

            dispatchReport(reportEntry);
        } catch (Throwable e) {

        }

    }

    /**
     * The networkType argument goes into requestId, and requestId goes into adSourceId. There is
     * no try block, so a null adResponse throws to the caller.
     */
    public static void reportBidResult(String networkType, String requestId, AdResponse adResponse, String price) {
        ReportEntry reportEntry = new ReportEntry(null, null);
        reportEntry.reportType = StringDecoder.decode("QkNDR0VHRQ");
        reportEntry.requestId = networkType;
        reportEntry.adSourceId = requestId;
        reportEntry.networkFirmId = String.valueOf(adResponse.getNetworkFirmId());
        reportEntry.sourceType = String.valueOf(adResponse.getSourceType());
        reportEntry.groupId = adResponse.getGroupId();
        // price is already a String. String.valueOf turns null into the text "null" instead of
        // leaving the field null.
        reportEntry.param8 = String.valueOf(price);
        dispatchReport(reportEntry);
    }

    /**
     * The entry argument fills sessionId, so dispatchReport keeps it unless it is empty. msg and
     * className fill param1 and param2, in that order.
     */
    public static void reportLog(String className, String msg, String entry) {
        ReportEntry reportEntry = new ReportEntry(null, null);
        reportEntry.reportType = StringDecoder.decode("QkNDR0VHRA");
        reportEntry.sessionId = entry;
        reportEntry.param1 = msg;
        reportEntry.param2 = className;
        dispatchReport(reportEntry);
    }

    public static void reportRequestDetail(AdKeyInfo adKeyInfo,
                                           AbstractTrackingEntity trackingEntity, String sourceId, String reqId, String reqStatus,
                                           String errorCode) {

        // Returns without reporting anything if either object is null, so neither getter below can
        // throw for that reason.
        if (adKeyInfo == null || trackingEntity == null) {
            return;
        }

        ReportEntry reportEntry = new ReportEntry(null, null);
        reportEntry.reportType = StringDecoder.decode("QkNDR0VHSw");

        reportEntry.adSourceId = adKeyInfo.adSourceId;
        reportEntry.param1 = trackingEntity.getOfferId();
        reportEntry.param2 = String.valueOf(trackingEntity.getOfferType());
        reportEntry.param3 = sourceId;

        reportEntry.param4 = reqId;
        reportEntry.param5 = reqStatus;
        reportEntry.param6 = errorCode;
        reportEntry.requestId = adKeyInfo.requestId;
        dispatchReport(reportEntry);
    }

    /**
     * Follows the same mapping as reportRequestDetail, but reports reqNum and refNum in param4 and
     * param5.
     */
    public static void reportRequestCount(AdKeyInfo adKeyInfo,
                                          AbstractTrackingEntity trackingEntity, String sourceId,
                                          String reqNum, int refNum) {
        if (adKeyInfo == null || trackingEntity == null) {
            return;
        }

        ReportEntry reportEntry = new ReportEntry(null, null);
        reportEntry.reportType = StringDecoder.decode("QkNDR0VGQw");

        reportEntry.adSourceId = adKeyInfo.adSourceId;
        reportEntry.param1 = trackingEntity.getOfferId();
        reportEntry.param2 = String.valueOf(trackingEntity.getOfferType());
        reportEntry.param3 = sourceId;

        reportEntry.param4 = reqNum;
        reportEntry.param5 = String.valueOf(refNum);
        reportEntry.requestId = adKeyInfo.requestId;
        dispatchReport(reportEntry);
    }

    /**
     * Returns early when either argument is null. The remaining fields copy the entity's creative
     * details, the offer id, title, description, media URLs, click URL and deep link, into param6
     * to param13.
     */
    public
    static void reportOfferShow(AbstractTrackingEntity trackingEntity,
                                AdKeyInfo adKeyInfo, String tmp1, String tmp2) {

        if (trackingEntity == null || adKeyInfo == null) {
            return;
        }
        ReportEntry trackingReport = new ReportEntry(String.valueOf(adKeyInfo.placementId), String.valueOf(adKeyInfo.nid));
        trackingReport.reportType = StringDecoder.decode("QkNDR0VGQQ");

        trackingReport.adSourceId = adKeyInfo.adSourceId;
        trackingReport.param1 = String.valueOf(adKeyInfo.nid);
        trackingReport.param2 = adKeyInfo.scenario;
        trackingReport.requestId = adKeyInfo.requestId;

        // The type checks run in order and the first match sets param3. An entity matching none of
        // them leaves param3 unset.
        if (trackingEntity instanceof TrackUrlBuilder) {
            trackingReport.param3 = StringDecoder.decode("Qg");
        } else if (trackingEntity instanceof ExtAdInfo) {
            trackingReport.param3 = StringDecoder.decode("QQ");
        } else if (trackingEntity instanceof NativeAdInfo) {
            trackingReport.param3 = StringDecoder.decode("QA");
        }

        trackingReport.param4 = tmp1;
        // tmp2 is recorded only when tmp1 equals this decoded flag; otherwise param5 stays unset.
        if (TextUtils.equals(StringDecoder.decode("Qw"), tmp1)) {
            trackingReport.param5 = tmp2;
        }

        trackingReport.param6 = trackingEntity.getOfferId();
        trackingReport.param7 = trackingEntity.getTitle();
        trackingReport.param8 = trackingEntity.getDescription();

        trackingReport.param9 = trackingEntity.getIconUrl();
        trackingReport.param10 = trackingEntity.getImageUrl();
        trackingReport.param11 = trackingEntity.getVideoUrl();
        trackingReport.param12 = trackingEntity.getClickUrl();
        trackingReport.param13 = trackingEntity.getDeepLink();

        try {
            if (trackingEntity instanceof BaseTrackingConfig) {

                StringBuilder appIds = new StringBuilder();

                // getPackageName is expected to hold a JSON array as text. A parse failure is
                // swallowed, which leaves param14 unset while the report is still dispatched.
                String appIdList = ((BaseTrackingConfig) trackingEntity).getPackageName();
                if (!TextUtils.isEmpty(appIdList)) {
                    JSONArray appIdsArray = new JSONArray(appIdList);
                    for (int i = 0, size = appIdsArray.length(); i < size; i++) {
                        String appId = appIdsArray.optString(i);
                        // Appends a decoded separator after every element, for example a, sep, b,
                        // sep for ["a","b"]. The deleteCharAt below then trims the final
                        // character.
                        appIds.append(appId).append(StringDecoder.decode("Xw"));
                    }
                    // 去掉末尾多余的分隔符
                    if (appIds.length() > 1) {
                        appIds.deleteCharAt(appIds.length() - 1);
                    }
                    // An empty JSON array leaves the builder empty, so param14 becomes an empty
                    // string.
                    trackingReport.param14 = appIds.toString();
                }
            }
        } catch (Throwable e) {

        }

        dispatchReport(trackingReport);
    }

    /**
     * Carries nothing but the report type, plus the session id and timestamp that dispatchReport
     * adds.
     */
    public static void reportPing() {
        ReportEntry reportEntry = new ReportEntry(null, null);
        reportEntry.reportType = StringDecoder.decode("QkNDR0VGRA");
        dispatchReport(reportEntry);
    }


    /**
     * The second constructor argument is the bidder's network firm id, not the offer's nid. The
     * group id comes from the offer, with no cache lookup, and there is no try block.
     */
    public static void reportBidPrice(AdOfferInfo offerInfo, AdBid2 adBid, double price, String status) {
        ReportEntry reportEntry = new ReportEntry(String.valueOf(offerInfo.getPlacementId()), String.valueOf(adBid.getNetworkFirmId()));
        reportEntry.reportType = StringDecoder.decode("QkNDR0VGSg");
        reportEntry.requestId = offerInfo.getRequestId();
        reportEntry.adSourceId = offerInfo.getAdSourceId();
        reportEntry.networkFirmId = String.valueOf(offerInfo.getNetworkFirmId());
        reportEntry.sourceType = String.valueOf(offerInfo.getSourceType());
        reportEntry.groupId = offerInfo.getGroupId();
        reportEntry.param1 = String.valueOf(adBid.getNetworkFirmId());
        reportEntry.param2 = adBid.getNetworkName();
        reportEntry.param3 = String.valueOf(price);
        reportEntry.param4 = status;
        reportEntry.extraJson = offerInfo.getExtraJson();
        reportEntry.customMap = offerInfo.getCustomMap();
        dispatchReport(reportEntry);
    }

    /**
     * requestId is taken from config.unitId. A null adBid or config throws to the caller, because
     * there is no guard before the first field reads.
     */
    public static void reportBidWin(AdBid2 adBid, AdRequestConfig config,
                                    long timeout, boolean isAppBidBefore, boolean isPrice) {
        ReportEntry reportEntry = new ReportEntry(String.valueOf(config.placementId), String.valueOf(adBid.getNetworkFirmId()));
        reportEntry.reportType = StringDecoder.decode("QkNDR0VFQw");

        // resolver may be null, and each field derived from it falls back to an empty string.
        AdResponse adResponse = config.resolver;
        reportEntry.requestId = config.unitId;
        reportEntry.adSourceId = config.adSourceId;

        // The ternary mixes an int and a String, so it yields an Object. String.valueOf then gives
        // the number as text, or "" when resolver is null.
        reportEntry.networkFirmId = String.valueOf(adResponse != null ? adResponse.getNetworkFirmId() : "");
        reportEntry.sourceType = String.valueOf(adResponse != null ? adResponse.getSourceType() : "");
        reportEntry.groupId = adResponse != null ? adResponse.getGroupId() : "";

        reportEntry.param1 = String.valueOf(adBid.getNetworkFirmId());
        reportEntry.param2 = adBid.getNetworkName();

        // param3 and param5 both use the same pair of decoded flag values.
        reportEntry.param3 = isAppBidBefore ? StringDecoder.decode("Qg") : StringDecoder.decode("QQ");
        reportEntry.param4 = String.valueOf(timeout);
        reportEntry.param5 = isPrice ? StringDecoder.decode("Qg") : StringDecoder.decode("QQ");


        try {
            reportEntry.extraJson = adResponse != null ? adResponse.getExtraJson() : "";
        } catch (Throwable e) {

        }
        try {
            // Reads the customMap source from config.extras using a decoded key. A null extras map
            // throws, the exception is swallowed, and customMap stays unset.
            Object group = config.extras.get(StringDecoder.decode("EAMsAx8SEBYeFh0HLBoX"));
            if (group != null) {
                reportEntry.customMap = group.toString();
            }
        } catch (Throwable e) {

        }
        dispatchReport(reportEntry);
    }

    /**
     * adRequestConfig may be null. In that case the placement argument is null and the group id is
     * empty, but adBid must be non-null.
     */
    public static void reportBidLoss(String sourceId, AdBid2 adBid,
                                     boolean isTimeout, long lagTime, AdRequestConfig adRequestConfig) {
        AdResponse adResponse = adRequestConfig != null ? adRequestConfig.resolver : null;

        ReportEntry reportEntry = new ReportEntry(adRequestConfig != null ? String.valueOf(adRequestConfig.placementId) : null, String.valueOf(adBid.getNetworkFirmId()));
        reportEntry.reportType = StringDecoder.decode("QkNDR0VFRg");
        reportEntry.adSourceId = sourceId;
        reportEntry.groupId = adResponse != null ? adResponse.getGroupId() : "";
        reportEntry.param1 = String.valueOf(adBid.getNetworkFirmId());
        reportEntry.param2 = adBid.getNetworkName();
        // param3 is "1" for a timeout and "2" for any other loss.
        reportEntry.param3 = String.valueOf(isTimeout ? 1 : 2);
        reportEntry.param4 = String.valueOf(lagTime);
        try {
            reportEntry.extraJson = adResponse != null ? adResponse.getExtraJson() : "";
        } catch (Throwable e) {

        }
        try {
            // When adRequestConfig is null, this dereference throws and the catch swallows it,
            // leaving customMap unset while the report still goes out.
            Object group = adRequestConfig.extras.get(StringDecoder.decode("EAMsAx8SEBYeFh0HLBoX"));
            if (group != null) {
                reportEntry.customMap = group.toString();
            }
        } catch (Throwable ignored) {

        }
        dispatchReport(reportEntry);
    }

    public static void reportAdSource(AdSourceData source) {
        // A null source is ignored, with no report.
        if (source == null) {
            return;
        }
        ReportEntry reportEntry = new ReportEntry(null, String.valueOf(source.getNid()));
        reportEntry.reportType = StringDecoder.decode("QkNDR0VFRA");
        reportEntry.param1 = String.valueOf(source.getNid());
        reportEntry.param2 = source.getAdapterName();
        reportEntry.param3 = source.getAdapterVersion();
        reportEntry.param4 = source.getSdkVersion();
        reportEntry.param5 = source.getStatus();
        reportEntry.param6 = source.getMessage();
        reportEntry.param7 = String.valueOf(source.getCostTime());
        reportEntry.param8 = source.getExtra();

        reportEntry.requestId = source.getRequestId();
        // networkFirmId and sourceType come as strings directly from the source, without
        // String.valueOf.
        reportEntry.networkFirmId = source.getNetworkFirmId();
        reportEntry.sourceType = source.getSourceType();
        reportEntry.adSourceId = source.getAdSourceId();

        String adOfferId = source.getAdSourceId();
        // The cache lookup runs only for a non-empty ad source id. Otherwise groupId keeps
        // whatever value the constructor gave it.
        if (!TextUtils.isEmpty(adOfferId)) {
            AdResponse adResponse = AdCacheManager.getInstance(InitManager.getInstance().getContext()).loadAd(adOfferId);
            reportEntry.groupId = adResponse != null ? adResponse.getGroupId() : "";
        }

        dispatchReport(reportEntry);
    }

    /**
     * type is both the second constructor argument and param1. This overload sets no requestId.
     */
    public static void reportAdEvent(AdOfferInfo offerInfo, int type, String msg, double price, String insType, String extraJsonString) {
        ReportEntry entry = new ReportEntry(offerInfo.getPlacementId(), String.valueOf(type));
        entry.reportType = StringDecoder.decode("QkNDR0VFSw");
        entry.adSourceId = offerInfo.getAdSourceId();
        entry.param1 = String.valueOf(type);
        entry.param2 = msg;
        entry.param3 = String.valueOf(price);
        entry.param4 = insType;

        entry.param5 = extraJsonString;
        entry.groupId = offerInfo.getGroupId();
        entry.networkFirmId = String.valueOf(offerInfo.getNetworkFirmId());
        entry.sourceType = String.valueOf(offerInfo.getSourceType());
        entry.extraJson = offerInfo.getExtraJson();
        entry.customMap = offerInfo.getCustomMap();
        dispatchReport(entry);
    }

    /**
     * This overload uses nid as the second constructor argument and param1, and it also sets
     * requestId.
     */
    public static void reportAdEvent(AdOfferInfo offerInfo, String eventId, String msg) {
        ReportEntry entry = new ReportEntry(offerInfo.getPlacementId(), String.valueOf(offerInfo.getNid()));
        entry.reportType = StringDecoder.decode("QkNDR0VFSg");
        entry.requestId = offerInfo.getRequestId();
        entry.adSourceId = offerInfo.getAdSourceId();
        entry.param1 = String.valueOf(offerInfo.getNid());
        entry.param2 = eventId;
        entry.param3 = msg;
        entry.groupId = offerInfo.getGroupId();
        entry.networkFirmId = String.valueOf(offerInfo.getNetworkFirmId());
        entry.sourceType = String.valueOf(offerInfo.getSourceType());
        entry.extraJson = offerInfo.getExtraJson();
        entry.customMap = offerInfo.getCustomMap();
        dispatchReport(entry);
    }

    /**
     * The arguments are shifted between fields: networkType goes into requestId, requestId into
     * adSourceId, and adSourceId into param1.
     */
    public static void reportArrayEvent(String requestId, String networkType, int sourceType, String adSourceId,
                                        JSONArray array, int autoloadState, int needLoad) {
        ReportEntry entry = new ReportEntry(null, null);
        entry.reportType = StringDecoder.decode("QkNDR0VERg");
        entry.requestId = networkType;
        entry.adSourceId = requestId;

        entry.param1 = adSourceId;
        entry.param2 = String.valueOf(sourceType);
        // A null array becomes an empty string. Otherwise param3 holds the array's compact JSON
        // text.
        entry.param3 = array != null ? array.toString() : "";
        entry.param4 = String.valueOf(autoloadState);
        entry.param5 = String.valueOf(needLoad);
        dispatchReport(entry);
    }

    /**
     * All work happens later on the executor thread, and it writes sessionId, adSourceTag and
     * timestamp into the caller's entry object. So an entry must not be changed or reused after it
     * is passed in. The timestamp records when the task runs, not when the report was built.
     */
    public static void dispatchReport(final ReportEntry entry) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Builders that pre-fill sessionId keep their value. Only an empty value is
                // replaced with the current session id.
                if (TextUtils.isEmpty(entry.sessionId)) {
                    entry.sessionId = InitManager.getInstance().getSessionId();
                }
                // The tag lookup only happens when an ad source id is present.
                if (!TextUtils.isEmpty(entry.adSourceId)) {
                    entry.adSourceTag = InitManager.getInstance().getAdSourceTag(entry.adSourceId);
                }
                entry.timestamp = String.valueOf(System.currentTimeMillis());

                // The config is fetched on every dispatch. With no config, every rule is skipped
                // and the entry goes to ReportSender with allow set to false.
                AppConfig2 appConfig2 = ConfigManager.getInstance(InitManager.getInstance().getContext()).getAppConfig(InitManager.getInstance().getAppId());
                boolean allow = false;

                if (appConfig2 != null) {
                    // allow is computed first so that the same flag goes with the entry on both
                    // the store path and the send path. It never blocks delivery itself.
                    allow = isPlacementAllowed(entry, appConfig2);

                    String filterMarks = appConfig2.getFilterList();
                    if (!TextUtils.isEmpty(filterMarks) && isFiltered(entry, filterMarks)) {
                        return;
                    }

                    // 命中丢弃规则的上报直接忽略
                    Map<String, String> uploadPlacementIds = appConfig2.getDiscardRules();
                    // With no placementId, any discard rule for the report type drops the entry.
                    // With a placementId, the rule's value must contain it as a substring. For
                    // example, the rule value "p1,p2" drops placement "p2", but placement "p3"
                    // continues.
                    if (uploadPlacementIds != null) {
                        boolean isDiscardReport;
                        if (TextUtils.isEmpty(entry.placementId))
                            isDiscardReport = uploadPlacementIds.containsKey(entry.reportType);
                        else {
                            isDiscardReport = uploadPlacementIds.containsKey(entry.reportType);
                            if (isDiscardReport) {
                                String adsourceIds = uploadPlacementIds.get(entry.reportType);
                                isDiscardReport = !TextUtils.isEmpty(adsourceIds) && adsourceIds.contains(entry.placementId);

                            }
                        }
                        if (isDiscardReport)
                            return;
                    }

                    // Store rules are matched the same way as discard rules. A match saves the
                    // entry to ReportStore and returns, so that entry is not handed to
                    // ReportSender here.
                    Map<String, String> uploadPlacementIds2 = appConfig2.getStoreRules();
                    if (uploadPlacementIds2 != null) {
                        boolean isUpload;
                        if (TextUtils.isEmpty(entry.placementId))
                            isUpload = uploadPlacementIds2.containsKey(entry.reportType);
                        else {
                            isUpload = uploadPlacementIds2.containsKey(entry.reportType);
                            if (isUpload) {
                                String adsourceIds = uploadPlacementIds2.get(entry.reportType);
                                isUpload = !TextUtils.isEmpty(adsourceIds) && adsourceIds.contains(entry.placementId);
                            }
                        }
                        if (isUpload) {
                            ReportStore.getInstance(InitManager.getInstance().getContext()).save(entry, allow);
                            return;
                        }
                    }
                }
                // Reached when there is no config, or when neither the filter list nor any discard
                // or store rule matched.
                ReportSender.getInstance().saveRecord(entry, allow);

            }
        });
    }

    /**
     * 与 isAdAllowed 规则相同
     */
    public static boolean isPlacementAllowed(final ReportEntry reportEntry, final AppConfig2 appConfig2) {
        // dispatchReport calls this, and the result only becomes the allow flag saved with the
        // entry. Because of the substring test, placementId "12" is also allowed by the value
        // "112".
        boolean allow = false;
        if (!TextUtils.isEmpty(reportEntry.reportType) && !TextUtils.isEmpty(reportEntry.filterId)) {
            if (!TextUtils.isEmpty(reportEntry.placementId)) {
                Map<String, String> uploadPlacementIds = appConfig2.getUploadRules(reportEntry.reportType);
                if (uploadPlacementIds != null) {
                    String key = StringDecoder.decode("Qw");
                    if (uploadPlacementIds.containsKey(key)) {
                        String adsourceIds = uploadPlacementIds.get(key);
                        if (!TextUtils.isEmpty(adsourceIds) && adsourceIds.contains(reportEntry.placementId)) {
                            allow = true;
                        }
                    } else if (uploadPlacementIds.containsKey(reportEntry.filterId)) {
                        String adsourceIds = uploadPlacementIds.get(reportEntry.filterId);
                        if (!TextUtils.isEmpty(adsourceIds) && adsourceIds.contains(reportEntry.placementId)) {
                            allow = true;
                        }
                    }
                }
            }
        }
        return allow;
    }

    /**
     * The empty check and the parsing run on the executor thread, and dispatchReport then queues a
     * second task. Entries whose parsed report type is empty are dropped.
     */
    public static void reportFromString(final String entrys) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(entrys)) {
                    return;
                }
                ReportEntry entry = ReportEntry.parse(entrys);
                if (!TextUtils.isEmpty(entry.reportType)) {
                    dispatchReport(entry);
                }
            }
        });
    }
}
