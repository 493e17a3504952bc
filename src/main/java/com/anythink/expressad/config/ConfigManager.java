/*
 * Stores ad configuration objects keyed by an app id joined to an id, keeping parsed AdConfig2
 * objects in the static configCache map and their raw text in SettingsCache. saveConfig writes
 * both stores. loadConfig reads the map first and on a miss parses the stored text and caches the
 * result; getOrDefault, getIfReady, getConfig and peekConfig layer null defaults and refresh on
 * top of it, and loadFromPreferences fills the map from a SharedPreferences file in bulk. A
 * separate single AdConfig, cacheStore, is built lazily by getCacheStore or replaced by
 * saveAndReload, and the value helpers read and write prefixed string entries in SettingsCache.
 */
package com.anythink.expressad.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.anythink.expressad.foundation.sdk.AppContextHolder;
import com.anythink.expressad.foundation.cache.SettingsCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import strings.codec.StringDecoder;

public class ConfigManager {
    public static final String SDK_PREFIX = "anythink";
    public static final String TAG = "b";

    /**
     * Parsed configs keyed by appId plus the decoded separator plus id; once a key is present,
     * loadConfig returns its value, even a null one, without rereading SettingsCache.
     */
    public static HashMap<String, AdConfig2> configCache = new HashMap<>();
    /**
     * Volatile so that the unlocked first check in getInstance sees a fully constructed object.
     */
    public static volatile ConfigManager instance;
    public static AdConfig cacheStore = null;
    public static final int LIMIT = 500;

    /**
     * Double-checked locking: the second null check inside the lock stops two threads that both
     * passed the first check from each creating an instance.
     */
    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * Each call returns a new AdConfig built by one fixed sequence of calls, with a decoded
     * storage name and endpoint and limits from AdConstants; only getCacheStore keeps the result.
     */
    public static AdConfig buildCacheStore() {
        AdConfig config = new AdConfig();
        config.enableDefaults();
        config.enableLogging();
        config.setCacheEnabled();
        config.setTrackingEnabled();
        config.setNetworkEnabled();
        config.setRetryEnabled();
        config.setPolling();
        config.setStorageName(StringDecoder.decode("Eh0KBxsaHRg"));
        config.enableSecure();
        config.enableCompression();
        config.enableMetrics();
        config.enableBeacons();
        config.clearOverrides();
        config.loadOverrides();
        config.resetState();
        config.enablePreload();
        config.enableWarmup();
        config.enableFallback();
        config.commitSettings();
        config.setEndpoint(StringDecoder.decode("GwcHAwBJXFwQFx1eEhcdXhsHBwMAXQESChkGHgNdEBweXBAXHV4SFx1cBUFcAxwBBxIfXEJKXENLXEFDXEJCXENFXEYXRhFFQBARR0ZEFkFdGQA"));
        config.setMaxSize(120);
        config.enableCrash();
        config.enableAnalytics();
        config.setMaxSize(100);
        config.enableSync();
        config.setMaxAge(app.ad.constant.AdConstants.MAX_AGE);
        config.setMinAge(app.ad.constant.AdConstants.MIN_AGE);
        config.setBatchSize(app.ad.constant.AdConstants.BATCH_SIZE);
        config.finishSetup();
        config.setRetryLimit(app.ad.constant.AdConstants.RETRY_LIMIT);
        config.setQueueSize(10);
        return config;
    }

    /**
     * Builds the shared AdConfig on first use; after a saveAndReload that left it null, the next
     * call rebuilds the built-in settings.
     */
    public static AdConfig getCacheStore() {
        if (cacheStore == null) {
            cacheStore = buildCacheStore();
        }
        return cacheStore;
    }

    /**
     * Example: appId "a1" and id "u9" give "a1", the decoded separator, then "u9". The raw text is
     * persisted first, so if fromJson throws, the text is still stored but configCache is not
     * updated.
     */
    public static void saveConfig(String appId, String id, String value) {
        String key = appId + StringDecoder.decode("LA") + id;
        SettingsCache.getInstance().putString(key, value);
        AdConfig2 config = AdConfig2.fromJson(value);
        configCache.put(key, config);
    }

