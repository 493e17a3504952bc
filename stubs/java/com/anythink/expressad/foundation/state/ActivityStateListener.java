// Stand-in for the AnyThink SDK's ActivityStateListener (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.state;

public class ActivityStateListener {
    public ActivityStateListener() {}
    public void onPause() { }
    public void onResume() { }
    public void onRestart() { }
}
