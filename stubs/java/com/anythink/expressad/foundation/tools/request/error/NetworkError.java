// Stand-in for the AnyThink SDK's NetworkError (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.tools.request.error;

public class NetworkError extends java.lang.Exception {
    public NetworkError(int p0, java.lang.Object p1) {}
}
