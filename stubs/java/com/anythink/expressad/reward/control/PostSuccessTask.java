// Stand-in for the AnyThink SDK's PostSuccessTask (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.reward.control;

public class PostSuccessTask {
    public PostSuccessTask(com.anythink.expressad.reward.control.LoadListenerImpl p0, com.anythink.expressad.foundation.entity.CampaignInfo p1, java.lang.String p2, java.lang.String p3, java.lang.String p4, java.util.concurrent.CopyOnWriteArrayList p5) {}
    public com.anythink.expressad.video.signal.bridge.Listener listener;
}
