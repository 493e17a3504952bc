// Stand-in for the AnyThink SDK's LoadPostTask: holds a loaded campaign's ids for the page load that follows.
package com.anythink.expressad.reward.control;

public class LoadPostTask implements Runnable {
    public final RewardLoadCallback rewardLoadCallback;
    public final String taskId, unitId, htmlUrl;

    public LoadPostTask(RewardLoadCallback rewardLoadCallback, String taskId, String unitId, String htmlUrl) {
        this.rewardLoadCallback = rewardLoadCallback; this.taskId = taskId; this.unitId = unitId; this.htmlUrl = htmlUrl;
    }

    public void run() { }
}
