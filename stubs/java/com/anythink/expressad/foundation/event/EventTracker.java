// Stand-in (generated): stand-in for the AnyThink SDK's EventTracker, with only the members the SDK files use.
package com.anythink.expressad.foundation.event;

public class EventTracker {
    public static com.anythink.expressad.foundation.event.EventTracker getInstance() { return null; }
    public void recordEvent(java.lang.String p0, int p1) { }
}
