// Stand-in for the Kuaishou SDK's WebCardRegisterLiveMessageListener class: only the fields its JSON holders read and write.
package com.kwad.components.core.webview.jshandler;

public class WebCardRegisterLiveMessageListener {
    public static class AdLiveMessageInfoList extends com.kwad.sdk.core.response.kwai.JsonParseable {
        public java.util.List<com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo> adLiveMessageInfos;
        public static class AdLiveMessageItemInfo extends com.kwad.sdk.core.response.kwai.JsonParseable {
            public String userName;
            public String content;
        }
    }
}
