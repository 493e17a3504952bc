// Stand-in for the AnyThink SDK's BroadcastHelper (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.diagnostic;

public class BroadcastHelper {
    public static com.anythink.core.common.diagnostic.BroadcastHelper getInstance(android.content.Context p0) { return null; }
    public void send(android.content.Intent p0) { }
}
