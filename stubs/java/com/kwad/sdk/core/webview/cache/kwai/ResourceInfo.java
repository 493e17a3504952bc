// Stand-in for the Kuaishou SDK's cached web resource entry: one file of an unpacked web package, with its response data.
package com.kwad.sdk.core.webview.cache.kwai;

public class ResourceInfo extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public int status;
    public String mimeType;
    public String filePath;
    public String host;
    public HeaderSet headerSet;

    public static class HeaderSet extends com.kwad.sdk.core.response.kwai.JsonParseable {
        public String headerA;
        public String headerB;
        public String headerC;
    }
}
