// Stand-in for the AnyThink SDK's BannerSize (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.out;

public class BannerSize extends com.anythink.expressad.out.BannerAdListener {
    public int getHeight() { return 0; }
    public int getWidth() { return 0; }
}
