// Stand-in for the AnyThink SDK's LoadFailureTask: reports a failed campaign batch once through the controller's report callback.
package com.anythink.expressad.reward.control;

public class LoadFailureTask implements Runnable {
    public final LoadListenerImpl listener;
    public final String placementId;

    public LoadFailureTask(LoadListenerImpl listener, String placementId) { this.listener = listener; this.placementId = placementId; }

    public void run() {
        RewardController c = listener.controller;
        RewardController.resetState(c);
        if (RewardController.getReportCallback(c) != null && !c.reported) { c.reported = true; RewardController.getReportCallback(c).onError(placementId); }
    }
}
