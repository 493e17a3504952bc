/*
 * Records per-placement show, click and failure times and uses them to decide whether a placement
 * is currently held back. recordShow and recordClick store timestamps. isWithinShowWindow and
 * isWithinClickWindow compare each stored time plus the ad's window length with the current time.
 * loadConfig parses JSON into placementCaps, a map from an outer key to platform codes and
 * durations. recordFailure keeps the last qualifying failure per placement. isPlacementCapped
 * joins the two: the placement stays capped until failure time plus the configured duration
 * passes.
 */
package com.anythink.core.common;

import android.text.TextUtils;

import com.anythink.core.api.AdError;
import com.anythink.core.config.AdResponse;
import com.anythink.core.common.ad.AdBid2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public class ImpressionCapper{

    public static String TAG = "c";

    public static volatile ImpressionCapper instance;

    /**
     * key placementid
     */
    public ConcurrentHashMap<String, Long> showTimes = new ConcurrentHashMap<>();

    /**
     * key placementid
     */
    public ConcurrentHashMap<String, Long> clickTimes = new ConcurrentHashMap<>();

    /**
     * Null until loadConfig runs, and isPlacementCapped returns false while it is null.
     */
    public Map<String, Map<String, Long>> placementCaps;

    public ConcurrentHashMap<String, Long> timeRecords = new ConcurrentHashMap<>();

    /**
     * Keyed by the placement id passed to recordFailure; only the latest failure per placement is
     * kept.
     */
    public Map<String, FailureRecord> failures = new ConcurrentHashMap<>(5);

    public ImpressionCapper() {
    }

    public static ImpressionCapper getInstance() {
        if (instance == null) {
            synchronized (ImpressionCapper.class) {
                if (instance == null) {
                    instance = new ImpressionCapper();
                }
            }
        }
        return instance;
    }

    /**
     * Returns false as soon as any lookup step finds nothing: no config, an empty format list, no
     * failure, a format not offered, no entry for the network, or no duration for the platform
     * code.
     */
    public final boolean isPlacementCapped(int adType, AdResponse adResponse, AdBid2 adInfo) {

        if(placementCaps == null){
            return false;
        }

        String placementId = adInfo.getUnitId();
        List<Integer> formats = adResponse.getFormats();

        if(formats.size() == 0){
            return false;
        }

        FailureRecord failureRecord = failures.get(placementId);
        if (failureRecord == null) {
            return false;
        }

        // Ad types 1 and 3 to 7 map to format 3 and type 8 to format 2; any other type, such as 0
        // or 2, falls to 1.
        int format = 1;

        switch (adType) {
            case 1:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                format = 3;
                break;
            case 8:
                format = 2;
                break;
            default:

                format = 1;
                break;
        }

        if(formats.contains(format) == false){

            new StringBuilder(StringDecoder.decode("JxsWUxAGAQEWHQdTHxwSF1MeHBcWUxoASVM")).append(format).append(StringDecoder.decode("X1MdHFMdFhYXUwccUxUaHwcWAQ"));
            return false;
        }

        int networkFirmId = adInfo.getFlag();

        // The outer key of placementCaps is matched against adInfo.getFlag() as a decimal string,
        // and the inner key is the platform code from the last failure.
        Map<String, Long> formatCap = placementCaps.get(String.valueOf(networkFirmId));

        if(formatCap == null){
            return false;
        }

        Long durtion = formatCap.get(failureRecord.platformCode);

        if (durtion == null) {
            return false;
        }

        // Inclusive bound; for example a failure at 1000 with duration 600000 stays capped through
        // 601000.
        return (failureRecord.timestamp + durtion) >= System.currentTimeMillis();
    }

    public final boolean isWithinClickWindow(AdBid2 adInfo) {
        // Source order 7 is never held back by clicks.
        if (adInfo.getSourceOrder() == 7) {
            return false;
        }

        if (adInfo.getShowTime() == 0) {
            return false;
        }

        // With no click recorded the start is 0, so for any window shorter than the current epoch
        // time the result is false. A click at 10000 with getShowTime 5000 gives true through
        // 15000.
        long clickTime = (clickTimes.get(adInfo.getUnitId()) != null ? clickTimes.get(adInfo.getUnitId()) : 0);
        if (clickTime + adInfo.getShowTime() >= System.currentTimeMillis()) {
            return true;
        }
        return false;
    }

    public final boolean isWithinShowWindow(AdBid2 adInfo) {

        if (adInfo.getCacheTime() == 0) {
            // no caps, return false
            return false;
        }

        // Same rule as the click window, but it starts from the last recorded show and uses
        // getCacheTime as the length.
        long startTime = (showTimes.get(adInfo.getUnitId()) != null ? showTimes.get(adInfo.getUnitId()) : 0);
        if (startTime + adInfo.getCacheTime() >= System.currentTimeMillis()) {
            return true;
        }

        return false;
    }

    public final void recordShow(String placementId,  long time) {
        showTimes.put(placementId, time);
    }

    private void recordClick(String placementId,  long time) {
        clickTimes.put(placementId, time);
    }

    public final void loadConfig(String jsonstring){
        // The map is replaced before parsing, so input that fails to parse leaves caps empty,
        // which turns capping off rather than keeping the old config.
        placementCaps = new ConcurrentHashMap<>(3);

        try{

            JSONObject placementList = new JSONObject(jsonstring);

            for (Iterator iterator = placementList.keys(); iterator.hasNext(); ) {
                // A value that is not an object makes placementCap null, and the exception is
                // caught, so only that entry is skipped.
                try {
                    String placementId = (String) iterator.next();
                    JSONObject placementCap = placementList.optJSONObject(placementId);

                    Map<String, Long> platformCaps = new HashMap<>(3);
                    for (Iterator iterator2 = placementCap.keys(); iterator2.hasNext(); ) {
                        try {
                            String platformCode = (String) iterator2.next();
                            // A value getLong cannot convert throws and skips only that platform
                            // code.
                            long cap = placementCap.getLong(platformCode);
                            platformCaps.put(platformCode, cap);

                        } catch (Throwable e) {
                        }
                    }

                    placementCaps.put(placementId, platformCaps);

                } catch (Throwable e) {
                }
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Only errors whose code equals one fixed value are recorded; all others return without
     * change, and adError must not be null.
     */
    public final void recordFailure(String placementId, long time, AdError adError) {

        if(TextUtils.equals(adError.getCode(), StringDecoder.decode("R0NDQg")) == false){
            return;
        }

        FailureRecord record = failures.get(placementId);

        // An existing record is reused and overwritten in place, so the map holds at most one
        // record per placement.
        if(record == null){
            record = new FailureRecord();
        }

        record.platformCode = adError.getPlatformCode();
        record.timestamp = time;

        failures.put(placementId, record);
    }

    public static final class FailureRecord {
        public String platformCode;
        public long timestamp;
    }
}
