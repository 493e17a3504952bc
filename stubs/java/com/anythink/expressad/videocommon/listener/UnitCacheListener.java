// Stand-in for the AnyThink SDK's UnitCacheListener (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.videocommon.listener;

public class UnitCacheListener {

}
