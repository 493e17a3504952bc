/*
 * Converts display and push settings of an AdInfo.AdStyleConfInfo to and from a JSONObject,
 * including two nested models. Nested models are built and parsed through their own parseJson and
 * written with JsonUtils.putModel. Keys are decoded with StringDecoder.decode at each use. Fields
 * that parsing gives a decoded default are always written. Fields that parsing reads as 0 or false
 * are written only when they differ from that value.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

/**
 * Reads and writes the fields of {@link AdInfo.AdStyleConfInfo} from and to JSON.
 */
public final class StyleConfInfoJsonParser implements JsonParser {
    /**
     * A null object leaves styleConfInfo untouched. Otherwise every field is reassigned, including
     * both nested objects.
     */
    public static void parseStyleConfInfo(AdInfo.AdStyleConfInfo styleConfInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // The int fallback comes from parsing a decoded string with new Integer. The next line
        // uses a different decoded fallback for its switch.
        styleConfInfo.fullScreenSkipShowTime =
            jSONObject.optInt(StringDecoder.decode("FQYfHyAQARYWHSAYGgMgGxwEJxoeFg"), new Integer(StringDecoder.decode("Rg")).intValue());
        styleConfInfo.rewardSkipConfirmSwitch =
            jSONObject.optInt(StringDecoder.decode("ARYEEgEXIBgaAzAcHRUaAR4gBBoHEBs"), new Integer(StringDecoder.decode("Qg")).intValue());
        // optLong returns 0 for a missing key, which is why the build side can omit zero for both
        // second counts.
        styleConfInfo.closeDelaySeconds = jSONObject.optLong(StringDecoder.decode("EB8cABY3Fh8SCiAWEBwdFwA"));
        styleConfInfo.playableCloseSeconds = jSONObject.optLong(StringDecoder.decode("Ax8SChIRHxYwHxwAFiAWEBwdFwA"));
        // The fallback is new Boolean over a decoded string. That yields true only when the text
        // equals "true", ignoring case, and false for anything else.
        styleConfInfo.rewardReflowSwitch =
            jSONObject.optBoolean(StringDecoder.decode("ARYEEgEXIRYVHxwEIAQaBxAb"), new Boolean(StringDecoder.decode("BwEGFg")).booleanValue());
        styleConfInfo.rewardVideoInteractSwitch = jSONObject.optBoolean(StringDecoder.decode("ARYEEgEXJRoXFhw6HQcWARIQByAEGgcQGw"));
        // A fresh instance is created before each parse, so an earlier nested value is always
        // replaced, even when the key is absent.
        styleConfInfo.adShowVideoH5Info = new AdInfo.AdShowVideoH5Info();
        styleConfInfo.adShowVideoH5Info.parseJson(jSONObject.optJSONObject(StringDecoder.decode("EhcgGxwEJRoXFhw7RjodFRw")));
        styleConfInfo.adPushSwitch = jSONObject.optBoolean(StringDecoder.decode("EhcjBgAbIAQaBxAb"));
        styleConfInfo.adPushShowAfterTime = jSONObject.optInt(StringDecoder.decode("EhcjBgAbIBscBDIVBxYBJxoeFg"));
        // adPushIntervalTime has its own decoded fallback, so the build side must always write it.
        styleConfInfo.adPushIntervalTime =
            jSONObject.optInt(StringDecoder.decode("EhcjBgAbOh0HFgEFEh8nGh4W"), new Integer(StringDecoder.decode("SkND")).intValue());
        styleConfInfo.nativeAdInfo = new AdInfo.NativeAdInfo();
        // nativeAdInfo is rebuilt the same way as adShowVideoH5Info, from a new instance on every
        // parse.
        styleConfInfo.nativeAdInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("HRIHGgUWMhc6HRUc")));
        styleConfInfo.useNativeForOuterLiveAd = jSONObject.optBoolean(StringDecoder.decode("BgAWPRIHGgUWNRwBPAYHFgE_GgUWMhc"));
    }

    /**
     * Writes into the given object, or into a new one when it is null, and returns that object.
     */
    public static JSONObject buildStyleConfInfoJson(AdInfo.AdStyleConfInfo styleConfInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Both values are written unconditionally. If they were omitted, parsing would substitute
        // its decoded defaults rather than 0.
        JsonUtils.putValue(jSONObject, StringDecoder.decode("FQYfHyAQARYWHSAYGgMgGxwEJxoeFg"), styleConfInfo.fullScreenSkipShowTime);
        JsonUtils.putValue(jSONObject, StringDecoder.decode("ARYEEgEXIBgaAzAcHRUaAR4gBBoHEBs"), styleConfInfo.rewardSkipConfirmSwitch);
        // Zero is skipped; a missing key parses back as 0 through optLong.
        if (styleConfInfo.closeDelaySeconds != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("EB8cABY3Fh8SCiAWEBwdFwA"), styleConfInfo.closeDelaySeconds);
        }
        if (styleConfInfo.playableCloseSeconds != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("Ax8SChIRHxYwHxwAFiAWEBwdFwA"), styleConfInfo.playableCloseSeconds);
        }
        // Always written, even when false, because the parse fallback for this key may differ from
        // false.
        JsonUtils.putValue(jSONObject, StringDecoder.decode("ARYEEgEXIRYVHxwEIAQaBxAb"), styleConfInfo.rewardReflowSwitch);
        if (styleConfInfo.rewardVideoInteractSwitch) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("ARYEEgEXJRoXFhw6HQcWARIQByAEGgcQGw"), styleConfInfo.rewardVideoInteractSwitch);
        }
        // The nested model is handed to JsonUtils.putModel with no null or content check here.
        JsonUtils.putModel(jSONObject, StringDecoder.decode("EhcgGxwEJRoXFhw7RjodFRw"), styleConfInfo.adShowVideoH5Info);
        if (styleConfInfo.adPushSwitch) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("EhcjBgAbIAQaBxAb"), styleConfInfo.adPushSwitch);
        }
        if (styleConfInfo.adPushShowAfterTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("EhcjBgAbIBscBDIVBxYBJxoeFg"), styleConfInfo.adPushShowAfterTime);
        }
        // Written unconditionally to match its non-zero parse fallback.
        JsonUtils.putValue(jSONObject, StringDecoder.decode("EhcjBgAbOh0HFgEFEh8nGh4W"), styleConfInfo.adPushIntervalTime);
        JsonUtils.putModel(jSONObject, StringDecoder.decode("HRIHGgUWMhc6HRUc"), styleConfInfo.nativeAdInfo);
        // Only true is written, since a missing key parses as false.
        if (styleConfInfo.useNativeForOuterLiveAd) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("BgAWPRIHGgUWNRwBPAYHFgE_GgUWMhc"), styleConfInfo.useNativeForOuterLiveAd);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonParseable, JSONObject jSONObject) {
        // A model that is not an AdStyleConfInfo makes this cast throw ClassCastException, and
        // toJson below casts the same way.
        parseStyleConfInfo((AdInfo.AdStyleConfInfo) jsonParseable, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonParseable, JSONObject jSONObject) {
        return buildStyleConfInfoJson((AdInfo.AdStyleConfInfo) jsonParseable, jSONObject);
    }
}
