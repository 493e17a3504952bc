// Stand-in for the Kuaishou SDK's WebCardVideoPositionHandler class: only the fields its JSON holders read and write.
package com.kwad.components.core.webview.jshandler;

public class WebCardVideoPositionHandler {
    public static class VideoPosition extends com.kwad.sdk.core.response.kwai.JsonParseable {
        public double leftMarginRation;
        public double topMarginRation;
        public double widthRation;
        public double heightWidthRation;
        public int leftMargin;
        public int topMargin;
        public int width;
        public int height;
        public int borderRadius;
        public static class KSAdJSCornerModel extends com.kwad.sdk.core.response.kwai.JsonParseable {
            public double topLeft;
            public double topRight;
            public double bottomRight;
            public double bottomLeft;
        }
    }
}
