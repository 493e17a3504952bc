/*
 * Holds per-unit video ad settings as public mutable fields and converts them between JSON and
 * objects. parseConfig builds an instance from a response string using the first entry of an array
 * under a fixed key. It also updates the static configTag and lazily creates the static
 * settingsCache. fromJson rebuilds an instance from the object that toJson writes. Both parsers
 * fill missing keys with hard-coded defaults, clamp minInterval, maxTimes, orientation and the
 * endcard requirement, and derive randomFlag from sampleRate at parse time rather than reading it.
 */
package com.anythink.expressad.videocommon.setting;

import android.text.TextUtils;

import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.expressad.foundation.core.SdkController;
import com.anythink.expressad.videocommon.c.ItemRange;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Random;

import strings.codec.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 各种机制对应的配置类
 */
public class VideoConfig {
    /**
     * Of these constants, only LEVEL_FOUR and LEVEL_SIX are used inside this class, as the two
     * entries put into errorCodes when the parsed JSON has no error-code array.
     */
    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_FOUR = 4;
    public static final int LEVEL_FIVE = 5;
    public static final int LEVEL_SIX = 6;
    public static final int LEVEL_SEVEN = 7;
    public static final int LEVEL_NEG_TWO = -2;
    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_ZERO_TYPE_ZERO = 0;
    public static final int LEVEL_ZERO_TYPE_ONE = 1;
    public static final int LEVEL_ZERO_TYPE_TWO = 2;
    public static final int LEVEL_ZERO = 0;
    public static final int FLAG_NEG_ONE = -1;
    public static final int LIMIT_FIVE = 5;
    public static final int MODE_ZERO = 0;
    public static final int MODE_TWO = 2;
    public static final int STATE_TWO = 2;
    public static final int STATE_NEG_ONE = -1;
    public static final int STATE_NEG_TWO = -2;
    public static final int STATE_NEG_THREE = -3;
    public static final int STATE_ONE = 1;
    public static final int NONE_NEG_ONE = -1;
    public static final int VALUE_ONE = 1;
    public static final int VALUE_TWO = 2;

    /**
     * Set by parseConfig only when the unit entry carries a non-empty value; fromJson never reads
     * it, so an object restored from toJson output keeps unitId null.
     */
    public String unitId;

    /**
     * parseConfig reads this from the top-level object rather than the unit entry, with 0 when
     * absent; toJson does not write it.
     */
    public long cacheTime;

    /**
     * Starts at 0 on a new object, but both parsers default it to 2 when the key is missing, and
     * resetRetryCount also writes 2.
     */
    public int retryCount;

    /**
     * Ranges built by ItemRange.parseList; getCreativeIdQueue and getAdIdQueue project their end
     * and start values into queues, and toJson writes each range as a small object holding both
     * values.
     */
    public List<ItemRange> adInfos;

    /**
     * Both parsers replace zero or negative values with 1, so after parsing this is at least 1.
     */
    public int minInterval = 1;

    /**
     * Parsers replace only negative values with 1, so -3 becomes 1 while 0 is kept as 0.
     */
    public int maxTimes = 1;

    /**
     * The initializer is 1, but both parsers use 5 when the key is absent.
     */
    public int intervalSeconds = 1;

    /**
     * Starts at -1 on a new object, while both parsers default a missing key to 2 and
     * resetReportSwitch also writes 2.
     */
    public int reportSwitch = -1;

    public int cacheStatus = -1;

    /**
     * Used once per parse to compute randomFlag; changing it later does not recompute the flag.
     */
    public double sampleRate = 1.00;

    public int formatType = 2;

    /**
     * Parsers default to 5, matching this initializer, but resetLoadTimeout writes 1.
     */
    public int loadTimeout = 5;

    /**
     * fromJson defaults a missing key to 2, while parseConfig defaults it to 1.
     */
    public int priority = 1;

    public int skipDelay = 3;

    public int skipPercent = 80;

    public int closeDelay = 100;

    /**
     * Only parseConfig reads this; fromJson leaves it at 0 and toJson does not write it, so it is
     * lost on a round trip.
     */
    public int retryDelay = 0;

    public double weight = 1.00;

    /**
     * -1 is the unset value that lets getDefaultType substitute a result chosen by its argument.
     */
    public int defaultType = -1;

    /**
     * Zero on a new object; both parsers default a missing key to 1, the same value resetCloseType
     * writes.
     */
    public int closeType;

    public int endcardType = 2;

    public double scoreRatio = 1.00;

    public int frequency = -1;

    public int clickLimit = 0;

    /**
     * Null until a parser assigns it; a parser stores 4 and 6 when the array key is missing, and
     * leaves it null when reading an element throws.
     */
    public ArrayList<Integer> errorCodes;

    /**
     * parseConfig treats zero, negative or missing values as 3; fromJson keeps whatever integer it
     * reads, with 3 only for a missing key.
     */
    public int rewardType = 3;

    /**
     * Parsers clamp this to 1 or 2: any value above 2 or at most 0 becomes 1.
     */
    public int orientation = 1;

    /**
     * 0 or 1, computed from sampleRate by the parsers; toJson writes it, but neither parser reads
     * it back, so each parse draws it afresh.
     */
    public int randomFlag = 0;

