// Stand-in for the Kuaishou SDK's ad logo view: a plain view holding its ad.
package com.kwad.components.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.kwad.sdk.core.response.model.AdTemplate;

public class KsLogoView extends LinearLayout {
    public AdTemplate adTemplate;

    public KsLogoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindAdTemplate(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
    }
}
