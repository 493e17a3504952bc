// Stand-in (generated): stand-in for the AnyThink SDK's MobDNA, with only the members the SDK files use.
package com.reyun.mobdna;

public class MobDNA {
    public static void dna_event_ad(java.lang.String p0, java.lang.Object p1, java.lang.Object p2, java.lang.Object p3, int p4) { }
    public static com.reyun.mobdna.MobClientInfo getClientInfo(java.lang.Object p0) { return null; }
}
