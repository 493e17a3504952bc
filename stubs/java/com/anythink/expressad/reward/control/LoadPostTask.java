// Stand-in for the AnyThink SDK's LoadPostTask (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.reward.control;

public class LoadPostTask {
    public LoadPostTask(com.anythink.expressad.reward.control.RewardLoadCallback p0, java.lang.String p1, java.lang.String p2, java.lang.String p3) {}
    public com.anythink.expressad.reward.control.RewardLoadCallback rewardLoadCallback;
}
