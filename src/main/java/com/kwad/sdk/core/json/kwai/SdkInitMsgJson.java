/*
 * Converts an SDKInitMsg to and from a JSONObject: two long timings, a status, an error reason and
 * several integer counters. parseJson fills each field from its own key. toJson writes back only
 * non-default values, except the status, which is always written because its read fallback is a
 * decoded value rather than 0. The interface overrides cast the generic model and call the static
 * pair.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.commercial.model.SDKInitMsg;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class SdkInitMsgJson implements com.kwad.sdk.core.JsonParser {
    public static void parseJson(SDKInitMsg msg, JSONObject json) {
        if (json == null) {
            return;
        }

        msg.launchIntervalTime = json.optLong(StringDecoder.decode("Gh0aBywfEgYdEBssGh0HFgEFEh8sBxoeFg"));
        msg.totalDurationTime = json.optLong(StringDecoder.decode("Gh0aBywHHAcSHywXBgESBxocHSwHGh4W"));
        // When the key is missing or not numeric, the fallback is an Integer parsed from a decoded
        // string, built on every call; a decoded value that is not an integer would throw
        // NumberFormatException here.
        msg.initStatus = json.optInt(StringDecoder.decode("Gh0aBywABxIHBgA"), new Integer(StringDecoder.decode("Qw")));
        msg.errorReason = json.optString(StringDecoder.decode("FgEBHAEsARYSABwd"));
        // Turns an explicit JSON null into the empty string rather than keeping optString's text
        // for it.
        if (json.opt(StringDecoder.decode("FgEBHAEsARYSABwd")) == JSONObject.NULL) {
            msg.errorReason = "";
        }
        msg.initCount = json.optInt(StringDecoder.decode("Gh0aBywQHAYdBw"));
        msg.initProcess = json.optInt(StringDecoder.decode("Gh0aBywDARwQFgAA"));
        msg.initThread = json.optInt(StringDecoder.decode("Gh0aBywHGwEWEhc"));
        msg.intDynamicSDK = json.optInt(StringDecoder.decode("Gh0aBywXCh0SHhoQLAAXGA"));
        msg.intBuildNumber = json.optInt(StringDecoder.decode("Gh0aBywRBhofFywdBh4RFgE"));
    }

    public static JSONObject toJson(SDKInitMsg msg, JSONObject json) {
        if (json == null) {
            // A caller-supplied json is filled in place and returned; a fresh object is made only
            // for null.
            json = new JSONObject();
        }
        long launchIntervalTime = msg.launchIntervalTime;
        if (launchIntervalTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("Gh0aBywfEgYdEBssGh0HFgEFEh8sBxoeFg"), launchIntervalTime);
        }
        long totalDurationTime = msg.totalDurationTime;
        if (totalDurationTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("Gh0aBywHHAcSHywXBgESBxocHSwHGh4W"), totalDurationTime);
        }
        int initStatus = msg.initStatus;
        // Written unconditionally: a missing key would be read back as the fallback above rather
        // than 0, so skipping a 0 status could change it on the next parse.
        com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("Gh0aBywABxIHBgA"), initStatus);
        String errorReason = msg.errorReason;
        // Null and empty reasons are both omitted, and parseJson reads either back as the empty
        // string.
        if (errorReason != null && !errorReason.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("FgEBHAEsARYSABwd"), msg.errorReason);
        }
        int initCount = msg.initCount;
        // Each counter from here on is skipped at 0, which is also what optInt returns for the
        // absent key.
        if (initCount != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("Gh0aBywQHAYdBw"), initCount);
        }
        int initProcess = msg.initProcess;
        if (initProcess != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("Gh0aBywDARwQFgAA"), initProcess);
        }
        int initThread = msg.initThread;
        if (initThread != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("Gh0aBywHGwEWEhc"), initThread);
        }
        int intDynamicSDK = msg.intDynamicSDK;
        if (intDynamicSDK != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("Gh0aBywXCh0SHhoQLAAXGA"), intDynamicSDK);
        }
        int intBuildNumber = msg.intBuildNumber;
        if (intBuildNumber != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("Gh0aBywRBhofFywdBh4RFgE"), intBuildNumber);
        }
        return json;
    }

    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel model, JSONObject json) {
        // Any model that is not an SDKInitMsg fails the cast with ClassCastException.
        parseJson((SDKInitMsg) model, json);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel model, JSONObject json) {
        return toJson((SDKInitMsg) model, json);
    }
}
