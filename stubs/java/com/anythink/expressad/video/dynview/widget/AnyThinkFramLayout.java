// Stand-in (generated): stand-in for the AnyThink SDK's AnyThinkFramLayout, with only the members the SDK files use.
package com.anythink.expressad.video.dynview.widget;

public class AnyThinkFramLayout {
    public void setAnimatorSet(android.animation.AnimatorSet p0) { }
}
