// Stand-in (generated): stand-in for the AnyThink SDK's j, with only the members the SDK files use.
package com.anythink.core.common.diagnostic;

public class j {
    public static java.lang.Object a(com.anythink.core.api.ATBaseAdAdapter p0) { return null; }
}
