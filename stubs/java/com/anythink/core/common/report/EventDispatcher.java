// Stand-in for the AnyThink SDK's EventDispatcher (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.report;

public class EventDispatcher {
    public void dispatch(int p0, com.anythink.core.common.ad.AdOfferInfo p1) { }
    private static EventDispatcher sInstance;
    public static synchronized com.anythink.core.common.report.EventDispatcher getInstance(android.content.Context p0) { if (sInstance == null) sInstance = new EventDispatcher(); return sInstance; }
}
