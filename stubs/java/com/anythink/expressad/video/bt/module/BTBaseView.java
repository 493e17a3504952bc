// Stand-in for the AnyThink SDK's BTBaseView (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.video.bt.module;

public class BTBaseView extends android.widget.FrameLayout {
    public BTBaseView(android.content.Context p0) { super(p0); }
    public android.graphics.Rect rect;
    public android.graphics.Rect getRect() { return rect; }
    public int viewHeight;
    public int getViewHeight() { return viewHeight; }
    public int viewWidth;
    public int getViewWidth() { return viewWidth; }
}
