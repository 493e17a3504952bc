// Stand-in for the AnyThink SDK's SoundImageView (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.video.widget;

public class SoundImageView extends android.widget.FrameLayout {
    public SoundImageView(android.content.Context p0) { super(p0); }
}
