// Stand-in for the AnyThink SDK's NetworkError (a failed request: an error code and the response, if any): only the members the SDK files use.
package com.anythink.expressad.foundation.network.http.error;

public class NetworkError extends java.lang.Exception {
    public com.anythink.expressad.foundation.net.retry.TransferListener detail;
    public int code;
    public NetworkError() { }
    public NetworkError(int p0, com.anythink.expressad.foundation.net.retry.TransferListener p1) { super("network error " + p0); this.code = p0; this.detail = p1; }
}
