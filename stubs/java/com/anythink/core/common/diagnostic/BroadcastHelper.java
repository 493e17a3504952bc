// Stand-in for the AnyThink SDK's BroadcastHelper (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.diagnostic;

public class BroadcastHelper {
    private static BroadcastHelper sInstance;
    public static synchronized com.anythink.core.common.diagnostic.BroadcastHelper getInstance(android.content.Context p0) { if (sInstance == null) sInstance = new BroadcastHelper(); return sInstance; }
    public void send(android.content.Intent p0) { }
}
