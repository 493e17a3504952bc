// Stand-in for the AnyThink SDK's DynViewSession (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.video.dynview.session;

public class DynViewSession {
    public void end() { }
    public void pause() { }
}
