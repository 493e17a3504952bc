package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.online.monitor.block.BlockEvent;

import codec.strings.StringDecoder;

import org.json.JSONObject;

public final class BlockEventParser implements JsonParser {
    /**
     * A null json leaves the event unchanged. Missing keys give 0, "" or false, except
     * repeatCount, which takes the decoded fallback.
     */
    public static void parseBlockEvent(BlockEvent.BlockEventInfo blockEventInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        blockEventInfo.endTime = json.optLong(StringDecoder.lookup("Fh0XJxoeFgAHEh4D"));
        // the fallback count is parsed from an encoded number string
        blockEventInfo.repeatCount = json.optInt(StringDecoder.lookup("ARYDFhIHMBwGHQc"), new Integer(StringDecoder.lookup("Qg")).intValue());
        blockEventInfo.reported = json.optBoolean(StringDecoder.lookup("AQYdOhcfFg"));
        blockEventInfo.stackTrace = json.optString(StringDecoder.lookup("AAcSEBgnARIQFjcWBxIaHw"));
        if (blockEventInfo.stackTrace == JSONObject.NULL) {
            blockEventInfo.stackTrace = "";
        }
        blockEventInfo.startTime = json.optLong(StringDecoder.lookup("AAcSAQcnGh4WAAcSHgM"));
    }

    public static JSONObject toBlockEventJson(BlockEvent.BlockEventInfo blockEventInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        long endTime = blockEventInfo.endTime;
        if (endTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.lookup("Fh0XJxoeFgAHEh4D"), endTime);
        }
        int repeatCount = blockEventInfo.repeatCount;
        // Written even when 0, unlike the other fields, because an omitted key would parse back as
        // the fallback, which need not be 0.
        com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.lookup("ARYDFhIHMBwGHQc"), repeatCount);
        boolean reported = blockEventInfo.reported;
        // Only true is written; an absent key reads back as false through optBoolean.
        if (reported) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.lookup("AQYdOhcfFg"), reported);
        }
        String stackTrace = blockEventInfo.stackTrace;
        if (stackTrace != null && !stackTrace.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.lookup("AAcSEBgnARIQFjcWBxIaHw"), blockEventInfo.stackTrace);
        }
        long startTime = blockEventInfo.startTime;
        if (startTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.lookup("AAcSAQcnGh4WAAcSHgM"), startTime);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseBlockEvent((BlockEvent.BlockEventInfo) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toBlockEventJson((BlockEvent.BlockEventInfo) jsonModel, json);
    }
}
