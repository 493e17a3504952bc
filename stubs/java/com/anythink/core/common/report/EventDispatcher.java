// Stand-in for the AnyThink SDK's EventDispatcher (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.report;

public class EventDispatcher {
    public void dispatch(int p0, com.anythink.core.common.ad.AdOfferInfo p1) { }
    public static com.anythink.core.common.report.EventDispatcher getInstance(android.content.Context p0) { return null; }
}
