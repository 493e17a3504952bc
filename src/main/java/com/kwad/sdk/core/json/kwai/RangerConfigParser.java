/*
 * Converts a RangerConfig to and from JSON: two long fields, a double, a list of strings and a
 * list of RangerConfigItem objects, each under its own key. readFromJson overwrites fields on the
 * given model and rebuilds both lists, handing each item object to RangerConfigItem.parseJson.
 * writeToJson writes the scalar fields only when they are nonzero and always writes both lists.
 * The JsonParser overrides cast and delegate.
 */
package com.kwad.sdk.core.json.kwai;

import java.util.ArrayList;

import com.kwad.sdk.ranger.RangerConfig;

import strings.codec.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RangerConfigParser implements JsonParser {
    /**
     * A null object returns at once, so the model keeps all its previous values, including its
     * lists.
     */
    public static void readFromJson(RangerConfig rangerConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        rangerConfig.version = jSONObject.optLong(StringDecoder.decode("FQYdECAEGgcQGw"));
        // The list is replaced before the key is checked. An absent or non-array key therefore
        // leaves an empty list rather than the previous contents.
        rangerConfig.whitelist = new ArrayList();
        JSONArray whitelistArray = jSONObject.optJSONArray(StringDecoder.decode("BgEfPxoABw"));
        if (whitelistArray != null) {
            for (int i = 0; i < whitelistArray.length(); i++) {
                // Each element must be a string. Any other element type, a JSON null included,
                // fails this cast with ClassCastException.
                rangerConfig.whitelist.add(((String) whitelistArray.opt(i)));
            }
        }
        rangerConfig.items = new ArrayList();
        JSONArray itemArray = jSONObject.optJSONArray(StringDecoder.decode("EhAHMBwdFRoUPxoABw"));
        if (itemArray != null) {
            for (int i = 0; i < itemArray.length(); i++) {
                RangerConfig.RangerConfigItem rangerConfigItem = new RangerConfig.RangerConfigItem();
                // optJSONObject returns null for an element that is not an object, and that null
                // is passed on to parseJson as is.
                rangerConfigItem.parseJson(itemArray.optJSONObject(i));
                rangerConfig.items.add(rangerConfigItem);
            }
        }
        rangerConfig.interval = jSONObject.optLong(StringDecoder.decode("EQoHFjAcBh0H"));
        // An absent key reads as 0, like the long fields, so writeToJson leaves it out again.
        rangerConfig.ratio = jSONObject.optDouble(StringDecoder.decode("ABIeAx8WIRIHFg"), 0.0d);
    }

    public static JSONObject writeToJson(RangerConfig rangerConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        long version = rangerConfig.version;
        // Zero is skipped because optLong in readFromJson turns an absent key back into 0, so a
        // round trip loses nothing.
        if (version != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("FQYdECAEGgcQGw"), version);
        }
        // Both lists are passed on even when empty, unlike the scalar fields, which are skipped at
        // zero.
        JsonUtils.putValue(jSONObject, StringDecoder.decode("BgEfPxoABw"), rangerConfig.whitelist);
        JsonUtils.putValue(jSONObject, StringDecoder.decode("EhAHMBwdFRoUPxoABw"), rangerConfig.items);
        long interval = rangerConfig.interval;
        if (interval != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("EQoHFjAcBh0H"), interval);
        }
        double ratio = rangerConfig.ratio;
        if (ratio != 0.0d) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("ABIeAx8WIRIHFg"), ratio);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((RangerConfig) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((RangerConfig) jsonModel, jSONObject);
    }
}
