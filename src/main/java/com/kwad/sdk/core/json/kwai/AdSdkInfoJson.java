/*
 * Maps an AdSdkInfo to and from a JSONObject, one key per field, with every key produced at run
 * time by StringDecoder.decode. fromJson reads each field through an opt accessor, so a missing
 * key falls back to a default instead of throwing. toJson leaves out empty strings but always
 * writes the three long values. The two JsonParser methods only cast the generic JsonModel and
 * delegate, so a model of another type fails with ClassCastException.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.info.model.AdSdkInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class AdSdkInfoJson implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fromJson((AdSdkInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdSdkInfo) model, json);
    }

    /**
     * A null object returns at once and leaves the model untouched. Otherwise every field is
     * overwritten: an absent string key gives "" and an absent long key gives the decoded default.
     */
    public static void fromJson(AdSdkInfo adSdkInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        adSdkInfo.sdkVersion = json.optString(StringDecoder.decode("AQYdLAAXGCwFFgEAGhwd"));
        // A key that is present but holds JSON null is forced to "", so it reads the same as a
        // missing key.
        if (json.opt(StringDecoder.decode("AQYdLAAXGCwFFgEAGhwd")) == JSONObject.NULL) {
            adSdkInfo.sdkVersion = "";
        }
        // Decoded once and reused as the fallback for all three long fields; new Long parses it as
        // a decimal number on each use.
        String defaultValue = StringDecoder.decode("Qw");
        adSdkInfo.timeA = json.optLong(StringDecoder.decode("BwEaFBQWASwQHAYdBw"), new Long(defaultValue).longValue());
        adSdkInfo.timeB = json.optLong(StringDecoder.decode("FRIaHywQHAYdBw"), new Long(defaultValue).longValue());
        adSdkInfo.timeC = json.optLong(StringDecoder.decode("ARYSHywVEhofLBAcBh0H"), new Long(defaultValue).longValue());
        adSdkInfo.textA = json.optString(StringDecoder.decode("EQYAGh0WAAA"));
        if (json.opt(StringDecoder.decode("EQYAGh0WAAA")) == JSONObject.NULL) {
            adSdkInfo.textA = "";
        }
        adSdkInfo.textB = json.optString(StringDecoder.decode("AAcSFBY"));
        if (json.opt(StringDecoder.decode("AAcSFBY")) == JSONObject.NULL) {
            adSdkInfo.textB = "";
        }
        adSdkInfo.textC = json.optString(StringDecoder.decode("FQYdEAcaHB0"));
        if (json.opt(StringDecoder.decode("FQYdEAcaHB0")) == JSONObject.NULL) {
            adSdkInfo.textC = "";
        }
    }

    /**
     * The given object is reused when non-null, so keys already in it survive unless overwritten
     * here. A string field that is null or "" is skipped, so a null field comes back as "" after
     * the next fromJson.
     */
    public static JSONObject toJson(AdSdkInfo adSdkInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String sdkVersion = adSdkInfo.sdkVersion;
        if (sdkVersion != null && !sdkVersion.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("AQYdLAAXGCwFFgEAGhwd"), adSdkInfo.sdkVersion);
        }
        // The longs are written even when zero, so reading this output back never falls through to
        // the decoded default.
        JsonUtils.putValue(json, StringDecoder.decode("BwEaFBQWASwQHAYdBw"), adSdkInfo.timeA);
        JsonUtils.putValue(json, StringDecoder.decode("FRIaHywQHAYdBw"), adSdkInfo.timeB);
        JsonUtils.putValue(json, StringDecoder.decode("ARYSHywVEhofLBAcBh0H"), adSdkInfo.timeC);
        String textA = adSdkInfo.textA;
        if (textA != null && !textA.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("EQYAGh0WAAA"), adSdkInfo.textA);
        }
        String textB = adSdkInfo.textB;
        if (textB != null && !textB.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("AAcSFBY"), adSdkInfo.textB);
        }
        String textC = adSdkInfo.textC;
        if (textC != null && !textC.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("FQYdEAcaHB0"), adSdkInfo.textC);
        }
        return json;
    }
}
