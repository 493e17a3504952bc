// Stand-in (generated): stand-in for the AnyThink SDK's OnViewLoadingListener, with only the members the SDK files use.
package com.anythink.expressad.video.dynview.listener;

public class OnViewLoadingListener {

}
