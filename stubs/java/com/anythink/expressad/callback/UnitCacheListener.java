// Stand-in (generated): stand-in for the AnyThink SDK's UnitCacheListener, with only the members the SDK files use.
package com.anythink.expressad.callback;

public interface UnitCacheListener {

}
