// Stand-in for the AnyThink SDK's ShowConfig (the request an own-ad show was made for): an AdKeyInfo with the splash style.
package com.anythink.basead.show;

public class ShowConfig extends com.anythink.core.common.ad.AdKeyInfo {
    public int splashStyle;
}
