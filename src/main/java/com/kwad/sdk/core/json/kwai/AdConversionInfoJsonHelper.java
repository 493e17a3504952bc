/*
 * Reads and writes the fields of an ad conversion info object against a JSON object whose keys are
 * decoded at runtime by StringDecoder. parseConversionInfo fills the model in place, builds the
 * deeplink item list and hands the two nested objects to their own parseJson. toConversionJson
 * does the reverse onto a given or new JSONObject. The two JsonParser methods only cast the
 * generic model and forward to these static methods, so a model of another type throws
 * ClassCastException.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import strings.codec.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdConversionInfoJsonHelper implements JsonParser {
    /**
     * Mutates the passed model in place. Null JSON returns at once and leaves every field as it
     * was.
     */
    public static void parseConversionInfo(AdInfo.AdConversionInfo conversionInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        conversionInfo.h5Url = jSONObject.optString(StringDecoder.decode("G0YmAR8"));
        // optString turns an explicit JSON null into the text "null", so each string field is
        // checked against JSONObject.NULL and reset to the empty string. A missing key already
        // yields the empty string, and the same pattern repeats for every string field below.
        if (jSONObject.opt(StringDecoder.decode("G0YmAR8")) == JSONObject.NULL) {
            conversionInfo.h5Url = "";
        }
        // An absent or non-numeric value reads as 0.
        conversionInfo.h5Type = jSONObject.optInt(StringDecoder.decode("G0YnCgMW"));
        conversionInfo.deeplinkUrl = jSONObject.optString(StringDecoder.decode("FxYWAx8aHRgmAR8"));
        if (jSONObject.opt(StringDecoder.decode("FxYWAx8aHRgmAR8")) == JSONObject.NULL) {
            conversionInfo.deeplinkUrl = "";
        }
        // The list is replaced with a fresh one even when the array is absent, so after parsing it
        // is never null. It holds one entry per array element, in array order.
        conversionInfo.deeplinkConf = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode("FxYWAx8aHRgwHB0V"));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                AdInfo.AdConversionInfo.DeeplinkItemInfo deeplinkItemInfo = new AdInfo.AdConversionInfo.DeeplinkItemInfo();
                // optJSONObject gives null for an element that is not an object. That null is
                // passed to the item's own parseJson, and the item is added either way.
                deeplinkItemInfo.parseJson(optJSONArray.optJSONObject(i));
                conversionInfo.deeplinkConf.add(deeplinkItemInfo);
            }
        }
        conversionInfo.deeplinkExtra = jSONObject.optString(StringDecoder.decode("FxYWAx8aHRg2CwcBEg"));
        if (jSONObject.opt(StringDecoder.decode("FxYWAx8aHRg2CwcBEg")) == JSONObject.NULL) {
            conversionInfo.deeplinkExtra = "";
        }
        conversionInfo.appDownloadUrl = jSONObject.optString(StringDecoder.decode("EgMDNxwEHR8cEhcmAR8"));
        if (jSONObject.opt(StringDecoder.decode("EgMDNxwEHR8cEhcmAR8")) == JSONObject.NULL) {
            conversionInfo.appDownloadUrl = "";
        }
        conversionInfo.marketUrl = jSONObject.optString(StringDecoder.decode("HhIBGBYHJgEf"));
        if (jSONObject.opt(StringDecoder.decode("HhIBGBYHJgEf")) == JSONObject.NULL) {
            conversionInfo.marketUrl = "";
        }
        conversionInfo.supportThirdDownload = jSONObject.optInt(StringDecoder.decode("AAYDAxwBBycbGgEXNxwEHR8cEhc"));
        // The fallback is parsed from a decoded decimal string and applies only when the key is
        // missing or not numeric, so an explicit 0 in the JSON is kept.
        Integer retryStepDefault = new Integer(StringDecoder.decode("QUNDQw"));
        conversionInfo.retryH5TimeStep = jSONObject.optInt(StringDecoder.decode("ARYHAQo7RicaHhYgBxYD"), retryStepDefault.intValue());
        conversionInfo.playableUrl = jSONObject.optString(StringDecoder.decode("Ax8SChIRHxYmAR8"));
        if (jSONObject.opt(StringDecoder.decode("Ax8SChIRHxYmAR8")) == JSONObject.NULL) {
            conversionInfo.playableUrl = "";
        }
        // Both nested models are always created fresh, even when their key is absent; in that case
        // optJSONObject passes null to their parseJson.
        conversionInfo.playableStyleInfo = new AdInfo.PlayableStyleInfo();
        conversionInfo.playableStyleInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("Ax8SChIRHxYgBwofFjodFRw")));
        conversionInfo.smallAppJumpInfo = new AdInfo.SmallAppJumpInfo();
        conversionInfo.smallAppJumpInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("AB4SHx8yAwM5Bh4DOh0VHA")));
        conversionInfo.webUriSourceType = jSONObject.optInt(StringDecoder.decode("BBYRJgEaIBwGARAWJwoDFg"));
        conversionInfo.callbackUrl = jSONObject.optString(StringDecoder.decode("EBIfHxESEBgmAR8"));
        if (jSONObject.opt(StringDecoder.decode("EBIfHxESEBgmAR8")) == JSONObject.NULL) {
            conversionInfo.callbackUrl = "";
        }
        conversionInfo.callbackUrlInfo = jSONObject.optString(StringDecoder.decode("EBIfHxESEBgmAR86HRUc"));
        if (jSONObject.opt(StringDecoder.decode("EBIfHxESEBgmAR86HRUc")) == JSONObject.NULL) {
            conversionInfo.callbackUrlInfo = "";
        }
        // optBoolean reads a missing key as false.
        conversionInfo.blockCallbackIfSpam = jSONObject.optBoolean(StringDecoder.decode("ER8cEBgwEh8fERIQGDoVIAMSHg"));
        conversionInfo.needDeeplinkReplaceAdapta = jSONObject.optBoolean(StringDecoder.decode("HRYWFzcWFgMfGh0YIRYDHxIQFjIXEgMHEg"));
        // Both limited-time defaults come from the same decoded value
        String limitedTimeDefault = StringDecoder.decode("Qw");
        Integer h5LimitDefault = new Integer(limitedTimeDefault);
        // The JSON value wins, and the shared fallback is used only for a missing or non-numeric
        // key.
        conversionInfo.h5DeeplinkLimitedTimeMs = jSONObject.optInt(StringDecoder.decode("G0Y3FhYDHxodGD8aHhoHFhcnGh4WPgA"), h5LimitDefault.intValue());
        Integer playableLimitDefault = new Integer(limitedTimeDefault);
        conversionInfo.playableDeeplinkLimitedTimeMs = jSONObject.optInt(StringDecoder.decode("Ax8SChIRHxY3FhYDHxodGD8aHhoHFhcnGh4WPgA"), playableLimitDefault.intValue());
    }

    /**
     * Writes onto the given object, creating one when it is null, and returns it. Keys it does not
     * write are left untouched.
     */
    public static JSONObject toConversionJson(AdInfo.AdConversionInfo conversionInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String h5Url = conversionInfo.h5Url;
        // Strings are written only when non-null and non-empty, ints only when non-zero and
        // booleans only when true. An omitted key therefore reads back through parseConversionInfo
        // as the same empty string, 0 or false.
        if (h5Url != null && !h5Url.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("G0YmAR8"), h5Url);
        }
        int h5Type = conversionInfo.h5Type;
        if (h5Type != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("G0YnCgMW"), h5Type);
        }
        String deeplinkUrl = conversionInfo.deeplinkUrl;
        if (deeplinkUrl != null && !deeplinkUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("FxYWAx8aHRgmAR8"), deeplinkUrl);
        }
        List<AdInfo.AdConversionInfo.DeeplinkItemInfo> list = conversionInfo.deeplinkConf;
        // The deeplink list goes to JsonUtils without the emptiness check the scalar fields get.
        JsonUtils.putValue(jSONObject, StringDecoder.decode("FxYWAx8aHRgwHB0V"), list);
        String deeplinkExtra = conversionInfo.deeplinkExtra;
        if (deeplinkExtra != null && !deeplinkExtra.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("FxYWAx8aHRg2CwcBEg"), deeplinkExtra);
        }
        String appDownloadUrl = conversionInfo.appDownloadUrl;
        if (appDownloadUrl != null && !appDownloadUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("EgMDNxwEHR8cEhcmAR8"), appDownloadUrl);
        }
        String marketUrl = conversionInfo.marketUrl;
        if (marketUrl != null && !marketUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("HhIBGBYHJgEf"), marketUrl);
        }
        int supportThirdDownload = conversionInfo.supportThirdDownload;
        if (supportThirdDownload != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("AAYDAxwBBycbGgEXNxwEHR8cEhc"), supportThirdDownload);
        }
        int retryH5TimeStep = conversionInfo.retryH5TimeStep;
        // This is written even when 0, because an absent key would read back as the decoded
        // fallback rather than 0. For example, a stored 0 survives a round trip as 0 instead of
        // becoming the fallback.
        JsonUtils.putValue(jSONObject, StringDecoder.decode("ARYHAQo7RicaHhYgBxYD"), retryH5TimeStep);
        String playableUrl = conversionInfo.playableUrl;
        if (playableUrl != null && !playableUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("Ax8SChIRHxYmAR8"), playableUrl);
        }
        AdInfo.PlayableStyleInfo playableStyleInfo = conversionInfo.playableStyleInfo;
        // The nested models are handed over without a null check, which matches parse, since parse
        // always creates them.
        JsonUtils.putModel(jSONObject, StringDecoder.decode("Ax8SChIRHxYgBwofFjodFRw"), playableStyleInfo);
        AdInfo.SmallAppJumpInfo smallAppJumpInfo = conversionInfo.smallAppJumpInfo;
        JsonUtils.putModel(jSONObject, StringDecoder.decode("AB4SHx8yAwM5Bh4DOh0VHA"), smallAppJumpInfo);
        int webUriSourceType = conversionInfo.webUriSourceType;
        if (webUriSourceType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("BBYRJgEaIBwGARAWJwoDFg"), webUriSourceType);
        }
        String callbackUrl = conversionInfo.callbackUrl;
        if (callbackUrl != null && !callbackUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("EBIfHxESEBgmAR8"), callbackUrl);
        }
        String callbackUrlInfo = conversionInfo.callbackUrlInfo;
        if (callbackUrlInfo != null && !callbackUrlInfo.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("EBIfHxESEBgmAR86HRUc"), callbackUrlInfo);
        }
        boolean blockCallbackIfSpam = conversionInfo.blockCallbackIfSpam;
        if (blockCallbackIfSpam) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("ER8cEBgwEh8fERIQGDoVIAMSHg"), blockCallbackIfSpam);
        }
        boolean needDeeplinkReplaceAdapta = conversionInfo.needDeeplinkReplaceAdapta;
        if (needDeeplinkReplaceAdapta) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("HRYWFzcWFgMfGh0YIRYDHxIQFjIXEgMHEg"), needDeeplinkReplaceAdapta);
        }
        int h5DeeplinkLimitedTimeMs = conversionInfo.h5DeeplinkLimitedTimeMs;
        // Both limited-time values are always written for the same reason as the retry step: their
        // parse fallback is a decoded value, not 0.
        JsonUtils.putValue(jSONObject, StringDecoder.decode("G0Y3FhYDHxodGD8aHhoHFhcnGh4WPgA"), h5DeeplinkLimitedTimeMs);
        JsonUtils.putValue(jSONObject, StringDecoder.decode("Ax8SChIRHxY3FhYDHxodGD8aHhoHFhcnGh4WPgA"), conversionInfo.playableDeeplinkLimitedTimeMs);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // Anything other than an AdConversionInfo throws ClassCastException here, before parsing
        // starts.
        parseConversionInfo((AdInfo.AdConversionInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toConversionJson((AdInfo.AdConversionInfo) model, jSONObject);
    }
}
