// Stand-in for the AnyThink SDK's VisibilityTracker (generated from its callers): only the members the SDK files use.
package com.anythink.basead;

public class VisibilityTracker {
    public VisibilityTracker(int p0, java.lang.Runnable p1) {}
    public void pause() { }
    public void resume() { }
}
