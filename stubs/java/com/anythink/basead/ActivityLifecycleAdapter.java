// Stand-in for the AnyThink SDK's ActivityLifecycleAdapter (generated from its callers): only the members the SDK files use.
package com.anythink.basead;

public class ActivityLifecycleAdapter {
    public ActivityLifecycleAdapter() {}
    public void onActivityPaused(android.app.Activity p0) { }
    public void onActivityResumed(android.app.Activity p0) { }
}
