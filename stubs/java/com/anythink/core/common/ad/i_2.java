// Stand-in for the AnyThink SDK's i_2 (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.ad;

public class i_2 {
    public java.lang.Object B() { return null; }
}
