// Stand-in (generated): stand-in for the AnyThink SDK's StringProvider, with only the members the SDK files use.
package com.anythink.core.common.cache;

public interface StringProvider {
    boolean isReady();
}
