// Stand-in for the AnyThink SDK's TransferListener (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.net.retry;

public class TransferListener extends com.anythink.expressad.foundation.request.NetResponse {
    public TransferListener(int p0, byte[] p1, java.lang.Object p2) {}
    public java.util.List<com.anythink.expressad.foundation.network.multipart.NameValuePair> headers;
    public byte[] data;
}
