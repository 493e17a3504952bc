// Stand-in for the AnyThink SDK's CampaignCache (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.storage;

public class CampaignCache {
    private static CampaignCache sInstance;
    public static synchronized com.anythink.expressad.foundation.storage.CampaignCache getInstance(android.content.Context p0) { if (sInstance == null) sInstance = new CampaignCache(); return sInstance; }
}
