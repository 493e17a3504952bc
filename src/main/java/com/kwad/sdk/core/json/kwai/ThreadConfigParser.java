/*
 * Maps eleven fields of ThreadConfig, a pool name plus int and long sizing, counting and timing
 * values, to and from JSON keys produced by StringDecoder.decode. The static parse method
 * overwrites all eleven fields from the given object. The static toJson method writes only those
 * that hold non-default values. The JsonParser overrides cast a JsonModel to ThreadConfig and
 * delegate to these methods.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.threads.ThreadConfig;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class ThreadConfigParser implements JsonParser {
    /**
     * When json is non-null, every one of the eleven fields is assigned. A key missing from json
     * therefore resets its field to 0 or an empty string rather than keeping an earlier value.
     */
    public static void parseThreadConfig(ThreadConfig threadConfig, JSONObject json) {
        if (json == null) {
            return;
        }
        threadConfig.poolName = json.optString(StringDecoder.decode("AxwcHywdEh4W"));
        // An explicit JSON null becomes an empty string instead of the literal text null that
        // optString would give.
        if (json.opt(StringDecoder.decode("AxwcHywdEh4W")) == JSONObject.NULL) {
            threadConfig.poolName = "";
        }
        // optInt and optLong also accept numeric strings and doubles, truncating a double such as
        // 8.9 to 8.
        threadConfig.corePoolSize = json.optInt(StringDecoder.decode("EBwBFiwDHBwfLAAaCRY"));
        threadConfig.maxPoolSize = json.optInt(StringDecoder.decode("HhILLAMcHB8sABoJFg"));
        threadConfig.queueSize = json.optInt(StringDecoder.decode("EAYBARYdBywDHBwfLAAaCRY"));
        threadConfig.activeCount = json.optInt(StringDecoder.decode("EhAHGgUWLBAcBh0H"));
        // Time values are read as long, so values above Integer.MAX_VALUE come through whole.
        threadConfig.waitTime = json.optLong(StringDecoder.decode("BxIAGCwEEhoHLBIFFCweAA"));
        threadConfig.runTime = json.optLong(StringDecoder.decode("BxIAGCwABhAQLBAcBh0H"));
        threadConfig.interval = json.optLong(StringDecoder.decode("Gh0HFgEFEh8sHgA"));
        threadConfig.threadCount = json.optInt(StringDecoder.decode("AgYWBhYsABoJFg"));
        threadConfig.sampleTime = json.optLong(StringDecoder.decode("AxIAACwHGh4WAAcSHgM"));
        threadConfig.reportLimit = json.optInt(StringDecoder.decode("FQYdECwBEgcaHCwQHAYdBw"));
    }

    /**
     * Each numeric field is written only when nonzero, and poolName only when it is non-null and
     * non-empty. A config with every number at 0 and an empty poolName serializes to an empty
     * object.
     */
    public static JSONObject toThreadConfigJson(ThreadConfig threadConfig, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String poolName = threadConfig.poolName;
        if (poolName != null && !poolName.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("AxwcHywdEh4W"), threadConfig.poolName);
        }
        int corePoolSize = threadConfig.corePoolSize;
        if (corePoolSize != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("EBwBFiwDHBwfLAAaCRY"), corePoolSize);
        }
        int maxPoolSize = threadConfig.maxPoolSize;
        if (maxPoolSize != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("HhILLAMcHB8sABoJFg"), maxPoolSize);
        }
        int queueSize = threadConfig.queueSize;
        if (queueSize != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("EAYBARYdBywDHBwfLAAaCRY"), queueSize);
        }
        int activeCount = threadConfig.activeCount;
        if (activeCount != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("EhAHGgUWLBAcBh0H"), activeCount);
        }
        long waitTime = threadConfig.waitTime;
        if (waitTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("BxIAGCwEEhoHLBIFFCweAA"), waitTime);
        }
        long runTime = threadConfig.runTime;
        if (runTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("BxIAGCwABhAQLBAcBh0H"), runTime);
        }
        long interval = threadConfig.interval;
        if (interval != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("Gh0HFgEFEh8sHgA"), interval);
        }
        int threadCount = threadConfig.threadCount;
        if (threadCount != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("AgYWBhYsABoJFg"), threadCount);
        }
        long sampleTime = threadConfig.sampleTime;
        if (sampleTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("AxIAACwHGh4WAAcSHgM"), sampleTime);
        }
        int reportLimit = threadConfig.reportLimit;
        if (reportLimit != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("FQYdECwBEgcaHCwQHAYdBw"), reportLimit);
        }
        // When the caller supplied an object, that same object is returned, filled in place.
        return json;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseThreadConfig((ThreadConfig) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toThreadConfigJson((ThreadConfig) jsonModel, json);
    }
}
