// Stand-in for the AnyThink SDK's RewardTaskHost (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.reward.control;

public class RewardTaskHost {
    public void setTimeoutTask(java.lang.Object p0) { }
}
