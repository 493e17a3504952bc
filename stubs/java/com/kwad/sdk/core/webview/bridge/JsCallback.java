// Stand-in for the Kuaishou SDK's JsCallback: the answer path back to the calling web page.
package com.kwad.sdk.core.webview.bridge;

import com.kwad.sdk.core.response.kwai.JsonParseable;

public interface JsCallback {
    void onSuccess(JsonParseable result);
}
