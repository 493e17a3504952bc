/*
 * Copies the three string fields of an AnrReason to and from a JSONObject, each under a key
 * decoded at runtime by StringDecoder.decode. parseFromJson reads each key with optString and then
 * replaces an explicit JSON null with an empty string. toJson writes a field only when it is
 * neither null nor empty. The two directions agree: a field that toJson leaves out parses back as
 * "", so a null field returns as "" rather than null.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.model.message.AnrReason;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class AnrReasonJson implements JsonParser {
    public static void parseFromJson(AnrReason anrReason, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing key gives "" from optString, and the check below turns a key holding JSON null
        // into "" as well.
        anrReason.mTag = json.optString(StringDecoder.decode("HicSFA"));
        if (json.opt(StringDecoder.decode("HicSFA")) == JSONObject.NULL) {
            anrReason.mTag = "";
        }
        anrReason.mShortMsg = json.optString(StringDecoder.decode("HiAbHAEHPgAU"));
        if (json.opt(StringDecoder.decode("HiAbHAEHPgAU")) == JSONObject.NULL) {
            anrReason.mShortMsg = "";
        }
        anrReason.mLongMsg = json.optString(StringDecoder.decode("Hj8cHRQ-ABQ"));
        if (json.opt(StringDecoder.decode("Hj8cHRQ-ABQ")) == JSONObject.NULL) {
            anrReason.mLongMsg = "";
        }
    }

    public static JSONObject toJson(AnrReason anrReason, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String tag = anrReason.mTag;
        if (tag != null && !tag.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("HicSFA"), anrReason.mTag);
        }
        String shortMsg = anrReason.mShortMsg;
        if (shortMsg != null && !shortMsg.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("HiAbHAEHPgAU"), anrReason.mShortMsg);
        }
        String longMsg = anrReason.mLongMsg;
        if (longMsg != null && !longMsg.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("Hj8cHRQ-ABQ"), anrReason.mLongMsg);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException if a model of another type reaches this parser.
        parseFromJson((AnrReason) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AnrReason) jsonModel, json);
    }
}
