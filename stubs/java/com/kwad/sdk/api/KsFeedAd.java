// Stand-in for the Kuaishou ad SDK's KsFeedAd (never filled by the stand-in loader).
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public interface KsFeedAd {
    View getFeedView(Context context);
}
