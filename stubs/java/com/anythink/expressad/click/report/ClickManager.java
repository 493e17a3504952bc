// Stand-in for the AnyThink SDK's ClickManager (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.click.report;

public class ClickManager {
    public ClickManager() {}
    private static com.anythink.expressad.click.report.ClickManager sInstance;
    public static com.anythink.expressad.click.report.ClickManager getInstance() { if (sInstance == null) sInstance = new com.anythink.expressad.click.report.ClickManager(); return sInstance; }
    public void record(java.lang.String p0, java.lang.String p1, com.anythink.expressad.foundation.entity.CampaignInfo p2, java.lang.String p3, boolean p4, boolean p5, int p6) { }
}
