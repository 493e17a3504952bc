// Stand-in for the AnyThink SDK's AdStateListener (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.listener;

public interface AdStateListener {
    void onStateChanged(com.anythink.core.common.ad.AbstractTrackingEntity p0, java.lang.String p1, java.lang.String p2, boolean p3);
    default void onActivityPaused(android.app.Activity p0) { }
    default void onActivityResumed(android.app.Activity p0) { }
}
