// Stand-in (generated): stand-in for the AnyThink SDK's c_2, with only the members the SDK files use.
package com.anythink.expressad.foundation.d;

public class c_2 {
    public java.lang.Object M() { return null; }
}
