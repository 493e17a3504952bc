// Stand-in for the AnyThink SDK's DynViewListener (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.video.dynview.listener;

public class DynViewListener {
    public void onComplete(android.view.View p0, java.util.ArrayList<java.lang.Object> p1) { }
}
