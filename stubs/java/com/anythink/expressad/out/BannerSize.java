// Stand-in for the AnyThink SDK's BannerSize (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.out;

public class BannerSize extends com.anythink.expressad.out.BannerAdListener {
    public int height;
    public int getHeight() { return height; }
    public int width;
    public int getWidth() { return width; }
}
