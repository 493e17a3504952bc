// Stand-in (generated): stand-in for the AnyThink SDK's ImageLoader, with only the members the SDK files use.
package com.anythink.expressad.foundation.loader.image;

public class ImageLoader {
    public static com.anythink.expressad.foundation.loader.image.ImageLoader getInstance(android.content.Context p0) { return null; }
    public void load(java.lang.String p0, com.anythink.expressad.reward.control.RewardCampaignsResourceManager.ImageCallbackHolder p1) { }
}
