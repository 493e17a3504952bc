// Stand-in for the AnyThink SDK's EventTracker (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.event;

public class EventTracker {
    public EventTracker() {}
    private static com.anythink.expressad.foundation.event.EventTracker sInstance;
    public static com.anythink.expressad.foundation.event.EventTracker getInstance() { if (sInstance == null) sInstance = new com.anythink.expressad.foundation.event.EventTracker(); return sInstance; }
    public void recordEvent(java.lang.String p0, int p1) { }
}
