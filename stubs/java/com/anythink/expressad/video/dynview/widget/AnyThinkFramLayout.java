// Stand-in for the AnyThink SDK's AnyThinkFramLayout (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.video.dynview.widget;

public class AnyThinkFramLayout extends android.widget.FrameLayout {
    public AnyThinkFramLayout(android.content.Context p0) { super(p0); }
    public void setAnimatorSet(android.animation.AnimatorSet p0) { }
}
