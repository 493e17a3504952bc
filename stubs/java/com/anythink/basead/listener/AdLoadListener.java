// Stand-in for the AnyThink SDK's AdLoadListener (generated from its callers): only the members the SDK files use.
package com.anythink.basead.listener;

public class AdLoadListener {
    public void onAdCacheLoaded() { }
    public void onAdDataLoaded() { }
}
