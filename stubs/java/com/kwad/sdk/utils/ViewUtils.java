// Stand-in for the Kuaishou SDK's ViewUtils: whether the context's screen is in landscape.
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.res.Configuration;

public final class ViewUtils {
    public static boolean isLandscapeScreen(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
