// Stand-in for the Kuaishou SDK's JsonParser: the holder that reads a model from JSON and writes it back.
package com.kwad.sdk.core;

import org.json.JSONObject;

public interface JsonParser {
    void parseJson(JsonModel model, JSONObject json);

    JSONObject toJson(JsonModel model, JSONObject json);
}
