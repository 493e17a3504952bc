// Stand-in for the AnyThink SDK's DiagnosticContext (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.diagnostic;

public class DiagnosticContext {
    public static class Info {
        public static long sourceType;
        public static java.lang.String networkName;
    }
}
