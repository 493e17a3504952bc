/*
 * Converts a BlockEvent.BlockEventInfo to and from a JSONObject, mapping five fields to keys
 * produced by StringDecoder.decode. The static parse method copies values into the model and the
 * static toJson method writes them out. The two JsonParser overrides cast the generic JsonModel
 * and delegate to those methods, so the model's own fields are the only state involved.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.online.monitor.block.BlockEvent;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class BlockEventParser implements JsonParser {
    /**
     * Returns with the model untouched when json is null. Otherwise absent keys fall back to the
     * optLong and optBoolean defaults of 0 and false.
     */
    public static void parseBlockEvent(BlockEvent.BlockEventInfo blockEventInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        blockEventInfo.endTime = json.optLong(StringDecoder.decode("Fh0XJxoeFgAHEh4D"));
        // the fallback count is parsed from an encoded number string
        blockEventInfo.repeatCount = json.optInt(StringDecoder.decode("ARYDFhIHMBwGHQc"), new Integer(StringDecoder.decode("Qg")).intValue());
        blockEventInfo.reported = json.optBoolean(StringDecoder.decode("AQYdOhcfFg"));
        blockEventInfo.stackTrace = json.optString(StringDecoder.decode("AAcSEBgnARIQFjcWBxIaHw"));
        // optString renders an explicit JSON null as the text null, so a JSONObject.NULL value is
        // reset to an empty string here.
        if (json.opt(StringDecoder.decode("AAcSEBgnARIQFjcWBxIaHw")) == JSONObject.NULL) {
            blockEventInfo.stackTrace = "";
        }
        blockEventInfo.startTime = json.optLong(StringDecoder.decode("AAcSAQcnGh4WAAcSHgM"));
    }

    /**
     * Reuses the caller's object, or creates one when it is null. It skips endTime and startTime
     * when they are 0, reported when it is false, and stackTrace when it is null or empty.
     * repeatCount is always written, even when 0, so a round trip keeps the zero instead of taking
     * the parse-time fallback.
     */
    public static JSONObject toBlockEventJson(BlockEvent.BlockEventInfo blockEventInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        long endTime = blockEventInfo.endTime;
        if (endTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("Fh0XJxoeFgAHEh4D"), endTime);
        }
        int repeatCount = blockEventInfo.repeatCount;
        com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("ARYDFhIHMBwGHQc"), repeatCount);
        boolean reported = blockEventInfo.reported;
        if (reported) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("AQYdOhcfFg"), reported);
        }
        String stackTrace = blockEventInfo.stackTrace;
        if (stackTrace != null && !stackTrace.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("AAcSEBgnARIQFjcWBxIaHw"), blockEventInfo.stackTrace);
        }
        long startTime = blockEventInfo.startTime;
        if (startTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("AAcSAQcnGh4WAAcSHgM"), startTime);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // A JsonModel of any other type throws ClassCastException at this cast.
        parseBlockEvent((BlockEvent.BlockEventInfo) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toBlockEventJson((BlockEvent.BlockEventInfo) jsonModel, json);
    }
}
