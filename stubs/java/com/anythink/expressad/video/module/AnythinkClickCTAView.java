// Stand-in for the AnyThink SDK's AnythinkClickCTAView (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.video.module;

public class AnythinkClickCTAView {
    public void setObjectAnimator(android.animation.ObjectAnimator p0) { }
}
