// Stand-in (generated): stand-in for the AnyThink SDK's Score, with only the members the SDK files use.
package com.anythink.expressad.foundation.device;

public class Score {
    public static java.lang.Object encode(java.lang.Object p0) { return null; }
}
