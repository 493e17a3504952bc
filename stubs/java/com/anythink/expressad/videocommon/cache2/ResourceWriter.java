// Stand-in for the AnyThink SDK's ResourceWriter (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.videocommon.cache2;

public class ResourceWriter {
    public java.lang.String write(java.lang.String p0, byte[] p1) { return null; }
}
