// Stand-in for the AnyThink SDK's ClickUrlBuilder (generated from its callers): only the members the SDK files use.
package com.anythink.basead.click;

public class ClickUrlBuilder {
    public static java.lang.String build(java.lang.String p0, com.anythink.basead.model.AdTrackEvent p1, long p2) { return null; }
}
