// Stand-in for the AnyThink SDK's ImageLoader (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.loader.image;

public class ImageLoader {
    private static ImageLoader sInstance;
    public static synchronized com.anythink.expressad.foundation.loader.image.ImageLoader getInstance(android.content.Context p0) { if (sInstance == null) sInstance = new ImageLoader(); return sInstance; }
    public void load(java.lang.String p0, com.anythink.expressad.reward.control.RewardCampaignsResourceManager.ImageCallbackHolder p1) { }
}
