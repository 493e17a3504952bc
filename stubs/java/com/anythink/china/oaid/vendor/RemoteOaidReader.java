// Stand-in for the AnyThink SDK's RemoteOaidReader (generated from its callers): only the members the SDK files use.
package com.anythink.china.oaid.vendor;

public class RemoteOaidReader {
    public RemoteOaidReader(android.content.Context p0) {}
    public void fetchOaid(com.anythink.china.oaid.OaidCallback p0) { }
}
