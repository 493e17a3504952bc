// Stand-in for the AnyThink SDK's GradientTextHelper (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.video.dynview.util.gradient;

public class GradientTextHelper {
    public static void applyGradient(java.lang.Object p0, float p1, float p2, java.lang.String p3, java.lang.String[] p4, android.graphics.drawable.GradientDrawable.Orientation p5) { }
}
