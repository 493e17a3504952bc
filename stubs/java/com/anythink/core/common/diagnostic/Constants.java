// Stand-in for the AnyThink SDK's Constants (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.diagnostic;

public class Constants {
    public static class ResponseKeys {
        public static java.lang.String DATA;
    }
}
