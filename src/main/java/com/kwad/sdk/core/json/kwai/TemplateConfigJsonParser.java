/*
 * Handles the three string fields of TemplateConfig (h5Url, h5Version and h5Checksum) in both
 * directions. parseFromJson overwrites each field from its decoded key and maps missing or
 * JSON-null entries to "". toJson writes back only non-empty values, into the given JSONObject or
 * a new one.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class TemplateConfigJsonParser implements JsonParser {
    /**
     * The three fields are read independently, so a partial object sets the fields that are
     * present and blanks the rest.
     */
    public static void parseFromJson(TemplateConfig templateConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        templateConfig.h5Url = jSONObject.optString(StringDecoder.decode("G0YmAR8"));
        // An explicit null is treated like an absent key, since optString alone would give the
        // null's text form.
        if (jSONObject.opt(StringDecoder.decode("G0YmAR8")) == JSONObject.NULL) {
            templateConfig.h5Url = "";
        }
        templateConfig.h5Version = jSONObject.optString(StringDecoder.decode("G0YlFgEAGhwd"));
        if (jSONObject.opt(StringDecoder.decode("G0YlFgEAGhwd")) == JSONObject.NULL) {
            templateConfig.h5Version = "";
        }
        templateConfig.h5Checksum = jSONObject.optString(StringDecoder.decode("G0YwGxYQGAAGHg"));
        if (jSONObject.opt(StringDecoder.decode("G0YwGxYQGAAGHg")) == JSONObject.NULL) {
            templateConfig.h5Checksum = "";
        }
    }

    public static JSONObject toJson(TemplateConfig templateConfig, JSONObject jSONObject) {
        // When a target is given, its existing keys not touched here are kept, and that same
        // object is returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (templateConfig.h5Url != null && !templateConfig.h5Url.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("G0YmAR8"), templateConfig.h5Url);
        }
        if (templateConfig.h5Version != null && !templateConfig.h5Version.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("G0YlFgEAGhwd"), templateConfig.h5Version);
        }
        if (templateConfig.h5Checksum != null && !templateConfig.h5Checksum.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("G0YwGxYQGAAGHg"), templateConfig.h5Checksum);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFromJson((TemplateConfig) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((TemplateConfig) model, json);
    }
}
