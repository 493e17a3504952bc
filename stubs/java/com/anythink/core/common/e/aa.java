// Stand-in for the AnyThink SDK's aa (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.e;

public class aa {
    public java.lang.String r() { return null; }
    public boolean t() { return false; }
}
