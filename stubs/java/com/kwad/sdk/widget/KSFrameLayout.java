// Stand-in for the Kuaishou SDK's KSFrameLayout: a plain FrameLayout.
package com.kwad.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class KSFrameLayout extends FrameLayout {
    public KSFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
