// Stand-in for the AnyThink SDK's UnitCacheListener: a cache-download callback (onSuccess/onFailed of CacheCallback).
package com.anythink.expressad.videocommon.listener;

public interface UnitCacheListener extends CacheCallback {
}
