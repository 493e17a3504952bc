// Stand-in for the AnyThink SDK's Score (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.device;

public class Score {
    public static java.lang.Object encode(java.lang.Object p0) { return null; }
}
