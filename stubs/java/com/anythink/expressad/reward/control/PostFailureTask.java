// Stand-in for the AnyThink SDK's PostFailureTask (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.reward.control;

public class PostFailureTask {
    public com.anythink.expressad.video.signal.bridge.Listener listener;
}
