/*
 * Parses a placement's JSON settings string into a PlacementSettings, using setters inherited from
 * BaseInfo plus the two fields this class adds. Null or empty input returns null. Any other input
 * returns an object, even when parsing fails, holding whatever was set before the JSONException.
 * Keys read without a presence check fall back to 0, several mode values are shifted down by one,
 * and optional keys are applied only when present, some of them with explicit defaults when
 * absent.
 */
package com.anythink.core.common.ad;

import android.text.TextUtils;

import strings.codec.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlacementSettings extends BaseInfo {
    public int switchMode;
    public int maxRequests;

    private void setMaxRequests(int maxRequests) {
        this.maxRequests = maxRequests;
    }

    private void setSwitchMode(int switchMode) {
        this.switchMode = switchMode;
    }

    /**
     * All key strings are decoded before the empty check. Each is then used both for the has test
     * and for the read.
     */
    public static PlacementSettings fromJson(String result) {
        String backupRequestRuleKey = StringDecoder.decode("BRoXFhwsEAcdLAcKAxY");
        String callbackModeKey = StringDecoder.decode("AQAXHywBEgcW");
        String percentageKey = StringDecoder.decode("ARYSFwosARIHFg");
        String reloadModeKey = StringDecoder.decode("ABssEB8sGgcD");
        String cacheEnabledKey = StringDecoder.decode("FQcsEB8sAAk");
        String biddingRetryKey = StringDecoder.decode("EB8aEBgsHQcsAAQ");
        String biddingTimeoutKey = StringDecoder.decode("EB8aEBgsEBIQGxYsBxoeFg");
        String updateIntervalKey = StringDecoder.decode("ABsYLAcaHhY");
        String waitTimeStrategyKey = StringDecoder.decode("ABsYLAAHARYdFAcbLBIdFw");
        String waitTimeKey = StringDecoder.decode("ABsYLAAE");
        String extraConfigKey = StringDecoder.decode("Gh0HFgEsBwoDFg");
        String prefetchBatchKey = StringDecoder.decode("EgMsAxIAER8");
        String prefetchCountKey = StringDecoder.decode("EgMsEgEDBw");
        String statusFlagKey = StringDecoder.decode("ABssFhA");
        String autoLoadIntervalKey = StringDecoder.decode("Gh0HLBAfLAca");
        String loadResetIntervalKey = StringDecoder.decode("Gh0HLBAfLAAE");
        String loadFailWindowKey = StringDecoder.decode("EgcsEAcsBxo");
        String loadFailLimitKey = StringDecoder.decode("EgcsEB8sAAQ");
        String showModeOverrideKey = StringDecoder.decode("ACwRLBc");
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        PlacementSettings placementSettings = new PlacementSettings();
        if (!TextUtils.isEmpty(result)) {
            try {
                // A malformed string throws here and leaves every field at its default.
                JSONObject object = new JSONObject(result);
                placementSettings.setFormatType(object.optInt(StringDecoder.decode("FSwH")));

                // Several options arrive 1-based and are stored 0-based; other values pass through.
                int requestMode = object.optInt(StringDecoder.decode("BSwQ"));
                // Worked example: a stored value of 1 becomes 0 and 2 becomes 1. Any other value,
                // including the 0 from a missing key, is kept as it is.
                if (requestMode != 1) {
                    if (requestMode == 2) {
                        requestMode = 1;
                    }
                } else {
                    requestMode = 0;
                }
                placementSettings.setRequestMode(requestMode);

                placementSettings.setShowMode(object.optInt(StringDecoder.decode("ACwRLAc")));
                // The override is set only when its key exists, so a missing key keeps the
                // inherited value instead of writing 0.
                if (object.has(showModeOverrideKey)) {
                    placementSettings.setShowModeOverride(object.optInt(showModeOverrideKey));
                }

                int cacheMode = object.optInt(StringDecoder.decode("FiwQLBI"));
                // Three values are shifted: 1 becomes 0, 2 becomes 1 and 3 becomes 2. A value such
                // as 4 is stored unchanged.
                if (cacheMode != 1) {
                    if (cacheMode != 2) {
                        if (cacheMode == 3) {
                            cacheMode = 2;
                        }
                    } else {
                        cacheMode = 1;
                    }
                } else {
                    cacheMode = 0;
                }
                placementSettings.setCacheMode(cacheMode);

                int refreshMode = object.optInt(StringDecoder.decode("EhgsEBUe"));
                // Uses the same two-value mapping as requestMode: 1 becomes 0 and 2 becomes 1.
                if (refreshMode != 1) {
                    if (refreshMode == 2) {
                        refreshMode = 1;
                    }
                } else {
                    refreshMode = 0;
                }
                placementSettings.setRefreshMode(refreshMode);

                placementSettings.setMaxShowCount(object.optInt(StringDecoder.decode("HiwH")));

                // Same mapping again, but the result goes straight into this class's own field
                // instead of through a setter.
                int switchMode = object.optInt(StringDecoder.decode("EB4"));
                if (switchMode != 1) {
                    if (switchMode == 2) {
                        switchMode = 1;
                    }
                } else {
                    switchMode = 0;
                }
                placementSettings.switchMode = switchMode;

                // These keys are read without a presence check, so each missing key stores 0; the
                // cache duration is read as a long.
                placementSettings.setInitialDelay(object.optInt(StringDecoder.decode("GgMGEg")));
                placementSettings.setRetryDelay(object.optInt(StringDecoder.decode("EB8GEg")));
                placementSettings.setDisplayPriority(object.optInt(StringDecoder.decode("FwMsEB4")));
                placementSettings.maxRequests = object.optInt(StringDecoder.decode("HywcLB0GHg"));
                placementSettings.setLoadTimeout(object.optInt(StringDecoder.decode("HxcsBw")));
                placementSettings.setUnitRequestLimit(object.optInt(StringDecoder.decode("FhAsAQ")));
                placementSettings.setUnitRequestInterval(object.optInt(StringDecoder.decode("FhAsACwH")));
                placementSettings.setUnitRequestWindow(object.optInt(StringDecoder.decode("FhAsHywH")));
                placementSettings.setCacheDuration(object.optLong(StringDecoder.decode("HAEsBw")));
                placementSettings.setRewardRetryCount(object.optInt(StringDecoder.decode("AQUsFRIaHywBFgQSARc")));
                placementSettings.setRequestInterval(object.optInt(StringDecoder.decode("EB8sAAk")));
                placementSettings.setFilterLevel(object.optInt(StringDecoder.decode("ABosFRoH")));

                // From here on, each setter runs only when its key is present. Otherwise any value
                // already held by BaseInfo is left as it is.
                if (object.has(loadFailLimitKey)) {
                    placementSettings.setLoadFailLimit(object.optInt(loadFailLimitKey));
                }

                if (object.has(loadFailWindowKey)) {
                    placementSettings.setLoadFailWindow(object.optInt(loadFailWindowKey));
                }

                if (object.has(loadResetIntervalKey)) {
                    placementSettings.setLoadResetInterval(object.optInt(loadResetIntervalKey));
                }

                if (object.has(autoLoadIntervalKey)) {
                    placementSettings.setAutoLoadInterval(object.optInt(autoLoadIntervalKey));
                }

                if (object.has(statusFlagKey)) {
                    placementSettings.setStatusFlag(object.optInt(statusFlagKey));
                }

                if (object.has(prefetchCountKey)) {
                    placementSettings.setPrefetchCount(object.optInt(prefetchCountKey));
                }

                if (object.has(prefetchBatchKey)) {
                    placementSettings.setPrefetchBatch(object.optInt(prefetchBatchKey));
                }

                if (object.has(extraConfigKey)) {
                    placementSettings.setExtraConfig(object.optString(extraConfigKey));
                }

                if (object.has(waitTimeKey)) {
                    placementSettings.setWaitTime(object.optInt(waitTimeKey));
                }

                if (object.has(waitTimeStrategyKey)) {
                    placementSettings.setWaitTimeStrategy(object.optInt(waitTimeStrategyKey));
                }

                if (object.has(updateIntervalKey)) {
                    placementSettings.setUpdateInterval(object.optLong(updateIntervalKey));
                }

                if (object.has(biddingTimeoutKey)) {
                    placementSettings.setBiddingTimeout(object.optInt(biddingTimeoutKey));
                }

                if (object.has(biddingRetryKey)) {
                    placementSettings.setBiddingRetry(object.optInt(biddingRetryKey));
                }

                // From here on, missing keys get explicit defaults instead: cacheEnabled 1,
                // reloadMode 2, percentage 100, callbackMode 0 and backupRequestRule 2.
                if (object.has(cacheEnabledKey)) {
                    placementSettings.setCacheEnabled(object.optInt(cacheEnabledKey));
                } else {
                    placementSettings.setCacheEnabled(1);
                }

                if (object.has(reloadModeKey)) {
                    placementSettings.setReloadMode(object.optInt(reloadModeKey));
                } else {
                    placementSettings.setReloadMode(2);
                }

                // Falls back to -1 when the key is missing or not a number, unlike the other
                // unchecked reads, which fall back to 0.
                placementSettings.setDisplayLimit(object.optInt(StringDecoder.decode("ABseLAc"), -1));

                if (object.has(percentageKey)) {
                    placementSettings.setPercentage(object.optInt(percentageKey));
                } else {
                    placementSettings.setPercentage(100);
                }

                if (object.has(callbackModeKey)) {
                    placementSettings.setCallbackMode(object.optInt(callbackModeKey));
                } else {
                    placementSettings.setCallbackMode(0);
                }

                if (object.has(backupRequestRuleKey)) {
                    placementSettings.setBackupRequestRule(object.optInt(backupRequestRuleKey));
                } else {
                    placementSettings.setBackupRequestRule(2);
                }

            } catch (JSONException e) {
                // The partly filled object is still returned after a parse error.
                e.printStackTrace();
            }
        }
        return placementSettings;
    }

    public final int getMaxRequests() {
        return maxRequests;
    }

    public final int getSwitchMode() {
        return switchMode;
    }

}
