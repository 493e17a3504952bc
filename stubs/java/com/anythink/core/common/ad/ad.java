// Stand-in (generated): stand-in for the AnyThink SDK's ad, with only the members the SDK files use.
package com.anythink.core.common.ad;

public class ad {
    public int d;
    public int c;
}
