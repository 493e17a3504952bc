// Stand-in for the Kuaishou SDK's view gesture listener: a tap and a secondary (long-press) click.
package com.kwad.sdk.widget;

import android.view.View;

public interface OnViewGestureListener {
    void onWidgetClick(View view);

    void onSecondaryClick(View view);
}
