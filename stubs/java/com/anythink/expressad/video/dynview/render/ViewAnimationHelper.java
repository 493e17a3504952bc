// Stand-in for the AnyThink SDK's ViewAnimationHelper (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.video.dynview.render;

public class ViewAnimationHelper {
    public ViewAnimationHelper() {}
    public static android.animation.ObjectAnimator createAlternateImageAnimator(android.widget.ImageView p0) { return null; }
    public static android.animation.ObjectAnimator createAttentionAnimator(java.lang.Object p0) { return null; }
    public static android.animation.ObjectAnimator createImageAnimator(android.widget.ImageView p0) { return null; }
    public static void startEntranceAnimation(android.view.View p0) { }
}
