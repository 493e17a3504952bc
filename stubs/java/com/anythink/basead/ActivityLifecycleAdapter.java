// Stand-in for the AnyThink SDK's ActivityLifecycleAdapter: ActivityLifecycleCallbacks with empty bodies, for callers to override.
package com.anythink.basead;

public class ActivityLifecycleAdapter implements android.app.Application.ActivityLifecycleCallbacks {
    public ActivityLifecycleAdapter() {}
    public void onActivityCreated(android.app.Activity p0, android.os.Bundle p1) { }
    public void onActivityStarted(android.app.Activity p0) { }
    public void onActivityResumed(android.app.Activity p0) { }
    public void onActivityPaused(android.app.Activity p0) { }
    public void onActivityStopped(android.app.Activity p0) { }
    public void onActivitySaveInstanceState(android.app.Activity p0, android.os.Bundle p1) { }
    public void onActivityDestroyed(android.app.Activity p0) { }
}
