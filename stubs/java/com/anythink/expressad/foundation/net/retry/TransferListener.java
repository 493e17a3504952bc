// Stand-in for the AnyThink SDK's TransferListener (a finished transfer: status code, body bytes, headers): only the members the SDK files use.
package com.anythink.expressad.foundation.net.retry;

import com.anythink.expressad.foundation.network.multipart.NameValuePair;

public class TransferListener {
    public int statusCode;
    public byte[] data;
    public java.util.List<NameValuePair> headers;
    @SuppressWarnings("unchecked")
    public TransferListener(int p0, byte[] p1, java.lang.Object p2) { statusCode = p0; data = p1; headers = (java.util.List<NameValuePair>) p2; }
}
