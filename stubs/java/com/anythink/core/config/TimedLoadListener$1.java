// Stand-in (generated): stand-in for the AnyThink SDK's TimedLoadListener$1, with only the members the SDK files use.
package com.anythink.core.config;

public class TimedLoadListener$1 {
    public TimedLoadListener$1(com.anythink.core.config.TimedLoadListener p0) {}
}
