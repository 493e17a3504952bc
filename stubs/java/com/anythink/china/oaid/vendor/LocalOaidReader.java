// Stand-in for the AnyThink SDK's LocalOaidReader (generated from its callers): only the members the SDK files use.
package com.anythink.china.oaid.vendor;

public class LocalOaidReader {
    public LocalOaidReader(android.content.Context p0) {}
    public java.lang.String readOaid() { return null; }
}
