/*
 * Maps a PatchAdInfo model to and from a JSONObject field by field, and each JSON key is an
 * encoded string that StringDecoder.decode turns into text at every use. parseFromJson reads each
 * key into the matching field, and toJson writes the fields back under the same keys. toJson skips
 * empty strings and zero numbers but always writes both close flags. The two JsonParser overrides
 * cast the generic JsonModel and forward to these static methods, so callers can reach this class
 * through the interface.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class PatchAdInfoJsonHelper implements JsonParser {
    /**
     * A null json leaves the model untouched, while a non-null json with a null model fails on the
     * first assignment. Keys missing from json get the optX defaults: empty text for strings and 0
     * for numbers.
     */
    public static void parseFromJson(AdStyleInfo.PlayDetailInfo.PatchAdInfo adStyleInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // The string is read first and then reset to empty when the key holds an explicit JSON
        // null, so a null ends up as "" just like a missing key. Every string field below uses
        // this same pair of steps.
        adStyleInfo.weakStyleIcon = json.optString(StringDecoder.decode("BBYSGCAHCh8WOhAcHQ"));
        if (json.opt(StringDecoder.decode("BBYSGCAHCh8WOhAcHQ")) == JSONObject.NULL) {
            adStyleInfo.weakStyleIcon = "";
        }
        adStyleInfo.weakStyleTitle = json.optString(StringDecoder.decode("BBYSGCAHCh8WJxoHHxY"));
        if (json.opt(StringDecoder.decode("BBYSGCAHCh8WJxoHHxY")) == JSONObject.NULL) {
            adStyleInfo.weakStyleTitle = "";
        }
        adStyleInfo.weakStyleDownloadingTitle = json.optString(StringDecoder.decode("BBYSGCAHCh8WNxwEHR8cEhcaHRQnGgcfFg"));
        if (json.opt(StringDecoder.decode("BBYSGCAHCh8WNxwEHR8cEhcaHRQnGgcfFg")) == JSONObject.NULL) {
            adStyleInfo.weakStyleDownloadingTitle = "";
        }
        adStyleInfo.weakStyleAdMark = json.optString(StringDecoder.decode("BBYSGCAHCh8WMhc-EgEY"));
        if (json.opt(StringDecoder.decode("BBYSGCAHCh8WMhc-EgEY")) == JSONObject.NULL) {
            adStyleInfo.weakStyleAdMark = "";
        }
        // Numeric fields get no null check because optLong yields 0 for a missing or non-numeric
        // value, and toJson treats 0 as absent.
        adStyleInfo.weakStyleAppearTime = json.optLong(StringDecoder.decode("BBYSGCAHCh8WMgMDFhIBJxoeFg"));
        // This is the shared default for both close flags. new Boolean(String) is true only when
        // the decoded text equals "true" ignoring case, and any other text gives false.
        String closeDefault = StringDecoder.decode("BwEGFg");
        adStyleInfo.weakStyleEnableClose = json.optBoolean(StringDecoder.decode("BBYSGCAHCh8WNh0SER8WMB8cABY"), new Boolean(closeDefault).booleanValue());
        // optInt gives 0 when the key is missing, and toJson omits a typePortrait of 0, so 0 acts
        // as the unset value.
        adStyleInfo.typePortrait = json.optInt(StringDecoder.decode("BwoDFiMcAQcBEhoH"));
        adStyleInfo.strongStyleCardUrl = json.optString(StringDecoder.decode("AAcBHB0UIAcKHxYwEgEXJgEf"));
        if (json.opt(StringDecoder.decode("AAcBHB0UIAcKHxYwEgEXJgEf")) == JSONObject.NULL) {
            adStyleInfo.strongStyleCardUrl = "";
        }
        adStyleInfo.strongStyleAppearTime = json.optLong(StringDecoder.decode("AAcBHB0UIAcKHxYyAwMWEgEnGh4W"));
        adStyleInfo.strongStyleTitle = json.optString(StringDecoder.decode("AAcBHB0UIAcKHxYnGgcfFg"));
        if (json.opt(StringDecoder.decode("AAcBHB0UIAcKHxYnGgcfFg")) == JSONObject.NULL) {
            adStyleInfo.strongStyleTitle = "";
        }
        adStyleInfo.strongStyleSubTitle = json.optString(StringDecoder.decode("AAcBHB0UIAcKHxYgBhEnGgcfFg"));
        if (json.opt(StringDecoder.decode("AAcBHB0UIAcKHxYgBhEnGgcfFg")) == JSONObject.NULL) {
            adStyleInfo.strongStyleSubTitle = "";
        }
        adStyleInfo.strongStyleAdMark = json.optString(StringDecoder.decode("AAcBHB0UIAcKHxYyFz4SARg"));
        if (json.opt(StringDecoder.decode("AAcBHB0UIAcKHxYyFz4SARg")) == JSONObject.NULL) {
            adStyleInfo.strongStyleAdMark = "";
        }
        adStyleInfo.strongStyleEnableClose = json.optBoolean(StringDecoder.decode("AAcBHB0UIAcKHxY2HRIRHxYwHxwAFg"), new Boolean(closeDefault).booleanValue());
        adStyleInfo.weakStyleShowTime = json.optLong(StringDecoder.decode("BBYSGCAHCh8WIBscBCcaHhY"));
        adStyleInfo.strongStyleShowTime = json.optLong(StringDecoder.decode("AAcBHB0UIAcKHxYgGxwEJxoeFg"));
    }

    /**
     * Fills the given json, or a new JSONObject when json is null, and returns it, so callers can
     * merge into an existing object. Empty strings, null strings and zero numbers are left out,
     * and parsing the result turns them back into "" and 0.
     */
    public static JSONObject toJson(AdStyleInfo.PlayDetailInfo.PatchAdInfo adStyleInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (adStyleInfo.weakStyleIcon != null && !adStyleInfo.weakStyleIcon.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("BBYSGCAHCh8WOhAcHQ"), adStyleInfo.weakStyleIcon);
        }
        if (adStyleInfo.weakStyleTitle != null && !adStyleInfo.weakStyleTitle.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("BBYSGCAHCh8WJxoHHxY"), adStyleInfo.weakStyleTitle);
        }
        if (adStyleInfo.weakStyleDownloadingTitle != null && !adStyleInfo.weakStyleDownloadingTitle.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("BBYSGCAHCh8WNxwEHR8cEhcaHRQnGgcfFg"), adStyleInfo.weakStyleDownloadingTitle);
        }
        if (adStyleInfo.weakStyleAdMark != null && !adStyleInfo.weakStyleAdMark.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("BBYSGCAHCh8WMhc-EgEY"), adStyleInfo.weakStyleAdMark);
        }
        // A zero time is skipped. For example, weakStyleAppearTime 0 writes no key, and
        // parseFromJson reads it back as 0, so the value still survives a round trip.
        if (adStyleInfo.weakStyleAppearTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("BBYSGCAHCh8WMgMDFhIBJxoeFg"), adStyleInfo.weakStyleAppearTime);
        }
        // Unlike the other fields, this one is written unconditionally. If false were omitted, the
        // next parse would fall back to the decoded default instead of keeping false.
        JsonUtils.putValue(json, StringDecoder.decode("BBYSGCAHCh8WNh0SER8WMB8cABY"), adStyleInfo.weakStyleEnableClose);
        if (adStyleInfo.typePortrait != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("BwoDFiMcAQcBEhoH"), adStyleInfo.typePortrait);
        }
        if (adStyleInfo.strongStyleCardUrl != null && !adStyleInfo.strongStyleCardUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("AAcBHB0UIAcKHxYwEgEXJgEf"), adStyleInfo.strongStyleCardUrl);
        }
        if (adStyleInfo.strongStyleAppearTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("AAcBHB0UIAcKHxYyAwMWEgEnGh4W"), adStyleInfo.strongStyleAppearTime);
        }
        if (adStyleInfo.strongStyleTitle != null && !adStyleInfo.strongStyleTitle.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("AAcBHB0UIAcKHxYnGgcfFg"), adStyleInfo.strongStyleTitle);
        }
        if (adStyleInfo.strongStyleSubTitle != null && !adStyleInfo.strongStyleSubTitle.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("AAcBHB0UIAcKHxYgBhEnGgcfFg"), adStyleInfo.strongStyleSubTitle);
        }
        if (adStyleInfo.strongStyleAdMark != null && !adStyleInfo.strongStyleAdMark.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("AAcBHB0UIAcKHxYyFz4SARg"), adStyleInfo.strongStyleAdMark);
        }
        // Always written, like weakStyleEnableClose, so a false value survives a round trip.
        JsonUtils.putValue(json, StringDecoder.decode("AAcBHB0UIAcKHxY2HRIRHxYwHxwAFg"), adStyleInfo.strongStyleEnableClose);
        if (adStyleInfo.weakStyleShowTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("BBYSGCAHCh8WIBscBCcaHhY"), adStyleInfo.weakStyleShowTime);
        }
        if (adStyleInfo.strongStyleShowTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("AAcBHB0UIAcKHxYgGxwEJxoeFg"), adStyleInfo.strongStyleShowTime);
        }
        return json;
    }

    /**
     * This is the interface entry point, and the cast throws ClassCastException if the model is
     * not a PatchAdInfo.
     */
    @Override
    public final void parseJson(JsonModel object, JSONObject json) {
        parseFromJson((AdStyleInfo.PlayDetailInfo.PatchAdInfo) object, json);
    }

    /**
     * Casts the model the same way and returns the json filled by the static toJson.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdStyleInfo.PlayDetailInfo.PatchAdInfo) jsonModel, json);
    }
}
