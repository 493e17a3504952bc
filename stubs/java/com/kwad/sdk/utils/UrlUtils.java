// Stand-in for the Kuaishou SDK's UrlUtils: the SDK's URL macro filling is not in the tree, so the URL is returned as given.
package com.kwad.sdk.utils;

import android.content.Context;

public final class UrlUtils {
    public static String resolveUrl(Context context, String url, boolean proofreadTime) {
        return url;
    }
}
