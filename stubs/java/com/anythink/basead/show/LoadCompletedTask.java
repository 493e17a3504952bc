// Stand-in for the AnyThink SDK's LoadCompletedTask (generated from its callers): only the members the SDK files use.
package com.anythink.basead.show;

public class LoadCompletedTask {
    public LoadCompletedTask(com.anythink.basead.show.BannerLoadListener p0) {}
}
