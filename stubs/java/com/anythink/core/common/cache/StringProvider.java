// Stand-in for the AnyThink SDK's StringProvider (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.cache;

public interface StringProvider {
    boolean isReady();
}
