// Stand-in for the AnyThink SDK's AnyThinkTextView (a TextView that keeps an animator): only the members the SDK files use.
package com.anythink.expressad.video.dynview.widget;

public class AnyThinkTextView extends android.widget.TextView {
    public android.animation.ObjectAnimator objectAnimator;
    public AnyThinkTextView(android.content.Context context) { super(context); }
    public void setObjectAnimator(android.animation.ObjectAnimator p0) { objectAnimator = p0; }
}