    public int pageSize = 10;

    public int timeout = 60;

    public int trackingFlag = 0;

    public int playableId = -1;

    public String campaignId;

    /**
     * Both parsers assign this before fallbackText, so setFallbackText can fall back to the
     * freshly parsed template.
     */
    public String htmlTemplate = "";

    /**
     * Kept at 1 or above whenever it is set through setEndcardRequired.
     */
    public int endcardRequired = 1;

    public String rewardUrl = "";

    public int endcardShowFlag = 1;

    /**
     * Starts from the same decoded constant that both parsers pass as the default for the fallback
     * key.
     */
    public String fallbackText = StringDecoder.decode("JRoBBwYSH1M6BxYe");

    /**
     * Written by toJson but read by neither parser, so it is 0 on any parsed object.
     */
    public int sendFlag = 0;

    public int loopFlag = 1;

    public int countdownSeconds = 60;

    /**
     * Read by both parsers but not written by toJson.
     */
    public String extraConfig = "";

    public int clickCount = 0;

    public int shownTimes = 0;

    public int unitType = 0;

    public int layoutType = 1;

    /**
     * Parsed with default 20 but not written by toJson, so a round trip through toJson and
     * fromJson restores 20.
     */
    public int minPlayTime = 20;

    public int offerType = 1;

    /**
     * Parsed with default 70 and restored to 70 by resetDismissRate; toJson does not write it.
     */
    public int dismissRate = 70;

    /**
     * Static, so every instance shares it; parseConfig overwrites it on each parse that finds a
     * unit id, and a missing key stores the empty string.
     */
    public static String configTag;

    /**
     * Created on the first parseConfig call from the context held by InitManager and never cleared
     * here.
     */
    public static SdkController settingsCache;

    public static void setConfigTag(String configTag) {
        VideoConfig.configTag = configTag;
    }

    /**
     * Returns the value left by the most recent successful parseConfig call or setConfigTag,
     * whichever ran last.
     */
    public static String getConfigTag() {
        return configTag;
    }

    private String getExtraConfig() {
        return extraConfig;
    }

    private int getPageSize() {
        return pageSize;
    }

    private int getTimeout() {
        return timeout;
    }

    private void setPageSize(final int pageSize) {
        this.pageSize = pageSize;
    }

    private void setTimeout(final int timeout) {
        this.timeout = timeout;
    }

    private void setExtraConfig(final String extraConfig) {
        this.extraConfig = extraConfig;
    }

    private ArrayList<Integer> getErrorCodes() {
        return errorCodes;
    }

    /**
     * Stores the caller's list reference, so later changes to that list affect containsErrorCode
     * and toJson.
     */
    public final void setErrorCodes(final ArrayList<Integer> errorCodes) {
        this.errorCodes = errorCodes;
    }

    private int getTrackingFlag() {
        return trackingFlag;
    }

    /**
     * Writes 0, the same value both parsers use when the key is missing.
     */
    public final void resetTrackingFlag() {
        this.trackingFlag = 0;
    }

    public final int getPlayableId() {
        return playableId;
    }

    public final void setPlayableId(final int playableId) {
        this.playableId = playableId;
    }

    public final int getReportSwitch() {
        return reportSwitch;
    }

    public final int getCacheStatus() {
        return cacheStatus;
    }

    public final int getFrequency() {
        return frequency;
    }

    private int getShownTimes() {
        return shownTimes;
    }

    public final int getClickCount() {
        return clickCount;
    }

    public final String getCampaignId() {
        return campaignId;
    }

    public final void setCampaignId(final String campaignId) {
        this.campaignId = campaignId;
    }

    private int getUnitType() {
        return unitType;
    }

    private void setUnitType(final int unitType) {
        this.unitType = unitType;
    }

    private int getLayoutType() {
        return layoutType;
    }

    private void setLayoutType(final int layoutType) {
        this.layoutType = layoutType;
    }

    private String getHtmlTemplate() {
        return htmlTemplate;
    }

    private void setHtmlTemplate(final String htmlTemplate) {
        this.htmlTemplate = htmlTemplate;
    }

    private String getRewardUrl() {
        return rewardUrl;
    }

    private void setRewardUrl(final String rewardUrl) {
        this.rewardUrl = rewardUrl;
    }

    private int getEndcardShowFlag() {
        return endcardShowFlag;
    }

    private void setEndcardRequired(final int endcardRequired) {
        // Zero or negative input is stored as 1, so 0 and -5 both give 1 while 3 is kept.
        if (endcardRequired <= 0) {
            this.endcardRequired = 1;
            return;
        }
        this.endcardRequired = endcardRequired;
    }

    private void setEndcardShowFlag(final int endcardShowFlag) {
        this.endcardShowFlag = endcardShowFlag;
    }

    /**
     * 传入为空时使用htmlTemplate
     */
    private void setFallbackText(final String fallbackText) {
        // Null or empty input takes the current htmlTemplate, which is why the parsers assign
        // htmlTemplate first; with an empty template the result is the empty string.
        if (TextUtils.isEmpty(fallbackText)) {
            this.fallbackText = this.htmlTemplate;
            return;
        }
        this.fallbackText = fallbackText;
    }

