// Stand-in for the Kuaishou SDK's shrunk holder type d: a(model, json) reads a model, b(model, json) writes it.
package com.kwad.sdk.core;

import org.json.JSONObject;

public interface d_2 {
    void a(b_2 model, JSONObject json);

    JSONObject b(b_2 model, JSONObject json);
}
