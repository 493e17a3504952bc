// Stand-in for the Kuaishou SDK's Wrapper: with no plugin resources loaded, contexts and inflaters pass through unchanged.
package com.kwad.sdk.api.loader;

import android.content.Context;
import android.view.LayoutInflater;

public final class Wrapper {
    public static Context wrapContextIfNeed(Context context) {
        return context;
    }

    public static LayoutInflater wrapInflaterIfNeed(LayoutInflater inflater) {
        return inflater;
    }
}
