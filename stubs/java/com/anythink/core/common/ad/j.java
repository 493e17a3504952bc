// Stand-in (generated): stand-in for the AnyThink SDK's j, with only the members the SDK files use.
package com.anythink.core.common.ad;

public class j {
    public java.lang.Object f;
}
