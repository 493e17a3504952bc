// Stand-in for the AnyThink SDK's j (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.diagnostic;

public class j {
    public static java.lang.Object a(com.anythink.core.api.ATBaseAdAdapter p0) { return null; }
}
