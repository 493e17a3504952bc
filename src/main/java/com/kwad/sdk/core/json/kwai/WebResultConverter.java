/*
 * Converts a ResourceInfo model to and from a JSONObject holding an integer status, three strings
 * and a nested object for extraInfo. The scalar fields follow the read-with-defaults and
 * skip-defaults-on-write pattern. The nested WebViewExtra is parsed by its own parseJson on read
 * and written through JsonUtils.putModel on write. As in the other converters, parseJson and
 * toJson only cast and hand off to the static methods.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.resource.kwai.ResourceInfo;
import com.kwad.sdk.core.webview.data.kwai.WebViewExtra;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class WebResultConverter implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readJson((ResourceInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeJson((ResourceInfo) jsonModel, jSONObject);
    }

    /**
     * A null JSON leaves the model untouched; otherwise status and the strings are overwritten,
     * with missing keys giving 0 and "".
     */
    public static void readJson(ResourceInfo resourceInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        resourceInfo.status = jSONObject.optInt(StringDecoder.decode("IAcSBwYA"));
        resourceInfo.contentEncoding = jSONObject.optString(StringDecoder.decode("MBwdBxYdB142HRAcFxodFA"));
        // An explicit JSON null becomes "" rather than "null"; detail and note below repeat this.
        if (jSONObject.opt(StringDecoder.decode("MBwdBxYdB142HRAcFxodFA")) == JSONObject.NULL) {
            resourceInfo.contentEncoding = "";
        }
        resourceInfo.detail = jSONObject.optString(StringDecoder.decode("MBIQGxZeMBwdBwEcHw"));
        if (jSONObject.opt(StringDecoder.decode("MBIQGxZeMBwdBwEcHw")) == JSONObject.NULL) {
            resourceInfo.detail = "";
        }
        resourceInfo.note = jSONObject.optString(StringDecoder.decode("MBwdBxYdB14nCgMW"));
        if (jSONObject.opt(StringDecoder.decode("MBwdBxYdB14nCgMW")) == JSONObject.NULL) {
            resourceInfo.note = "";
        }
        // A new WebViewExtra replaces any existing one on every read, even when the nested key is
        // absent. In that case optJSONObject passes null to its parseJson.
        resourceInfo.extraInfo = new WebViewExtra();
        resourceInfo.extraInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("GxYSFxYBAA")));
    }

    /**
     * Writes into the given object or a fresh one and returns it. A status of 0 and empty or null
     * strings are skipped, so a resource with only status = 200 writes status plus whatever
     * putModel emits for extraInfo.
     */
    public static JSONObject writeJson(ResourceInfo resourceInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (resourceInfo.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("IAcSBwYA"), resourceInfo.status);
        }
        if (resourceInfo.contentEncoding != null && !resourceInfo.contentEncoding.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("MBwdBxYdB142HRAcFxodFA"), resourceInfo.contentEncoding);
        }
        if (resourceInfo.detail != null && !resourceInfo.detail.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("MBIQGxZeMBwdBwEcHw"), resourceInfo.detail);
        }
        if (resourceInfo.note != null && !resourceInfo.note.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("MBwdBxYdB14nCgMW"), resourceInfo.note);
        }
        // Unlike the scalar fields, the nested model is passed to putModel without a null or empty
        // check here, so how a null extraInfo is written rests with JsonUtils.
        JsonUtils.putModel(jSONObject, StringDecoder.decode("GxYSFxYBAA"), resourceInfo.extraInfo);
        return jSONObject;
    }
}
