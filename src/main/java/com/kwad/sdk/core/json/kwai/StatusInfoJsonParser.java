/*
 * Moves the load and download status values of an AdStatusInfo to and from a JSONObject. The
 * JsonParser overrides cast the model and delegate to two static methods. Keys come from
 * StringDecoder.decode at each use and match pairwise between reading and writing. No field has a
 * parse fallback, so the build side drops every false or zero value and a round trip still
 * restores it.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

/**
 * Reads and writes the fields of {@link AdStatusInfo} from and to JSON.
 */
public final class StatusInfoJsonParser implements JsonParser {
    /**
     * Returns unchanged on a null object. Otherwise optBoolean, optLong and optInt yield false or
     * 0 for any absent or unparseable key, so every field is reset.
     */
    public static void parseStatusInfo(AdStatusInfo statusInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        statusInfo.loadFromCache = jSONObject.optBoolean(StringDecoder.decode("HxwSFzUBHB4wEhAbFg"));
        statusInfo.loadDataTime = jSONObject.optLong(StringDecoder.decode("HxwSFzcSBxInGh4W"));
        statusInfo.downloadFinishTime = jSONObject.optLong(StringDecoder.decode("FxwEHR8cEhc1Gh0aABsnGh4W"));
        statusInfo.downloadType = jSONObject.optInt(StringDecoder.decode("FxwEHR8cEhcnCgMW"));
        statusInfo.downloadSize = jSONObject.optLong(StringDecoder.decode("FxwEHR8cEhcgGgkW"));
    }

    /**
     * Creates a new JSONObject when none is given and returns the one written to. A status whose
     * fields are all false or 0 produces no entries at all.
     */
    public static JSONObject buildStatusInfoJson(AdStatusInfo statusInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only true is written, since parsing reads a missing key as false. Each numeric field
        // below is likewise skipped at 0.
        if (statusInfo.loadFromCache) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("HxwSFzUBHB4wEhAbFg"), statusInfo.loadFromCache);
        }
        if (statusInfo.loadDataTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("HxwSFzcSBxInGh4W"), statusInfo.loadDataTime);
        }
        if (statusInfo.downloadFinishTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("FxwEHR8cEhc1Gh0aABsnGh4W"), statusInfo.downloadFinishTime);
        }
        if (statusInfo.downloadType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("FxwEHR8cEhcnCgMW"), statusInfo.downloadType);
        }
        if (statusInfo.downloadSize != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("FxwEHR8cEhcgGgkW"), statusInfo.downloadSize);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonParseable, JSONObject jSONObject) {
        // A model that is not an AdStatusInfo makes this cast throw ClassCastException.
        parseStatusInfo((AdStatusInfo) jsonParseable, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonParseable, JSONObject jSONObject) {
        return buildStatusInfoJson((AdStatusInfo) jsonParseable, jSONObject);
    }
}
