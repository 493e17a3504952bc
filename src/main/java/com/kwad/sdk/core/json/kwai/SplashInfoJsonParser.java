/*
 * Copies splash-screen settings between an AdInfo.AdSplashInfo instance and a JSONObject, in both
 * directions. The JsonParser overrides cast the model and delegate to two static methods. Every
 * JSON key comes from StringDecoder.decode where it is used, and reading and writing decode the
 * same string for each field, so one reads what the other writes. The build side leaves out fields
 * whose value parsing would rebuild from a missing key. It always writes fields whose absence
 * parsing would replace with a decoded default.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

/**
 * Reads and writes the fields of {@link AdInfo.AdSplashInfo} from and to JSON.
 */
public final class SplashInfoJsonParser implements JsonParser {
    /**
     * Overwrites splashInfo from jSONObject. A null object returns at once and leaves every field
     * as it was. A non-null object resets each field listed here, even when its key is absent.
     */
    public static void parseSplashInfo(AdInfo.AdSplashInfo splashInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // For a missing or non-numeric key, optInt falls back to the Integer parsed from a decoded
        // string. The same decoded fallback serves mute below.
        splashInfo.logoPosition = jSONObject.optInt(StringDecoder.decode("HxwUHCMcABoHGhwd"), new Integer(StringDecoder.decode("Qg")).intValue());
        splashInfo.mute = jSONObject.optInt(StringDecoder.decode("HgYHFg"), new Integer(StringDecoder.decode("Qg")).intValue());
        // With no fallback argument, optInt returns 0 for an absent or non-numeric value. This
        // matches the build side, which skips zero for this field and for the other ints that have
        // no fallback.
        splashInfo.skipType = jSONObject.optInt(StringDecoder.decode("ABgaAycKAxY"));
        splashInfo.skipTips = jSONObject.optString(StringDecoder.decode("ABgaAycaAwA"));
        // isNull is true both for an absent key and for an explicit JSON null. Resetting to an
        // empty string keeps optString's rendering of a JSON null out of the field. The two icon
        // URL fields below follow the same pattern.
        if (jSONObject.isNull(StringDecoder.decode("ABgaAycaAwA"))) {
            splashInfo.skipTips = "";
        }
        splashInfo.speakerMuteIconUrl = jSONObject.optString(StringDecoder.decode("AAMWEhgWAT4GBxY6EBwdJgEf"));
        if (jSONObject.isNull(StringDecoder.decode("AAMWEhgWAT4GBxY6EBwdJgEf"))) {
            splashInfo.speakerMuteIconUrl = "";
        }
        splashInfo.speakerIconUrl = jSONObject.optString(StringDecoder.decode("AAMWEhgWAToQHB0mAR8"));
        if (jSONObject.isNull(StringDecoder.decode("AAMWEhgWAToQHB0mAR8"))) {
            splashInfo.speakerIconUrl = "";
        }
        // The two display-duration fields share one decoded fallback, which differs from the one
        // used for logoPosition and mute.
        splashInfo.imageDisplaySecond = jSONObject.optInt(StringDecoder.decode("Gh4SFBY3GgADHxIKIBYQHB0X"), new Integer(StringDecoder.decode("Rg")).intValue());
        splashInfo.videoDisplaySecond = jSONObject.optInt(StringDecoder.decode("BRoXFhw3GgADHxIKIBYQHB0X"), new Integer(StringDecoder.decode("Rg")).intValue());
        splashInfo.countdownShow = jSONObject.optInt(StringDecoder.decode("EBwGHQcXHAQdIBscBA"));
        splashInfo.fullScreenClickSwitch = jSONObject.optInt(StringDecoder.decode("FQYfHyAQARYWHTAfGhAYIAQaBxAb"));
        splashInfo.skipButtonPosition = jSONObject.optInt(StringDecoder.decode("ABgaAzEGBwccHSMcABoHGhwd"));
        splashInfo.splashShowClickButtonSwitch =
            jSONObject.optInt(StringDecoder.decode("AAMfEgAbIBscBDAfGhAYMQYHBxwdIAQaBxAb"), new Integer(StringDecoder.decode("Qg")).intValue());
        splashInfo.skipSecond = jSONObject.optInt(StringDecoder.decode("ABgaAyAWEBwdFw"));
    }

    /**
     * Writes splashInfo into jSONObject, creating a new object when the caller passes null. It
     * returns whichever object received the values.
     */
    public static JSONObject buildSplashInfoJson(AdInfo.AdSplashInfo splashInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // logoPosition and mute are written even when zero. Parsing gives a missing key a decoded
        // default, so omitting 0 here would make a round trip return that default instead of 0.
        JsonUtils.putValue(jSONObject, StringDecoder.decode("HxwUHCMcABoHGhwd"), splashInfo.logoPosition);
        JsonUtils.putValue(jSONObject, StringDecoder.decode("HgYHFg"), splashInfo.mute);
        // Zero is skipped because parsing reads an absent key as 0. For example, skipType 0 writes
        // no entry and parses back as 0, while skipType 2 is written and read back as 2.
        if (splashInfo.skipType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("ABgaAycKAxY"), splashInfo.skipType);
        }
        // Null and empty strings are both omitted. Parsing turns the absent key into an empty
        // string, so a null field returns from a round trip as "" rather than null.
        if (splashInfo.skipTips != null && !splashInfo.skipTips.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("ABgaAycaAwA"), splashInfo.skipTips);
        }
        if (splashInfo.speakerMuteIconUrl != null && !splashInfo.speakerMuteIconUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("AAMWEhgWAT4GBxY6EBwdJgEf"), splashInfo.speakerMuteIconUrl);
        }
        if (splashInfo.speakerIconUrl != null && !splashInfo.speakerIconUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("AAMWEhgWAToQHB0mAR8"), splashInfo.speakerIconUrl);
        }
        // Both display durations are always written, for the same reason as logoPosition: their
        // parse fallback is a decoded default, not 0.
        JsonUtils.putValue(jSONObject, StringDecoder.decode("Gh4SFBY3GgADHxIKIBYQHB0X"), splashInfo.imageDisplaySecond);
        JsonUtils.putValue(jSONObject, StringDecoder.decode("BRoXFhw3GgADHxIKIBYQHB0X"), splashInfo.videoDisplaySecond);
        if (splashInfo.countdownShow != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("EBwGHQcXHAQdIBscBA"), splashInfo.countdownShow);
        }
        if (splashInfo.fullScreenClickSwitch != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("FQYfHyAQARYWHTAfGhAYIAQaBxAb"), splashInfo.fullScreenClickSwitch);
        }
        if (splashInfo.skipButtonPosition != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("ABgaAzEGBwccHSMcABoHGhwd"), splashInfo.skipButtonPosition);
        }
        // Always written, because parsing gives this switch a decoded default when the key is
        // missing.
        JsonUtils.putValue(jSONObject, StringDecoder.decode("AAMfEgAbIBscBDAfGhAYMQYHBxwdIAQaBxAb"), splashInfo.splashShowClickButtonSwitch);
        if (splashInfo.skipSecond != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("ABgaAyAWEBwdFw"), splashInfo.skipSecond);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonParseable, JSONObject jSONObject) {
        // Only AdSplashInfo models are accepted here. Any other JsonModel makes the cast throw
        // ClassCastException, and toJson below casts the same way.
        parseSplashInfo((AdInfo.AdSplashInfo) jsonParseable, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonParseable, JSONObject jSONObject) {
        return buildSplashInfoJson((AdInfo.AdSplashInfo) jsonParseable, jSONObject);
    }
}
