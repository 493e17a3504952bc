// Stand-in for the Kuaishou SDK's SdkUtils: the context the SDK works with.
package com.kwad.sdk.utils;

import android.content.Context;

public final class SdkUtils {
    public static Context getContext(Context context) {
        return context;
    }
}
