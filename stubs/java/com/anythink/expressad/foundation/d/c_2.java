// Stand-in for the AnyThink SDK's c_2 (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.d;

public class c_2 {
    public java.lang.Object M() { return null; }
}
