// Stand-in for the Kuaishou SDK's JsonModel: a model that parses and serializes through the holder registered for its class.
package com.kwad.sdk.core;

import com.kwad.sdk.core.json.kwai.HolderRegistry;

import org.json.JSONObject;

public interface JsonModel {
    default void parseJson(JSONObject json) {
        HolderRegistry.holderOf(this).parseJson(this, json);
    }

    default JSONObject toJson() {
        return HolderRegistry.holderOf(this).toJson(this, new JSONObject());
    }
}
