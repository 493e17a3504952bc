// Stand-in (generated): stand-in for the AnyThink SDK's AdTracker, with only the members the SDK files use.
package com.anythink.basead.show;

public class AdTracker {
    public static com.anythink.basead.show.AdTracker getInstance() { return null; }
    public void putAd(java.lang.String p0, com.anythink.core.api.BaseAd p1) { }
}
