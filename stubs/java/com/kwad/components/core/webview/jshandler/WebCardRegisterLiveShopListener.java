// Stand-in for the Kuaishou SDK's WebCardRegisterLiveShopListener class: only the fields its JSON holders read and write.
package com.kwad.components.core.webview.jshandler;

public class WebCardRegisterLiveShopListener {
    public static class AdLiveItemShopInfo extends com.kwad.sdk.core.response.kwai.JsonParseable {
        public int status;
        public String title;
        public String url;
        public String price;
    }
}
