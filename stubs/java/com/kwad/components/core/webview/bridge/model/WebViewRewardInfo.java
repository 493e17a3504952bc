// Stand-in for the Kuaishou SDK's WebViewRewardInfo model: only the fields its JSON holders read and write.
package com.kwad.components.core.webview.bridge.model;

public class WebViewRewardInfo extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public int rewardTime;
}
