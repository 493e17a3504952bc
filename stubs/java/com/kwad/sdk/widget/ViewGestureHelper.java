// Stand-in for the Kuaishou SDK's view gesture helper: a long press on the view is reported as a secondary click.
package com.kwad.sdk.widget;

import android.content.Context;
import android.view.View;

public final class ViewGestureHelper {
    public ViewGestureHelper(Context context, View view, OnViewGestureListener listener) {
        view.setOnLongClickListener(v -> {
            listener.onSecondaryClick(v);
            return true;
        });
    }
}
