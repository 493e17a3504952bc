// Stand-in (generated): stand-in for the AnyThink SDK's DiagnosticContext, with only the members the SDK files use.
package com.anythink.core.common.diagnostic;

public class DiagnosticContext {
    public static class Info {
        public static long sourceType;
        public static java.lang.String networkName;
    }
}
