/*
 * Maps the three int fields of a counter model (count, limit, interval) to and from a JSONObject.
 * parseJson and toJson cast the generic model and call the static helpers, which share one set of
 * decoded keys.
 */
package com.kwad.sdk.core.json.kwai;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class IntCounterJson implements com.kwad.sdk.core.JsonParser {
    public static void parseIntCounter(com.kwad.sdk.utils.counter.IntCounterModel intCounter, JSONObject json) {
        if (json == null) {
            return;
        }
        // Each field takes optInt's fallback of 0 when its key is absent or not a number, so a
        // partial json zeroes the fields it lacks.
        intCounter.count = json.optInt(StringDecoder.decode("AwYHLBAcBh0H"));
        intCounter.limit = json.optInt(StringDecoder.decode("FBYHLBUSGh8WFywQHAYdBw"));
        intCounter.interval = json.optInt(StringDecoder.decode("FBYHLAAGEBAWAAAsEBwGHQc"));
    }

    public static JSONObject writeIntCounter(com.kwad.sdk.utils.counter.IntCounterModel intCounter, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int count = intCounter.count;
        // Only nonzero values are written, and negative values are kept. A field of 0 produces no
        // key, which parseIntCounter turns back into 0.
        if (count != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("AwYHLBAcBh0H"), count);
        }
        int limit = intCounter.limit;
        if (limit != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("FBYHLBUSGh8WFywQHAYdBw"), limit);
        }
        int interval = intCounter.interval;
        if (interval != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("FBYHLAAGEBAWAAAsEBwGHQc"), interval);
        }
        return json;
    }

    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel intCounterModel, JSONObject json) {
        parseIntCounter((com.kwad.sdk.utils.counter.IntCounterModel) intCounterModel, json);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel intCounterModel, JSONObject json) {
        return writeIntCounter((com.kwad.sdk.utils.counter.IntCounterModel) intCounterModel, json);
    }
}
