// Stand-in (generated): stand-in for the AnyThink SDK's ClickManager, with only the members the SDK files use.
package com.anythink.expressad.click.report;

public class ClickManager {
    public static com.anythink.expressad.click.report.ClickManager getInstance() { return null; }
    public void record(java.lang.String p0, java.lang.String p1, com.anythink.expressad.foundation.entity.CampaignInfo p2, java.lang.String p3, boolean p4, boolean p5, int p6) { }
}
