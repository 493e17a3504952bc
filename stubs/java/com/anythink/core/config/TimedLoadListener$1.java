// Stand-in for the AnyThink SDK's TimedLoadListener$1 (generated from its callers): only the members the SDK files use.
package com.anythink.core.config;

public class TimedLoadListener$1 {
    public TimedLoadListener$1(com.anythink.core.config.TimedLoadListener p0) {}
}