    public final int getMinPlayTime() {
        return minPlayTime;
    }

    private void setMinPlayTime(final int minPlayTime) {
        this.minPlayTime = minPlayTime;
    }

    private void setFormatType(final int formatType) {
        this.formatType = formatType;
    }

    private int getSkipPercent() {
        return this.skipPercent;
    }

    private int getSkipDelay() {
        return this.skipDelay;
    }

    private void setFrequency(final int frequency) {
        this.frequency = frequency;
    }

    private void setShownTimes(final int shownTimes) {
        this.shownTimes = shownTimes;
    }

    private int getSendFlag() {
        return sendFlag;
    }

    private void setSendFlag(final int sendFlag) {
        this.sendFlag = sendFlag;
    }

    public final int getLoopFlag() {
        return loopFlag;
    }

    private void setLoopFlag(final int loopFlag) {
        this.loopFlag = loopFlag;
    }

    public final int getCountdownSeconds() {
        return this.countdownSeconds;
    }

    private void setCountdownSeconds(final int countdownSeconds) {
        this.countdownSeconds = countdownSeconds;
    }

    private void setEndcardType(final int endcardType) {
        this.endcardType = endcardType;
    }

    private void setDefaultType(final int defaultType) {
        this.defaultType = defaultType;
    }

    private void setWeight(final double weight) {
        this.weight = weight;
    }

