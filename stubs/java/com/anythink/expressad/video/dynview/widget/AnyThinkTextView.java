// Stand-in for the AnyThink SDK's AnyThinkTextView (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.video.dynview.widget;

public class AnyThinkTextView {
    public void setObjectAnimator(android.animation.ObjectAnimator p0) { }
}