    public static AdConfig2 loadConfig(String appId, String id) {
        AdConfig2 config = null;
        // falls back to the current app id when none is given
        String key =
                (TextUtils.isEmpty(appId) ? AppContextHolder.getInstance().getAppId() : appId) + StringDecoder.decode("LA") + id;
        // A map hit skips SettingsCache and parsing entirely.
        if (configCache.containsKey(key)) {
            config = configCache.get(key);
        } else {
            try {
                // A failure while reading or parsing is printed and the method returns null
                // without caching, so the next call tries again.
                String cacheStroe = SettingsCache.getInstance().getString(key);
                config = AdConfig2.fromJson(cacheStroe);
                configCache.put(key, config);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return config;
    }

    /**
     * Never returns null; the fallback object is new and is not put into configCache.
     */
    public static AdConfig2 getOrDefault(String appId, String id) {
        AdConfig2 config = loadConfig(appId, id);
        if (config == null) {
            config = new AdConfig2();
        }
        return config;
    }

    /**
     * May return null; refresh runs only on a loaded config whose status is 0.
     */
    public static AdConfig2 getIfReady(String appId, String id) {
        AdConfig2 config = loadConfig(appId, id);
        if (config != null && config.getStatus() == 0) {
            config.refresh();
        }
        return config;
    }

    /**
     * Same as getIfReady but returns a fresh, uncached AdConfig2 instead of null.
     */
    public static AdConfig2 getConfig(String appId, String id) {
        AdConfig2 config = getIfReady(appId, id);
        if (config == null) {
            config = new AdConfig2();
        }
        return config;
    }

    public static AdConfig2 peekConfig(String appId, String id) {
        return loadConfig(appId, id);
    }

    /**
     * Builds a standalone config for id, with types [1], sizes [8, 8], timeout 100 and zero
     * retries; it is not stored in configCache or SettingsCache.
     */
    public static AdConfig2 createDefaultConfig(final String id) {
        AdConfig2 config = new AdConfig2();
        ArrayList<Integer> types = new ArrayList<>();
        types.add(1);
        ArrayList<Integer> sizes = new ArrayList<>();
        sizes.add(8);
        sizes.add(8);
        config.initFlags();
        config.initTimers();
        config.setId(id);
        config.setTypes(types);
        config.setSizes(sizes);
        config.enableCache();
        config.enableLog();
        config.enableReport();
        config.enableCheck();
        config.enableTrack();
        config.disableAutoLoad();
        config.refresh();
        config.setTimeout(100);
        config.setRetryCount(0);
        config.markLoaded();
        config.clearCache();
        config.applyDefaults();
        config.commit();
        config.finish();
        return config;
    }

    /**
     * The key is stored exactly as given, without the app-id prefix. If parsing yields null,
     * cacheStore becomes null and getCacheStore later rebuilds the defaults.
     */
    public static void saveAndReload(String strKey, String strToken) {
        SettingsCache.getInstance().putString(strKey, strToken);
        cacheStore = AdConfig.fromJson(strToken);
        if (cacheStore != null) {
            cacheStore.finalizeConfig();
        }
    }

    public static void saveValue(String strKey, String strVal) {
        // The key is the decoded prefix plus String.valueOf(strKey), so a null key is stored under
        // the prefix followed by "null"; readValue and removeValue build the same key.
        SettingsCache.getInstance().putString(StringDecoder.decode("GgUBFgQSARcs").concat(String.valueOf(strKey)), strVal);
    }

    public static String readValue(String strKey) {
        return SettingsCache.getInstance().getString(StringDecoder.decode("GgUBFgQSARcs").concat(String.valueOf(strKey)));
    }

    public static void removeValue(String strKey) {
        SettingsCache.getInstance().remove(StringDecoder.decode("GgUBFgQSARcs").concat(String.valueOf(strKey)));
    }

    /**
     * Only strKey being null matters: for any other key the token of the shared AdConfig is
     * returned, which builds that config if needed.
     */
    public static String getSafeValue(String strKey) {
        if (strKey == null) {
            return "";
        }
        return getCacheStore().getToken();
    }

    public static void loadFromPreferences(Context context, String appId) {
        try {
            SharedPreferences preferences = context.getSharedPreferences(StringDecoder.decode("Eh0KBxsaHRgsFgsDARYAABIX"), Context.MODE_PRIVATE);
            Map<String, ?> all = preferences.getAll();
            for (String key : all.keySet()) {
                // Keeps only entries for this appId and overwrites matching map entries. A value
                // that is not a String throws ClassCastException, which the outer catch prints,
                // ending the loop early.
                if (key.startsWith(appId + StringDecoder.decode("LA"))) {
                    configCache.put(key, AdConfig2.fromJson((String) all.get(key)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
