// Stand-in for the AnyThink SDK's i_2 (generated from its callers): only the members the SDK files use.
package com.anythink.basead.model;

public class i_2 {
    public com.anythink.basead.model.b_2 i;
    public com.anythink.basead.c.j h;
    public com.anythink.basead.model.a_2 g;
    public int f;
    public int e;
    public int d;
    public int c;
    public java.lang.Object b;
}
