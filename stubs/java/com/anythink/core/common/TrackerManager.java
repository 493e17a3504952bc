// Stand-in for the AnyThink SDK's TrackerManager (generated from its callers): only the members the SDK files use.
package com.anythink.core.common;

public class TrackerManager {
    private static TrackerManager sInstance;
    public static synchronized TrackerManager getInstance() { if (sInstance == null) sInstance = new TrackerManager(); return sInstance; }
    public static void report(int p0, java.lang.String p1, java.lang.String p2, java.lang.String p3) { }
    public static void track(int p0, java.lang.String p1, java.lang.String p2, java.lang.String p3) { }
}
