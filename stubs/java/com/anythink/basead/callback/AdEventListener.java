// Stand-in for the AnyThink SDK's AdEventListener (generated from its callers): the listener package's AdEventListener plus show failures.
package com.anythink.basead.callback;

public class AdEventListener extends com.anythink.basead.listener.AdEventListener {
    public void onShowFailed(com.anythink.basead.model.StringPair p0) { }
}
