// Stand-in for the AnyThink SDK's ViewActionController (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.video.dynview.action;

public class ViewActionController {
    public static void getInstance() { }
    public static void reset() { }
}
