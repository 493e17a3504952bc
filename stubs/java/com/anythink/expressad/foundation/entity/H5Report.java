// Stand-in for the AnyThink SDK's H5Report (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.entity;

public class H5Report {
    public H5Report(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4, java.lang.Object p5, int p6, java.lang.Object p7) {}
}
