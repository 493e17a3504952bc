// Stand-in (generated): stand-in for the AnyThink SDK's IdSupplier, with only the members the SDK files use.
package com.bun.miitmdid.interfaces;

public class IdSupplier {
    public java.lang.String getOAID() { return null; }
}
