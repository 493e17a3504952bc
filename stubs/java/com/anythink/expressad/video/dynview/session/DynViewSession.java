// Stand-in (generated): stand-in for the AnyThink SDK's DynViewSession, with only the members the SDK files use.
package com.anythink.expressad.video.dynview.session;

public class DynViewSession {
    public void end() { }
    public void pause() { }
}
