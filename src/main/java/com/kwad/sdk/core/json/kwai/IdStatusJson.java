/*
 * Converts the two int fields of an IdStatusParams, id and status, to and from a JSONObject under
 * keys decoded at runtime. toJson writes a field only when it is non-zero, and optInt returns 0
 * for a missing key. For example, id 0 with status 3 yields a one-key object that parses back to
 * id 0 and status 3.
 */
package com.kwad.sdk.core.json.kwai;

import strings.codec.StringDecoder;

import com.kwad.components.core.webview.jshandler.idstatus.IdStatusParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class IdStatusJson implements JsonParser {
    public static void parseFromJson(IdStatusParams idStatusParams, JSONObject json) {
        // With a null JSONObject, the model keeps the field values it already had.
        if (json == null) {
            return;
        }
        idStatusParams.id = json.optInt(StringDecoder.decode("Ghc"));
        idStatusParams.status = json.optInt(StringDecoder.decode("AAcSBwYA"));
    }

    public static JSONObject toJson(IdStatusParams idStatusParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int id = idStatusParams.id;
        if (id != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("Ghc"), id);
        }
        int status = idStatusParams.status;
        if (status != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("AAcSBwYA"), status);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFromJson((IdStatusParams) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((IdStatusParams) jsonModel, json);
    }
}
