// Stand-in for the AnyThink SDK's ClientInfo (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.util;

public class ClientInfo {
    public ClientInfo(android.content.Context p0) {}
    public com.anythink.core.common.util.ClientInfo.State getState(java.lang.String p0) { return null; }
    public java.lang.String getValue(java.lang.String p0) { return null; }
    public static class State {
        public static com.anythink.core.common.util.ClientInfo.State OK;
    }
}
