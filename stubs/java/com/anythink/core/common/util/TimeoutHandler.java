// Stand-in for the AnyThink SDK's TimeoutHandler (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.util;

public class TimeoutHandler {
    public void setPaused(boolean p0) { }
    public void stop() { }
    public void start(com.anythink.core.common.AdSourceLoader.AdSourceCallback p0) { }
    public void cancelTimeout() { }
    public void startTimeout(long p0) { }
}
