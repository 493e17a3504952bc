// Stand-in for the Kuaishou SDK's PageInfoHandler class: only the fields its JSON holders read and write.
package com.kwad.components.core.webview.jshandler;

public class PageInfoHandler {
    public static class TextInfo extends com.kwad.sdk.core.response.kwai.JsonParseable {
        public String text;
    }
    public static class ViewSizeInfo extends com.kwad.sdk.core.response.kwai.JsonParseable {
        public int firstSetting;
        public int secondSetting;
        public int thirdSetting;
        public int fourthSetting;
    }
}
