// Stand-in for the AnyThink SDK's a_2 (generated from its callers): only the members the SDK files use.
package com.anythink.basead.model;

public class a_2 {
    public int j;
    public boolean i;
    public long h;
    public long g;
    public long f;
    public long e;
    public java.lang.String d;
    public java.lang.String c;
    public java.lang.String b;
    public java.lang.String a;
}
