// Stand-in for the AnyThink SDK's LoadFailureTask (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.reward.control;

public class LoadFailureTask {
    public LoadFailureTask(com.anythink.expressad.reward.control.LoadListenerImpl p0, java.lang.String p1) {}
}