    /**
     * Returns the end value of each range in list order, or null rather than an empty queue when
     * adInfos is null or empty, so callers must check for null. If an element throws, the
     * exception is printed and the values collected so far are returned.
     */
    public final Queue<Integer> getCreativeIdQueue() {
        Queue<Integer> queue = null;
        try {
            if (this.adInfos != null && this.adInfos.size() > 0) {
                queue = new LinkedList<Integer>();
                for (int i = 0; i < this.adInfos.size(); i++) {
                    queue.add(this.adInfos.get(i).getEnd());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return queue;
    }

    /**
     * Works like getCreativeIdQueue but collects start values, and prints exceptions only when
     * DebugConfig.DEBUG is set.
     */
    private Queue<Integer> getAdIdQueue() {
        Queue<Integer> queue = null;
        try {
            if (this.adInfos != null && this.adInfos.size() > 0) {
                queue = new LinkedList<Integer>();
                for (int i = 0; i < this.adInfos.size(); i++) {
                    queue.add(this.adInfos.get(i).getStart());
                }
            }
        } catch (Exception e) {
            if (com.anythink.expressad.DebugConfig.DEBUG) {
                e.printStackTrace();
            }
        }
        return queue;
    }

    public final int getRetryCount() {
        return retryCount;
    }

    /**
     * Writes 2, the parsers' default, not the field's initial 0.
     */
    public final void resetRetryCount() {
        this.retryCount = 2;
    }

    private double getWeight() {
        return weight;
    }

    public final void resetMinInterval() {
        this.minInterval = 1;
    }

    private int getMinInterval() {
        return this.minInterval;
    }

    public final void resetMaxTimes() {
        this.maxTimes = 1;
    }

    public final int getMaxTimes() {
        return this.maxTimes;
    }

    public final void resetIntervalSeconds() {
        this.intervalSeconds = 1;
    }

    private int getIntervalSeconds() {
        return this.intervalSeconds;
    }

    private void setSampleRate(final double sampleRate) {
        this.sampleRate = sampleRate;
    }

    private double getSampleRate() {
        return this.sampleRate;
    }

    private int getFormatType() {
        return this.formatType;
    }

    /**
     * Writes 1, which differs from the 5 used by the initializer and by both parsers.
     */
    public final void resetLoadTimeout() {
        this.loadTimeout = 1;
    }

    public final int getLoadTimeout() {
        return this.loadTimeout;
    }

    public final void resetPriority() {
        this.priority = 1;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final void resetSkipDelay() {
        this.skipDelay = 3;
    }

    public final void resetSkipPercent() {
        this.skipPercent = 80;
    }

    public final int getCloseDelay() {
        return this.closeDelay;
    }

    public final void resetCloseDelay() {
        this.closeDelay = 100;
    }

    public final void resetRetryDelay() {
        this.retryDelay = 0;
    }

    public final void resetDismissRate() {
        this.dismissRate = 70;
    }

    public final int getRetryDelay() {
        return this.retryDelay;
    }

    public final double getScoreRatio() {
        return scoreRatio;
    }

    private void setScoreRatio(final double scoreRatio) {
        this.scoreRatio = scoreRatio;
    }

    public final void resetCloseType() {
        this.closeType = 1;
    }

    public final int getCloseType() {
        return this.closeType;
    }

    /**
     * Writes 1, although both parsers default the count to 0.
     */
    public final void resetClickCount() {
        this.clickCount = 1;
    }

    public final int getOrientation() {
        return this.orientation;
    }

    public final void resetOrientation() {
        this.orientation = 1;
    }

    private void setRandomFlag(final int randomFlag) {
        this.randomFlag = randomFlag;
    }

    public final int getRandomFlag() {
        return this.randomFlag;
    }

    public final void resetReportSwitch() {
        this.reportSwitch = 2;
    }

    public final int getEndcardType() {
        return this.endcardType;
    }

    public final void resetOfferType() {
        this.offerType = 1;
    }

    private int getOfferType() {
        return this.offerType;
    }

    /**
     * 未配置时按广告类型94、287给出默认值
     */
    private int getDefaultType(final int n) {
        // Only the unset value -1 is replaced: with defaultType -1, n of 94 gives 2, n of 287
        // gives 3, and any other n gives -1. A configured value such as 4 is returned for every n.
        if (this.defaultType == -1) {
            if (n == 94) {
                return 2;
            }
            if (n == 287) {
                return 3;
            }
        }
        return this.defaultType;
    }

    public final void resetCacheStatus() {
        this.cacheStatus = -1;
    }

    public final int getClickLimit() {
        return this.clickLimit;
    }

    public final void resetClickLimit() {
        this.clickLimit = 0;
    }

    public final int getDismissRate() {
        return this.dismissRate;
    }

    public final void resetRewardType() {
        this.rewardType = 3;
    }

    private int getRewardType() {
        return this.rewardType;
    }

    public final List<ItemRange> getAdInfos() {
        return this.adInfos;
    }

    /**
     * Stores the reference as given, so later edits to the caller's list show up in the queues and
     * in toJson.
     */
    public final void setAdInfos(final List<ItemRange> adInfos) {
        this.adInfos = adInfos;
    }

    private String getUnitId() {
        return this.unitId;
    }

    public final void setUnitId(final String unitId) {
        this.unitId = unitId;
    }

    private long getCacheTime() {
        return this.cacheTime;
    }

    private void setCacheTime(final long cacheTime) {
        this.cacheTime = cacheTime;
    }

    /**
     * Returns true if the associated error code is in the configured errorCodes list.
     */
    private boolean containsErrorCode(int errorCode) {
        // A null or empty list yields false; contains boxes the argument and matches by equals, so
        // 4 matches a stored 4.
        if (errorCodes == null || errorCodes.size() <= 0) {
            return false;
        }
        return errorCodes.contains(errorCode);
    }

    /**
     * Writes most fields under the same keys the parsers read, so fromJson can rebuild the object.
     * cacheTime, retryDelay, minPlayTime, dismissRate and extraConfig are not written and return
     * as parser defaults. unitId, randomFlag and sendFlag are written but not read back by
     * fromJson.
     */
    public final JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        // A single try covers every put, so an exception stops at that key and the partly filled
        // object is still returned.
        try {

            jSONObject.put(StringDecoder.decode("Bh0aBzoX"), unitId);
            jSONObject.put(StringDecoder.decode("EBIfHxESEBgnCgMW"), offerType);

            // A null or empty list omits the key entirely rather than writing an empty array.
            if (adInfos != null && adInfos.size() > 0) {
                JSONArray jsonArray = new JSONArray();
                for (final ItemRange range : adInfos) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(StringDecoder.decode("Ghc"), range.getStart());
                    jsonObject.put(StringDecoder.decode("BxoeFhwGBw"), range.getEnd());
                    jsonArray.put(jsonObject);
                }

                jSONObject.put(StringDecoder.decode("EhcgHAYBEBY_GgAH"), jsonArray);
            }
            jSONObject.put(StringDecoder.decode("EgId"), minInterval);
            jSONObject.put(StringDecoder.decode("EhAd"), maxTimes);
            jSONObject.put(StringDecoder.decode("BRAd"), intervalSeconds);
            jSONObject.put(StringDecoder.decode("EBED"), sampleRate);
            jSONObject.put(StringDecoder.decode("BwcQLAcKAxY"), formatType);
            jSONObject.put(StringDecoder.decode("HBUVABYH"), loadTimeout);
            jSONObject.put(StringDecoder.decode("Fx8dFgc"), priority);
            jSONObject.put(StringDecoder.decode("BwUsAAcSAQc"), skipDelay);
            jSONObject.put(StringDecoder.decode("BwUsFh0X"), skipPercent);
            jSONObject.put(StringDecoder.decode("ARYSFwosARIHFg"), closeDelay);
            jSONObject.put(StringDecoder.decode("Fh0XABABFhYdLAcKAxY"), retryCount);
            jSONObject.put(StringDecoder.decode("FxIaHwosAx8SCiwQEgM"), trackingFlag);
            jSONObject.put(StringDecoder.decode("BRoXFhwsABgaAywHGh4W"), playableId);
            jSONObject.put(StringDecoder.decode("BRoXFhwsABgaAywBFgAGHwc"), reportSwitch);
            jSONObject.put(StringDecoder.decode("BRoXFhwsGh0HFgESEAcaBRYsBwoDFg"), cacheStatus);
            jSONObject.put(StringDecoder.decode("HAEaFh0HEgcaHB0"), clickLimit);
            jSONObject.put(StringDecoder.decode("EB8cABYsEQYHBxwdLBcWHxIK"), closeType);
            jSONObject.put(StringDecoder.decode("Ax8SChAfHAAWEQcdLAce"), frequency);
            jSONObject.put(StringDecoder.decode("Ax8SCiwQBxccBB0"), shownTimes);
            jSONObject.put(StringDecoder.decode("EB8cABYsEh8WAQc"), clickCount);
            jSONObject.put(StringDecoder.decode("ARUDBQ"), defaultType);
            jSONObject.put(StringDecoder.decode("BRcQHgM"), weight);
            jSONObject.put(StringDecoder.decode("EBARAwEGHxY"), endcardType);
            jSONObject.put(StringDecoder.decode("EBARAw"), scoreRatio);

            JSONArray jsonArray2 = new JSONArray();
            // A null list omits the key, so fromJson rebuilds it as the default 4 and 6. An empty
            // list is written as an empty array and comes back empty.
            if (errorCodes != null) {
                if (errorCodes.size() > 0) {
                    for (final Integer n : errorCodes) {
                        jsonArray2.put((Object) n);
                    }
                }
                jSONObject.put(StringDecoder.decode("EgcfLAcKAxY"), jsonArray2);
            }
            jSONObject.put(StringDecoder.decode("EgcfLBcKBw"), rewardType);
            jSONObject.put(StringDecoder.decode("Bx4cAR8"), orientation);
            jSONObject.put(StringDecoder.decode("GxoHEBED"), randomFlag);
            jSONObject.put(StringDecoder.decode("Ax8SEBYeFh0HGhc"), campaignId);
            jSONObject.put(StringDecoder.decode("HwcSFRYeBwo"), pageSize);
            jSONObject.put(StringDecoder.decode("HwccAQQQ"), timeout);
            jSONObject.put(StringDecoder.decode("Eh4cBh0HLB4SCw"), unitType);
            jSONObject.put(StringDecoder.decode("EBIfHxESEBgsAQYfFg"), layoutType);
            jSONObject.put(StringDecoder.decode("BRoBBwYSHywQBgEBFh0QCg"), htmlTemplate);
            jSONObject.put(StringDecoder.decode("Eh4cBh0H"), endcardRequired);
            jSONObject.put(StringDecoder.decode("GhAcHQ"), rewardUrl);
            jSONObject.put(StringDecoder.decode("EAYBARYdEAosGhc"), endcardShowFlag);
            jSONObject.put(StringDecoder.decode("HRIeFg"), fallbackText);
            jSONObject.put(StringDecoder.decode("GgA3FhUSBh8H"), sendFlag);
            jSONObject.put(StringDecoder.decode("BRoXFhwsFgEBHAEsAQYfFg"), loopFlag);
            jSONObject.put(StringDecoder.decode("HxwSFwceHA"), countdownSeconds);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return jSONObject;
    }

    /**
     * Returns null for null input. Otherwise the instance is created before any key is read, so an
     * exception in a later step returns it partly filled instead of null.
     */
    public static VideoConfig fromJson(JSONObject jSONObject) {

        VideoConfig videoConfig = null;
        if (jSONObject != null) {

            try {

                videoConfig = new VideoConfig();
                // The defaults below mostly match parseConfig, except priority (2 here, 1 there)
                // and rewardType, which this method takes without a positive check; retryDelay is
                // not read at all.
                videoConfig.adInfos = ItemRange.parseList(jSONObject.optJSONArray(StringDecoder.decode("EhcgHAYBEBY_GgAH")));
                videoConfig.offerType = jSONObject.optInt(StringDecoder.decode("EBIfHxESEBgnCgMW"));
                // A stored 0 or -2 becomes 1, and a missing key also gives 1.
                int minInterval = jSONObject.optInt(StringDecoder.decode("EgId"), 1);
                if (minInterval <= 0) {
                    minInterval = 1;
                }
                videoConfig.minInterval = minInterval;
                int maxTimes = jSONObject.optInt(StringDecoder.decode("EhAd"), 1);
                // Only negatives are replaced: -1 becomes 1, while 0 stays 0.
                videoConfig.maxTimes = maxTimes < 0 ? 1 : maxTimes;
                videoConfig.intervalSeconds = jSONObject.optInt(StringDecoder.decode("BRAd"), 5);
                // sampleRate decides randomFlag below. Exactly 1 gives 0; otherwise the flag is 1
                // when a fresh Random draw in [0, 1) exceeds the rate. A rate of 0.3 yields 1
                // about 70% of the time, and any rate above 1 always yields 0.
                videoConfig.sampleRate = jSONObject.optDouble(StringDecoder.decode("EBED"), 1.0);
                videoConfig.formatType = jSONObject.optInt(StringDecoder.decode("BwcQLAcKAxY"), 2);
                videoConfig.loadTimeout = jSONObject.optInt(StringDecoder.decode("HBUVABYH"), 5);
                videoConfig.priority = jSONObject.optInt(StringDecoder.decode("Fx8dFgc"), 2);
                videoConfig.retryCount = jSONObject.optInt(StringDecoder.decode("Fh0XABABFhYdLAcKAxY"), 2);
                videoConfig.skipDelay = jSONObject.optInt(StringDecoder.decode("BwUsAAcSAQc"), 3);
                videoConfig.skipPercent = jSONObject.optInt(StringDecoder.decode("BwUsFh0X"), 80);
                videoConfig.closeDelay = jSONObject.optInt(StringDecoder.decode("ARYSFwosARIHFg"), 100);
                // toJson never writes this key, so an object restored from toJson output has
                // cacheTime 0.
                videoConfig.cacheTime = jSONObject.optLong(StringDecoder.decode("EAYBARYdBywHGh4W"));
                videoConfig.clickLimit = jSONObject.optInt(StringDecoder.decode("HAEaFh0HEgcaHB0"), 0);
                videoConfig.trackingFlag = jSONObject.optInt(StringDecoder.decode("FxIaHwosAx8SCiwQEgM"), 0);
                videoConfig.playableId = jSONObject.optInt(StringDecoder.decode("BRoXFhwsABgaAywHGh4W"), -1);
                videoConfig.reportSwitch = jSONObject.optInt(StringDecoder.decode("BRoXFhwsABgaAywBFgAGHwc"), 2);
                videoConfig.cacheStatus = jSONObject.optInt(StringDecoder.decode("BRoXFhwsGh0HFgESEAcaBRYsBwoDFg"), -1);
                videoConfig.closeType = jSONObject.optInt(StringDecoder.decode("EB8cABYsEQYHBxwdLBcWHxIK"), 1);
                videoConfig.frequency = jSONObject.optInt(StringDecoder.decode("Ax8SChAfHAAWEQcdLAce"), -1);
                videoConfig.shownTimes = jSONObject.optInt(StringDecoder.decode("Ax8SCiwQBxccBB0"), 0);
                videoConfig.clickCount = jSONObject.optInt(StringDecoder.decode("EB8cABYsEh8WAQc"), 0);
                videoConfig.minPlayTime = jSONObject.optInt(StringDecoder.decode("ARcBEAc"), 20);
                // A missing key keeps -1, which leaves getDefaultType's argument-based
                // substitution in effect.
                videoConfig.defaultType = jSONObject.optInt(StringDecoder.decode("ARUDBQ"), -1);
                videoConfig.weight = jSONObject.optDouble(StringDecoder.decode("BRcQHgM"), 1.0);
                videoConfig.endcardType = jSONObject.optInt(StringDecoder.decode("EBARAwEGHxY"), 2);
                videoConfig.scoreRatio = jSONObject.optDouble(StringDecoder.decode("EBARAw"), 1.0);
                videoConfig.dismissRate = jSONObject.optInt(StringDecoder.decode("HxwSFywUHxwREh8sBxoeFhwGBw"), 70);

                // A present array replaces the defaults completely, and only a missing key yields
                // 4 and 6. If getInt throws on a non-numeric element, the inner catch skips the
                // assignment, so errorCodes stays null while parsing continues with rewardType.
                JSONArray errorCodesArray = jSONObject.optJSONArray(StringDecoder.decode("EgcfLAcKAxY"));
                ArrayList<Integer> errorCodesList = new ArrayList<Integer>();
                try {
                    if (errorCodesArray != null) {
                        for (int i = 0; i < errorCodesArray.length(); i++) {
                            errorCodesList.add(errorCodesArray.getInt(i));
                        }
                    } else {
                        errorCodesList.add(LEVEL_FOUR); //default value for errorCode 4
                        errorCodesList.add(LEVEL_SIX); //default value for errorCode 6
                    }
                    videoConfig.errorCodes = errorCodesList;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                videoConfig.rewardType = jSONObject.optInt(StringDecoder.decode("EgcfLBcKBw"), 3);

                int orientation = jSONObject.optInt(StringDecoder.decode("Bx4cAR8"), 1);
                // Values outside 1 to 2 collapse to 1: 3 becomes 1, 0 becomes 1, 2 stays 2.
                videoConfig.orientation = orientation > 2 || orientation <= 0 ? 1 : orientation;

                // 按sampleRate随机抽样
                videoConfig.randomFlag = videoConfig.sampleRate == 1 ? 0 : new Random().nextDouble() > videoConfig.sampleRate ? 1 : 0;

                videoConfig.campaignId = jSONObject.optString(StringDecoder.decode("Ax8SEBYeFh0HGhc"));
                videoConfig.pageSize = jSONObject.optInt(StringDecoder.decode("HwcSFRYeBwo"), 10);
                videoConfig.timeout = jSONObject.optInt(StringDecoder.decode("HwccAQQQ"), 60);
                // optString without a default gives the empty string for a missing key, so
                // extraConfig is never left null by this line.
                videoConfig.extraConfig = jSONObject.optString(StringDecoder.decode("EhEsGhc"));
                videoConfig.unitType = jSONObject.optInt(StringDecoder.decode("Eh4cBh0HLB4SCw"), 0);
                videoConfig.layoutType = jSONObject.optInt(StringDecoder.decode("EBIfHxESEBgsAQYfFg"), 1);
                videoConfig.htmlTemplate = jSONObject.optString(StringDecoder.decode("BRoBBwYSHywQBgEBFh0QCg"), "");
                // Goes through setEndcardRequired, so a stored 0 or less becomes 1.
                videoConfig.setEndcardRequired(jSONObject.optInt(StringDecoder.decode("Eh4cBh0H"), 1));
                videoConfig.rewardUrl = jSONObject.optString(StringDecoder.decode("GhAcHQ"), "");
                videoConfig.endcardShowFlag = jSONObject.optInt(StringDecoder.decode("EAYBARYdEAosGhc"), 1);
                // htmlTemplate was assigned just above, so an empty stored value makes
                // fallbackText equal to the parsed template rather than the initializer's value.
                videoConfig.setFallbackText(jSONObject.optString(StringDecoder.decode("HRIeFg"), StringDecoder.decode("JRoBBwYSH1M6BxYe")));
                videoConfig.loopFlag = jSONObject.optInt(StringDecoder.decode("BRoXFhwsFgEBHAEsAQYfFg"), 1);
                videoConfig.countdownSeconds = jSONObject.optInt(StringDecoder.decode("HxwSFwceHA"), 60);

            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }

        return videoConfig;
    }

    /**
     * Returns null for null or empty input, malformed JSON, a missing or empty unit array, a
     * non-object first element, or an empty unit id. Only the first array element is used, and
     * later ones are ignored. settingsCache is set up before the input is checked, so that step
     * runs even for empty data.
     */
    public static VideoConfig parseConfig(String data) {

        if (settingsCache == null) {
            // Created only on the first call; later calls reuse the same static instance.
            settingsCache = SdkController.getInstance(InitManager.getInstance().getContext());
        }

        VideoConfig settings = null;
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject json = new JSONObject(data);

                JSONArray unitSettingsArray = json.optJSONArray(StringDecoder.decode("Bh0aByAWBwcaHRQ"));
                if (unitSettingsArray != null) {
                    JSONObject unitSettingsObject = unitSettingsArray.optJSONObject(0);
                    if (unitSettingsObject != null) {
                        String unitId = unitSettingsObject.optString(StringDecoder.decode("Bh0aBzoX"));
                        if (!TextUtils.isEmpty(unitId)) {
                            settings = new VideoConfig();
                            // The instance exists from here on, so an exception further down
                            // returns a partly filled object instead of null.
                            List<ItemRange> itemRangeList = ItemRange.parseList(unitSettingsObject.optJSONArray(StringDecoder.decode("EhcgHAYBEBY_GgAH")));
                            settings.unitId = unitId;
                            settings.adInfos = itemRangeList;
                            settings.offerType = unitSettingsObject.optInt(StringDecoder.decode("EBIfHxESEBgnCgMW"));
                            int minInterval = unitSettingsObject.optInt(StringDecoder.decode("EgId"), 1);
                            if (minInterval <= 0) {
                                minInterval = 1;
                            }
                            settings.minInterval = minInterval;
                            int maxTimes = unitSettingsObject.optInt(StringDecoder.decode("EhAd"), 1);
                            settings.maxTimes = maxTimes < 0 ? 1 : maxTimes;
                            settings.intervalSeconds = unitSettingsObject.optInt(StringDecoder.decode("BRAd"), 5);
                            // randomFlag below is drawn from this rate exactly as in fromJson: 1
                            // gives 0, and otherwise a random draw above the rate gives 1.
                            settings.sampleRate = unitSettingsObject.optDouble(StringDecoder.decode("EBED"), 1.0);
                            settings.formatType = unitSettingsObject.optInt(StringDecoder.decode("BwcQLAcKAxY"), 2);
                            settings.loadTimeout = unitSettingsObject.optInt(StringDecoder.decode("HBUVABYH"), 5);
                            // Defaults priority to 1, unlike fromJson's 2; retryDelay on the line
                            // after the closing delay is read only here.
                            settings.priority = unitSettingsObject.optInt(StringDecoder.decode("Fx8dFgc"), 1);
                            settings.retryCount = unitSettingsObject.optInt(StringDecoder.decode("Fh0XABABFhYdLAcKAxY"), 2);
                            settings.skipDelay = unitSettingsObject.optInt(StringDecoder.decode("BwUsAAcSAQc"), 3);
                            settings.skipPercent = unitSettingsObject.optInt(StringDecoder.decode("BwUsFh0X"), 80);
                            settings.closeDelay = unitSettingsObject.optInt(StringDecoder.decode("ARYSFwosARIHFg"), 100);
                            settings.retryDelay = unitSettingsObject.optInt(StringDecoder.decode("EBcsARIHFg"), 0);
                            // Read from the outer json object, not from the unit entry, so a value
                            // placed inside the unit entry is ignored.
                            settings.cacheTime = json.optLong(StringDecoder.decode("EAYBARYdBywHGh4W"));
                            settings.clickLimit = unitSettingsObject.optInt(StringDecoder.decode("HAEaFh0HEgcaHB0"), 0);
                            settings.trackingFlag = unitSettingsObject.optInt(StringDecoder.decode("FxIaHwosAx8SCiwQEgM"), 0);
                            settings.playableId = unitSettingsObject.optInt(StringDecoder.decode("BRoXFhwsABgaAywHGh4W"), -1);
                            settings.reportSwitch = unitSettingsObject.optInt(StringDecoder.decode("BRoXFhwsABgaAywBFgAGHwc"), 2);
                            settings.cacheStatus = unitSettingsObject.optInt(StringDecoder.decode("BRoXFhwsGh0HFgESEAcaBRYsBwoDFg"), -1);
                            settings.closeType = unitSettingsObject.optInt(StringDecoder.decode("EB8cABYsEQYHBxwdLBcWHxIK"), 1);
                            settings.frequency = unitSettingsObject.optInt(StringDecoder.decode("Ax8SChAfHAAWEQcdLAce"), -1);
                            settings.shownTimes = unitSettingsObject.optInt(StringDecoder.decode("Ax8SCiwQBxccBB0"), 0);
                            settings.clickCount = unitSettingsObject.optInt(StringDecoder.decode("EB8cABYsEh8WAQc"), 0);
                            settings.minPlayTime = unitSettingsObject.optInt(StringDecoder.decode("ARcBEAc"), 20);
                            settings.dismissRate = unitSettingsObject.optInt(StringDecoder.decode("HxwSFywUHxwREh8sBxoeFhwGBw"), 70);
                            settings.defaultType = unitSettingsObject.optInt(StringDecoder.decode("ARUDBQ"), -1);
                            settings.weight = unitSettingsObject.optDouble(StringDecoder.decode("BRcQHgM"), 1.0);
                            settings.endcardType = unitSettingsObject.optInt(StringDecoder.decode("EBARAwEGHxY"), 2);
                            settings.scoreRatio = unitSettingsObject.optDouble(StringDecoder.decode("EBARAw"), 1.0);

                            // Writes the static tag shared by all instances, so the last
                            // successful parse wins; a missing key stores the empty string.
                            configTag = unitSettingsObject.optString(StringDecoder.decode("EgcJBg"));
                            // Same handling as fromJson: a present array replaces the defaults 4
                            // and 6, and a bad element leaves errorCodes null.
                            JSONArray errorCodesArray = unitSettingsObject.optJSONArray(StringDecoder.decode("EgcfLAcKAxY"));
                            ArrayList<Integer> errorCodesList = new ArrayList<Integer>();
                            try {
                                if (errorCodesArray != null) {
                                    for (int i = 0; i < errorCodesArray.length(); i++) {
                                        errorCodesList.add(errorCodesArray.getInt(i));
                                    }
                                } else {
                                    errorCodesList.add(LEVEL_FOUR); //default value for errorCode 4
                                    errorCodesList.add(LEVEL_SIX); //default value for errorCode 6
                                }
                                settings.errorCodes = errorCodesList;
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                            // Zero, negative or missing values all become 3, so 5 stays 5 while 0
                            // becomes 3.
                            int rewardType = unitSettingsObject.optInt(StringDecoder.decode("EgcfLBcKBw"), 0);
                            settings.rewardType = rewardType > 0 ? rewardType : 3;

                            int orientation = unitSettingsObject.optInt(StringDecoder.decode("Bx4cAR8"), 1);
                            // Clamped as in fromJson: anything above 2 or at most 0 becomes 1.
                            settings.orientation = orientation > 2 || orientation <= 0 ? 1 : orientation;

                            // 按sampleRate随机抽样
                            settings.randomFlag = settings.sampleRate == 1 ? 0 : new Random().nextDouble() > settings.sampleRate ? 1 : 0;

                            settings.campaignId = unitSettingsObject.optString(StringDecoder.decode("Ax8SEBYeFh0HGhc"));
                            settings.pageSize = unitSettingsObject.optInt(StringDecoder.decode("HwcSFRYeBwo"), 10);
                            settings.timeout = unitSettingsObject.optInt(StringDecoder.decode("HwccAQQQ"), 60);
                            settings.extraConfig = unitSettingsObject.optString(StringDecoder.decode("EhEsGhc"));
                            settings.unitType = unitSettingsObject.optInt(StringDecoder.decode("Eh4cBh0HLB4SCw"), 0);
                            settings.layoutType = unitSettingsObject.optInt(StringDecoder.decode("EBIfHxESEBgsAQYfFg"), 1);
                            settings.htmlTemplate = unitSettingsObject.optString(StringDecoder.decode("BRoBBwYSHywQBgEBFh0QCg"), "");
                            settings.setEndcardRequired(unitSettingsObject.optInt(StringDecoder.decode("Eh4cBh0H"), 1));
                            settings.rewardUrl = unitSettingsObject.optString(StringDecoder.decode("GhAcHQ"), "");
                            settings.endcardShowFlag = unitSettingsObject.optInt(StringDecoder.decode("EAYBARYdEAosGhc"), 1);
                            // htmlTemplate is already set at this point, so an empty stored value
                            // falls back to it.
                            settings.setFallbackText(unitSettingsObject.optString(StringDecoder.decode("HRIeFg"), StringDecoder.decode("JRoBBwYSH1M6BxYe")));
                            settings.loopFlag = unitSettingsObject.optInt(StringDecoder.decode("BRoXFhwsFgEBHAEsAQYfFg"), 1);
                            settings.countdownSeconds = unitSettingsObject.optInt(StringDecoder.decode("HxwSFwceHA"), 60);
                        }
                    }
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }

        // Null unless a non-empty unit id was found in the first array entry.
        return settings;
    }

    /**
     * At least 1 whenever set through the parsers or setEndcardRequired, though the public field
     * can be written directly.
     */
    public final int getEndcardRequired() {
        return this.endcardRequired;
    }

    /**
     * Returns the parsed text, or the parsed htmlTemplate when the stored value was empty.
     */
    public final String getFallbackText() {
        return this.fallbackText;
    }
}
