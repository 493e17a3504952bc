// Stand-in for the Kuaishou SDK's ad video view: a plain view.
package com.kwad.sdk.core.video.videoview;

import android.content.Context;
import android.widget.FrameLayout;

public class AdVideoView extends FrameLayout {
    public AdVideoView(Context context) {
        super(context);
    }
}
