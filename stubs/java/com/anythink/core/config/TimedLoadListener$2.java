// Stand-in for the AnyThink SDK's TimedLoadListener$2 (generated from its callers): only the members the SDK files use.
package com.anythink.core.config;

public class TimedLoadListener$2 {
    public TimedLoadListener$2(com.anythink.core.config.TimedLoadListener p0) {}
}
