// Stand-in for the Kuaishou SDK's rounded-corner image view: a plain ImageView keeping its corner radius.
package com.kwad.sdk.core.page.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundAngleImageView extends ImageView {
    public float radius;

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }
}
