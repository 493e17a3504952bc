// Stand-in for the AnyThink SDK's j (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.ad;

public class j {
    public java.lang.Object f;
}
