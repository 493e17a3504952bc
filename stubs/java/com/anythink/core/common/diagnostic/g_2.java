// Stand-in for the AnyThink SDK's g_2 (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.diagnostic;

public class g_2 {
    public static class c_2 {
        public static java.lang.String d;
    }
}
