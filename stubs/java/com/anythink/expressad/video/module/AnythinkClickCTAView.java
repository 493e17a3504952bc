// Stand-in for the AnyThink SDK's AnythinkClickCTAView (the click call-to-action view, which keeps an animator): only the members the SDK files use.
package com.anythink.expressad.video.module;

public class AnythinkClickCTAView extends android.widget.RelativeLayout {
    public android.animation.ObjectAnimator objectAnimator;
    public AnythinkClickCTAView(android.content.Context context) { super(context); }
    public void setObjectAnimator(android.animation.ObjectAnimator p0) { objectAnimator = p0; }
}
