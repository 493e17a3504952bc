// Stand-in for the AnyThink SDK's AnyThinkRelativeLayout (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.video.dynview.widget;

public class AnyThinkRelativeLayout extends android.widget.FrameLayout {
    public AnyThinkRelativeLayout(android.content.Context p0) { super(p0); }
    public void setAnimatorSet(android.animation.AnimatorSet p0) { }
}
