/*
 * Copies an AdExtraInfo's mode number and five name strings between the object and a JSONObject,
 * one key per field. parseJson reads every key with optInt or optString, so a missing key leaves 0
 * or an empty string. toJson writes only values that differ from those defaults, so writing a
 * parsed object gives back the same keys, apart from explicit nulls. The two instance overrides
 * let the class serve as a generic JsonParser by casting the model and calling the static pair.
 */
package com.kwad.sdk.core.json.kwai;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class AdExtraInfoJson2 implements com.kwad.sdk.core.JsonParser {
    /**
     * A null json leaves every field untouched; otherwise each field is overwritten, even when its
     * key is absent.
     */
    public static void parseJson(com.kwad.sdk.info.SdkInfo.AdExtraInfo adExtraInfo, JSONObject json) {
        if (json == null) {
            return;
        }

        adExtraInfo.enableMode = json.optInt(StringDecoder.decode("Fh0SER8WLB4cHRoHHAE"));
        adExtraInfo.primaryName = json.optString(StringDecoder.decode("ECwAECwdEh4W"));
        // optString can turn an explicit JSON null into non-empty text, so a null value is reset
        // here to the empty string; the same check follows each string read below.
        if (json.opt(StringDecoder.decode("ECwAECwdEh4W")) == JSONObject.NULL) {
            adExtraInfo.primaryName = "";
        }
        adExtraInfo.secondaryName = json.optString(StringDecoder.decode("ECwDEB8sHRIeFg"));
        if (json.opt(StringDecoder.decode("ECwDEB8sHRIeFg")) == JSONObject.NULL) {
            adExtraInfo.secondaryName = "";
        }
        adExtraInfo.tertiaryName = json.optString(StringDecoder.decode("HiwUEh4sHRIeFg"));
        if (json.opt(StringDecoder.decode("HiwUEh4sHRIeFg")) == JSONObject.NULL) {
            adExtraInfo.tertiaryName = "";
        }
        adExtraInfo.quaternaryName = json.optString(StringDecoder.decode("HiwUAAUsHRIeFg"));
        if (json.opt(StringDecoder.decode("HiwUAAUsHRIeFg")) == JSONObject.NULL) {
            adExtraInfo.quaternaryName = "";
        }
        adExtraInfo.quinaryName = json.optString(StringDecoder.decode("HiwUAwUsHRIeFg"));
        if (json.opt(StringDecoder.decode("HiwUAwUsHRIeFg")) == JSONObject.NULL) {
            adExtraInfo.quinaryName = "";
        }
    }

    public static JSONObject toJson(com.kwad.sdk.info.SdkInfo.AdExtraInfo adExtraInfo, JSONObject json) {
        // With a caller-supplied object, keys are added to it, and keys skipped below keep
        // whatever it already held.
        if (json == null) {
            json = new JSONObject();
        }
        int enableMode = adExtraInfo.enableMode;
        if (enableMode != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("Fh0SER8WLB4cHRoHHAE"), enableMode);
        }
        String primaryName = adExtraInfo.primaryName;
        // Null and empty names are both left out, so after a trip through parseJson a null name
        // comes back as the empty string.
        if (primaryName != null && !primaryName.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("ECwAECwdEh4W"), adExtraInfo.primaryName);
        }
        String secondaryName = adExtraInfo.secondaryName;
        if (secondaryName != null && !secondaryName.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("ECwDEB8sHRIeFg"), adExtraInfo.secondaryName);
        }
        String tertiaryName = adExtraInfo.tertiaryName;
        if (tertiaryName != null && !tertiaryName.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("HiwUEh4sHRIeFg"), adExtraInfo.tertiaryName);
        }
        String quaternaryName = adExtraInfo.quaternaryName;
        if (quaternaryName != null && !quaternaryName.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("HiwUAAUsHRIeFg"), adExtraInfo.quaternaryName);
        }
        String quinaryName = adExtraInfo.quinaryName;
        if (quinaryName != null && !quinaryName.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("HiwUAwUsHRIeFg"), adExtraInfo.quinaryName);
        }
        return json;
    }

    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel model, JSONObject json) {
        // A model of any other type fails the cast with ClassCastException.
        parseJson((com.kwad.sdk.info.SdkInfo.AdExtraInfo) model, json);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel model, JSONObject json) {
        return toJson((com.kwad.sdk.info.SdkInfo.AdExtraInfo) model, json);
    }
}
