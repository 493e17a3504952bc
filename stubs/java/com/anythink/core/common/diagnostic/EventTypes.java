// Stand-in for the AnyThink SDK's EventTypes (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.diagnostic;

public class EventTypes {
    public static class BidEvents {
        public static java.lang.Object EVENT_SUCCESS;
        public static java.lang.Object EVENT_FAILURE;
    }
}
