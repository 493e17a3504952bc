// Stand-in for the AnyThink SDK's j (generated from its callers): only the members the SDK files use.
package com.anythink.basead.c;

public class j {
    public java.lang.String u;
    public java.lang.String r;
    public java.lang.String o;
    public java.lang.String l;
    public java.lang.Object i;
    public long h;
    public long g;
    public long f;
    public java.lang.String e;
    public java.lang.String d;
    public java.lang.String c;
    public java.lang.String b;
    public java.lang.String a;
}
