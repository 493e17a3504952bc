/*
 * Reads and writes the page number and identity string of URLPackage as JSON. Static methods hold
 * the mapping, and the JsonParser overrides cast the JsonModel to URLPackage and delegate to them.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.scene.URLPackage;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class UrlPackageParser implements JsonParser {
    /**
     * Returns without change for null json. A missing page key gives 0 and a missing identity key
     * gives an empty string.
     */
    public static void parseUrlPackage(URLPackage urlPackage, JSONObject json) {
        if (json == null) {
            return;
        }
        urlPackage.page = json.optInt(StringDecoder.decode("AxIUFg"));
        urlPackage.identity = json.optString(StringDecoder.decode("GhcWHQcaBwo"));
        // A JSON null identity becomes empty instead of the text null that optString yields for
        // it.
        if (json.opt(StringDecoder.decode("GhcWHQcaBwo")) == JSONObject.NULL) {
            urlPackage.identity = "";
        }
    }

    /**
     * page 0 and a null or empty identity are not written. The method returns the caller's object,
     * or a new one when that was null.
     */
    public static JSONObject toUrlPackageJson(URLPackage urlPackage, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int page = urlPackage.page;
        if (page != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("AxIUFg"), page);
        }
        String identity = urlPackage.identity;
        if (identity != null && !identity.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("GhcWHQcaBwo"), urlPackage.identity);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseUrlPackage((URLPackage) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toUrlPackageJson((URLPackage) jsonModel, json);
    }
}
