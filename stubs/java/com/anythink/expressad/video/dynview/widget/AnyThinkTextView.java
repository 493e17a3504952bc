// Stand-in (generated): stand-in for the AnyThink SDK's AnyThinkTextView, with only the members the SDK files use.
package com.anythink.expressad.video.dynview.widget;

public class AnyThinkTextView {
    public void setObjectAnimator(android.animation.ObjectAnimator p0) { }
}
