/*
 * Converts a creative info object, holding a long id and an int style, to and from JSON keyed by
 * decoded strings. parseCreativeInfo updates the object in place and skips null JSON.
 * toCreativeJson writes both fields onto a given or new object and returns it. The JsonParser
 * methods only cast and forward.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.core.webview.jshandler.CreativeHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class CreativeInfoJsonHelper implements JsonParser {
    public static void parseCreativeInfo(CreativeHandler.CreativeInfo info, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Both defaults come from the same decoded value
        String defaultValue = StringDecoder.decode("XkI");
        // The Long and Integer constructors parse the string as a decimal number. The fallbacks
        // apply only when a key is missing or not numeric.
        Long l = new Long(defaultValue);
        info.creativeId = jSONObject.optLong(StringDecoder.decode("EAEWEgcaBRY6Fw"), l.longValue());
        Integer num = new Integer(defaultValue);
        info.adStyle = jSONObject.optInt(StringDecoder.decode("EhcgBwofFg"), num.intValue());
    }

    public static JSONObject toCreativeJson(CreativeHandler.CreativeInfo info, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Both fields are written unconditionally, because a missing key would read back as the
        // shared fallback rather than 0.
        JsonUtils.putValue(jSONObject, StringDecoder.decode("EAEWEgcaBRY6Fw"), info.creativeId);
        JsonUtils.putValue(jSONObject, StringDecoder.decode("EhcgBwofFg"), info.adStyle);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseCreativeInfo((CreativeHandler.CreativeInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toCreativeJson((CreativeHandler.CreativeInfo) model, jSONObject);
    }
}
