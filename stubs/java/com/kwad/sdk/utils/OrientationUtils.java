// Stand-in for the Kuaishou SDK's OrientationUtils: whether the screen is in portrait.
package com.kwad.sdk.utils;

import android.content.res.Configuration;
import android.content.res.Resources;

public final class OrientationUtils {
    public static boolean isPortrait() {
        return Resources.getSystem().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }
}
