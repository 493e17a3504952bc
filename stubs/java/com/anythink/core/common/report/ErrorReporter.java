// Stand-in for the AnyThink SDK's ErrorReporter (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.report;

public class ErrorReporter {
    public static void reportError(java.lang.Object p0, java.lang.String p1, java.lang.Object p2) { }
}
