// Stand-in for the AnyThink SDK's ViewCacheListener (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.overlay;

public class ViewCacheListener {
    public ViewCacheListener() {}
    public void onPause() { }
    public void onResume() { }
    public void onResumeFromBackground() { }
}
