// Stand-in for the AnyThink SDK's d_2 (generated from its callers): only the members the SDK files use.
package com.anythink.basead.model;

public class d_2 {
    public d_2(java.lang.String p0, java.lang.String p1, java.lang.String p2) {}
}
