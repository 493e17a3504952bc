// Stand-in for the AnyThink SDK's b_2 (generated from its callers): only the members the SDK files use.
package com.anythink.basead.model;

public class b_2 {
    public java.lang.String a;
}
