/*
 * Runs on the main thread after an icon load succeeds. It passes the callback's manager, campaign
 * and state to notifyCampaignLoaded, which reports success only if every readiness check passes.
 */
package com.anythink.expressad.advanced.nativead;

public final class IconReadyTask implements Runnable {
    public final IconCallback iconCallback;

    public IconReadyTask(IconCallback o) {
        this.iconCallback = o;
    }

    @Override
    public final void run() {
        IconCallback o = iconCallback;
        NativeAdvancedLoadManager.notifyCampaignLoaded(o.manager, o.campaign, o.state);
    }
}
