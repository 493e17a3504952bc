// Stand-in for the AnyThink SDK's LoadCompletedTask (generated from its callers): the task a banner's click controller posts once its ad has loaded.
package com.anythink.basead.show;

public class LoadCompletedTask implements Runnable {
    public LoadCompletedTask(com.anythink.basead.show.BannerLoadListener p0) {}
    public void run() { }
}
