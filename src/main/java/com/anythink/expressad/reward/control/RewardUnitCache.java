/*
 * Holds one process-wide cache of VideoConfig objects, keyed by a unit id joined to an ad space id
 * with a fixed separator. putUnit stores an entry and popUnit removes and returns it, so each
 * stored config can be taken out once. The holder class creates the single instance on first
 * access.
 */
package com.anythink.expressad.reward.control;

import strings.codec.StringDecoder;

import com.anythink.expressad.cache.UnitCacheListener;
import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.videocommon.setting.VideoConfig;

import java.util.concurrent.ConcurrentHashMap;

public final class RewardUnitCache implements UnitCacheListener {

    public ConcurrentHashMap<String, VideoConfig> caches = new ConcurrentHashMap<String, VideoConfig>();
    public  static final String TAG = "RewardUnitCacheManager";


    private RewardUnitCache() {

    }
    public final void putUnit(String unitId,String adspaceid, VideoConfig config) {
        String key = "";
        try {
            key = unitId + StringDecoder.decode("LA") + adspaceid;
            // A non-null config replaces any entry for the key. A null config makes the put throw,
            // since ConcurrentHashMap rejects null values, so that error is only logged.
            if (config!=null&&this.caches.containsKey(key)){
                this.caches.remove(key);
            }
            this.caches.put(key,config);
        } catch (Exception e) {
            Logger.error(StringDecoder.decode("IRYEEgEXJh0aBzASEBsWPhIdEhQWAQ"),e.getMessage());
        }
    }

    public final VideoConfig popUnit(String unitId,String adspaceid) {
        String key = "";
        try {
            try {
                key = unitId + StringDecoder.decode("LA") + adspaceid;
                // remove returns the stored config, or null when there is none, so a second pop
                // for the same ids yields null.
                return this.caches.remove(key);
            } catch (Exception e) {
                Logger.error(StringDecoder.decode("IRYEEgEXJh0aBzASEBsWPhIdEhQWAQ"),e.getMessage());
                return null;
            }
        } catch (Throwable t) {
            // any other failure yields no cached entry
        }
        return null;
    }

    public static RewardUnitCache getInstance() {
        return RewardUnitCache.SingletonHolder.getInstance();
    }

    private static final class SingletonHolder {

        private static final RewardUnitCache INSTANCE = new RewardUnitCache();

        static RewardUnitCache getInstance() {
            return INSTANCE;
        }
    }
}
