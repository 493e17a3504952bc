// Stand-in for the Kuaishou SDK's web resource loader: only its LoadResult, which carries the message of a failed load.
package com.kwad.sdk.core.webview.cache.storage;

public class ResourceLoader {
    public static class LoadResult {
        public String msg;
    }
}
