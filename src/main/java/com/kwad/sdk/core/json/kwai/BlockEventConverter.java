/*
 * Converts a BlockEvent to and from a JSONObject, with every key produced by StringDecoder.decode
 * where it is used. The JsonParser methods cast the model and hand off to the static readFields
 * and writeFields, which are built so that a write followed by a read gives back the same values.
 * Fields left out on write because they are zero or empty come back as zero or empty on read. The
 * two fields with non-zero read defaults are always written.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.crash.online.monitor.block.BlockEvent;

import java.util.ArrayList;

import strings.codec.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

public final class BlockEventConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((BlockEvent) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((BlockEvent) model, json);
    }

    /**
     * Returns at once when json is null, so the model keeps every value it already had.
     */
    public static void readFields(BlockEvent object, JSONObject json) {
        if (json == null) {
            return;
        }
        object.blockDuration = json.optLong(StringDecoder.decode("ER8cEBg3BgESBxocHQ"));
        // Unlike the other numbers, a missing key here gives a non-zero default rather than 0.
        // That is why writeFields always writes this field and the next one: a stored 0 then
        // survives a round trip.
        object.blockTimeThreshold = json.optLong(StringDecoder.decode("ER8cEBgnGh4WJxsBFgAbHB8X"), new Long(StringDecoder.decode("QkNDQw")));
        object.blockLoopInterval = json.optLong(StringDecoder.decode("ER8cEBg_HBwDOh0HFgEFEh8"), new Long(StringDecoder.decode("QkND")));
        object.calcBlockOverhead = json.optLong(StringDecoder.decode("EBIfEDEfHBAYPAUWARsWEhc"));

        object.currentActivity = json.optString(StringDecoder.decode("EAYBARYdBzIQBxoFGgcK"));
        // optString would turn a JSON null into text, so an explicit null is mapped to an empty
        // string here, which matches writeFields leaving empty values out.
        if (json.opt(StringDecoder.decode("EAYBARYdBzIQBxoFGgcK")) == JSONObject.NULL) {
            object.currentActivity = "";
        }

        object.processName = json.optString(StringDecoder.decode("AwEcEBYAAD0SHhY"));
        if (json.opt(StringDecoder.decode("AwEcEBYAAD0SHhY")) == JSONObject.NULL) {
            object.processName = "";
        }

        // The list is replaced on every read with non-null json, so earlier samples are dropped
        // and an absent array leaves an empty list, not null.
        object.stackTraceSample = new ArrayList<BlockEvent.BlockEventInfo>();
        JSONArray sampleArray = json.optJSONArray(StringDecoder.decode("AAcSEBgnARIQFiASHgMfFg"));
        if (sampleArray != null) {
            for (int i = 0; i < sampleArray.length(); i++) {
                BlockEvent.BlockEventInfo blockEventInfo = new BlockEvent.BlockEventInfo();
                // Each entry is parsed by BlockEventInfo itself, and entries keep array order.
                blockEventInfo.parseJson(sampleArray.optJSONObject(i));
                object.stackTraceSample.add(blockEventInfo);
            }
        }
    }

    public static JSONObject writeFields(BlockEvent object, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        if (object.blockDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("ER8cEBg3BgESBxocHQ"), object.blockDuration);
        }

        JsonUtils.putValue(json, StringDecoder.decode("ER8cEBgnGh4WJxsBFgAbHB8X"), object.blockTimeThreshold);
        JsonUtils.putValue(json, StringDecoder.decode("ER8cEBg_HBwDOh0HFgEFEh8"), object.blockLoopInterval);

        if (object.calcBlockOverhead != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("EBIfEDEfHBAYPAUWARsWEhc"), object.calcBlockOverhead);
        }

        if (object.currentActivity != null && !object.currentActivity.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("EAYBARYdBzIQBxoFGgcK"), object.currentActivity);
        }

        if (object.processName != null && !object.processName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("AwEcEBYAAD0SHhY"), object.processName);
        }

        JsonUtils.putValue(json, StringDecoder.decode("AAcSEBgnARIQFiASHgMfFg"), object.stackTraceSample);
        return json;
    }
}
