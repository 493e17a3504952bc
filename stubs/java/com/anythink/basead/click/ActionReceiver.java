// Stand-in for the AnyThink SDK's ActionReceiver (generated from its callers): only the members the SDK files use.
package com.anythink.basead.click;

public class ActionReceiver extends android.content.BroadcastReceiver {
    public ActionReceiver() {}
    public void onReceive(android.content.Context c, android.content.Intent i) {}
}
