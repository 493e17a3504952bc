/*
 * Converts the sampleRate, threshold and interval of ThreadPolicy between object fields and JSON
 * entries under decoded keys. The JsonParser overrides cast the model and delegate to the static
 * pair.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.threads.ThreadPolicy;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class ThreadPolicyParser implements JsonParser {
    /**
     * A null json keeps the current values. Otherwise all three fields are overwritten, with 0 for
     * any missing key.
     */
    public static void parseThreadPolicy(ThreadPolicy threadPolicy, JSONObject json) {
        if (json == null) {
            return;
        }
        threadPolicy.sampleRate = json.optInt(StringDecoder.decode("ARIHFiwBFhAaAwEcEBIf"));
        threadPolicy.threshold = json.optInt(StringDecoder.decode("BxsBFgAbHB8X"));
        // interval is read as a long, so values beyond the int range are kept whole.
        threadPolicy.interval = json.optLong(StringDecoder.decode("Gh0HFgEFEh8"));
    }

    /**
     * Zero values are left out. For instance, sampleRate 0, threshold 5 and interval 0 produce an
     * object with only the threshold key, which parses back to the same three values.
     */
    public static JSONObject toThreadPolicyJson(ThreadPolicy threadPolicy, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int sampleRate = threadPolicy.sampleRate;
        if (sampleRate != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("ARIHFiwBFhAaAwEcEBIf"), sampleRate);
        }
        int threshold = threadPolicy.threshold;
        if (threshold != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("BxsBFgAbHB8X"), threshold);
        }
        long interval = threadPolicy.interval;
        if (interval != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("Gh0HFgEFEh8"), interval);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseThreadPolicy((ThreadPolicy) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toThreadPolicyJson((ThreadPolicy) jsonModel, json);
    }
}
