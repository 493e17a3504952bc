// Stand-in for the AnyThink SDK's BannerListener (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.mbbanner.load.listener;

public class BannerListener extends com.anythink.expressad.mbbanner.internal.listener.BannerListener {

}
