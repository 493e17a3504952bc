// Stand-in for the AnyThink SDK's ShowConfig (the request an own-ad show was made for): only the fields the SDK files read.
package com.anythink.basead.show;

public class ShowConfig {
    public String requestId;
    public String placementId;
    public int splashStyle;
}
