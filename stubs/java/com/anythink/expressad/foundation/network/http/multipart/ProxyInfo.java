// Stand-in for the AnyThink SDK's ProxyInfo (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.network.http.multipart;

public class ProxyInfo {
    public ProxyInfo() {}
    public boolean useProxy;
    public java.lang.String port;
    public java.lang.String host;
    public java.lang.String extraInfo;
    public java.lang.String apn;
}
