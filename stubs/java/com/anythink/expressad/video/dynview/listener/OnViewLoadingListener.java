// Stand-in for the AnyThink SDK's OnViewLoadingListener (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.video.dynview.listener;

public class OnViewLoadingListener {

}
