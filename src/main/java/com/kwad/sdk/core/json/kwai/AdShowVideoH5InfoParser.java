/*
 * Maps AdInfo.AdShowVideoH5Info, one int and three booleans, to and from JSON. The JsonParser
 * overrides cast the model and delegate to the static methods. Reading takes each value with
 * optInt or optBoolean, so missing keys become 0 or false. Writing emits a key only when its value
 * differs from that default, so any model survives a write-then-read unchanged.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class AdShowVideoH5InfoParser implements JsonParser {
    public static void parseShowVideoH5Info(AdInfo.AdShowVideoH5Info adShowVideoH5Info, JSONObject jSONObject) {
        // A null object leaves all four fields untouched rather than resetting them.
        if (jSONObject == null) {
            return;
        }
        // Keys that are absent, or whose values can't be coerced, give 0 and false.
        adShowVideoH5Info.showPageType = jSONObject.optInt(StringDecoder.decode("ABscBCMSFBYnCgMW"));
        adShowVideoH5Info.videoAutoLoopAtH5 = jSONObject.optBoolean(StringDecoder.decode("BRoXFhwyBgccPxwcAzIHO0Y"));
        adShowVideoH5Info.videoMutedAtH5 = jSONObject.optBoolean(StringDecoder.decode("BRoXFhw-BgcWFzIHO0Y"));
        adShowVideoH5Info.videoClickAtH5 = jSONObject.optBoolean(StringDecoder.decode("BRoXFhwwHxoQGDIHO0Y"));
    }

    public static JSONObject toShowVideoH5Json(AdInfo.AdShowVideoH5Info adShowVideoH5Info, JSONObject jSONObject) {
        if (jSONObject == null) {
            // The fields are added to the caller's object when one is given, so keys already in it
            // that are not among these four stay as they are.
            jSONObject = new JSONObject();
        }
        int showPageType = adShowVideoH5Info.showPageType;
        // A 0 page type is left out, and reading the missing key back gives 0 again. The three
        // boolean checks below work the same way with false.
        if (showPageType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("ABscBCMSFBYnCgMW"), showPageType);
        }
        boolean videoAutoLoopAtH5 = adShowVideoH5Info.videoAutoLoopAtH5;
        if (videoAutoLoopAtH5) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("BRoXFhwyBgccPxwcAzIHO0Y"), videoAutoLoopAtH5);
        }
        boolean videoMutedAtH5 = adShowVideoH5Info.videoMutedAtH5;
        if (videoMutedAtH5) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("BRoXFhw-BgcWFzIHO0Y"), videoMutedAtH5);
        }
        boolean videoClickAtH5 = adShowVideoH5Info.videoClickAtH5;
        if (videoClickAtH5) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("BRoXFhwwHxoQGDIHO0Y"), videoClickAtH5);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // Throws ClassCastException if model is not an AdInfo.AdShowVideoH5Info.
        parseShowVideoH5Info((AdInfo.AdShowVideoH5Info) model, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toShowVideoH5Json((AdInfo.AdShowVideoH5Info) model, jSONObject);
    }
}
