// Stand-in for the AnyThink SDK's k (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.e;

public class k {
    public java.lang.String r() { return null; }
    public boolean t() { return false; }
}
