// Stand-in (generated): stand-in for the AnyThink SDK's MobClientInfo, with only the members the SDK files use.
package com.reyun.mobdna;

public class MobClientInfo {
    public java.lang.String rdid;
    public java.lang.String oid;
    public java.lang.String appkey;
}
