/*
 * Moves the style number and nine string fields of RewardPage.PageContent between the model and a
 * JSONObject, each under a key from StringDecoder.decode. fromJson reads every field, turning an
 * absent key into 0 or "" and an explicit JSON null into "". toJson writes style only when it is
 * non-zero, and each string only when it is neither null nor empty. Omitted values read back as
 * their defaults, so a round trip keeps the content, except that a null string field comes back as
 * "". The interface methods cast a JsonModel and delegate to these static methods.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.ad.reward.RewardPage;

import strings.codec.StringDecoder;

import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardPageInfoConverter implements JsonParser {
    public static void fromJson(RewardPage.PageContent content, JSONObject json) {
        // With a null object the model is left untouched rather than reset, so its earlier values
        // remain.
        if (json == null) {
            return;
        }
        // optInt returns 0 when the key is missing or its value cannot be read as a number.
        content.style = json.optInt(StringDecoder.decode("AAcKHxY"));
        content.title = json.optString(StringDecoder.decode("BxoHHxY"));
        // Each string field is read and then overwritten with "" when the stored value is the
        // shared JSONObject.NULL sentinel, compared by identity. The same pair of steps repeats
        // for every string below.
        if (json.opt(StringDecoder.decode("BxoHHxY")) == JSONObject.NULL) {
            content.title = "";
        }
        content.subTitle = json.optString(StringDecoder.decode("EB8cABYxBx0nFgsH"));
        if (json.opt(StringDecoder.decode("EB8cABYxBx0nFgsH")) == JSONObject.NULL) {
            content.subTitle = "";
        }
        content.buttonText = json.optString(StringDecoder.decode("EBwdBxodBhYxBx0nFgsH"));
        if (json.opt(StringDecoder.decode("EBwdBxodBhYxBx0nFgsH")) == JSONObject.NULL) {
            content.buttonText = "";
        }
        content.iconUrl = json.optString(StringDecoder.decode("BRoWBDcWBxIaHycWCwc"));
        if (json.opt(StringDecoder.decode("BRoWBDcWBxIaHycWCwc")) == JSONObject.NULL) {
            content.iconUrl = "";
        }
        content.landingUrl = json.optString(StringDecoder.decode("Bh0kEgcQGxYXJRoXFhwnGh4W"));
        if (json.opt(StringDecoder.decode("Bh0kEgcQGxYXJRoXFhwnGh4W")) == JSONObject.NULL) {
            content.landingUrl = "";
        }
        content.os = json.optString(StringDecoder.decode("GhAcHSYBHw"));
        if (json.opt(StringDecoder.decode("GhAcHSYBHw")) == JSONObject.NULL) {
            content.os = "";
        }
        content.videoUrl = json.optString(StringDecoder.decode("FxYAEA"));
        if (json.opt(StringDecoder.decode("FxYAEA")) == JSONObject.NULL) {
            content.videoUrl = "";
        }
        content.imageUrl = json.optString(StringDecoder.decode("FxYAECcLBw"));
        if (json.opt(StringDecoder.decode("FxYAECcLBw")) == JSONObject.NULL) {
            content.imageUrl = "";
        }
        content.tagText = json.optString(StringDecoder.decode("EAYBARYdByMfEgonGh4W"));
        if (json.opt(StringDecoder.decode("EAYBARYdByMfEgonGh4W")) == JSONObject.NULL) {
            content.tagText = "";
        }
    }

    public static JSONObject toJson(RewardPage.PageContent content, JSONObject json) {
        // A non-null argument is filled and returned as the same object, so fields written there
        // by other code are kept.
        JSONObject target = json == null ? new JSONObject() : json;
        int style = content.style;
        // For example, style 0 with title "A" writes only the title key, and reading that object
        // back sets style to 0 again.
        if (style != 0) {
            JsonUtils.putValue(target, StringDecoder.decode("AAcKHxY"), style);
        }
        // Both null and "" count as absent, and the null test comes first so equals is never
        // called on null.
        if (content.title != null && !content.title.equals("")) {
            String key = StringDecoder.decode("BxoHHxY");
            String value = content.title;
            JsonUtils.putValue(target, key, value);
        }
        if (content.subTitle != null && !content.subTitle.equals("")) {
            String key = StringDecoder.decode("EB8cABYxBx0nFgsH");
            String value = content.subTitle;
            JsonUtils.putValue(target, key, value);
        }
        if (content.buttonText != null && !content.buttonText.equals("")) {
            String key = StringDecoder.decode("EBwdBxodBhYxBx0nFgsH");
            String value = content.buttonText;
            JsonUtils.putValue(target, key, value);
        }
        if (content.iconUrl != null && !content.iconUrl.equals("")) {
            String key = StringDecoder.decode("BRoWBDcWBxIaHycWCwc");
            String value = content.iconUrl;
            JsonUtils.putValue(target, key, value);
        }
        if (content.landingUrl != null && !content.landingUrl.equals("")) {
            String key = StringDecoder.decode("Bh0kEgcQGxYXJRoXFhwnGh4W");
            String value = content.landingUrl;
            JsonUtils.putValue(target, key, value);
        }
        if (content.os != null && !content.os.equals("")) {
            String key = StringDecoder.decode("GhAcHSYBHw");
            String value = content.os;
            JsonUtils.putValue(target, key, value);
        }
        if (content.videoUrl != null && !content.videoUrl.equals("")) {
            String key = StringDecoder.decode("FxYAEA");
            String value = content.videoUrl;
            JsonUtils.putValue(target, key, value);
        }
        if (content.imageUrl != null && !content.imageUrl.equals("")) {
            String key = StringDecoder.decode("FxYAECcLBw");
            String value = content.imageUrl;
            JsonUtils.putValue(target, key, value);
        }
        if (content.tagText != null && !content.tagText.equals("")) {
            String key = StringDecoder.decode("EAYBARYdByMfEgonGh4W");
            String value = content.tagText;
            JsonUtils.putValue(target, key, value);
        }
        return target;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // A model of any other type fails here with ClassCastException.
        fromJson((RewardPage.PageContent) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((RewardPage.PageContent) jsonModel, json);
    }
}
