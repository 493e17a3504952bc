// Stand-in (generated): stand-in for the AnyThink SDK's LoadCompletedTask, with only the members the SDK files use.
package com.anythink.basead.show;

public class LoadCompletedTask {
    public LoadCompletedTask(com.anythink.basead.show.BannerLoadListener p0) {}
}
