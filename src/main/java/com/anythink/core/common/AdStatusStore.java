/*
 * Keeps an AdMeta per name in memory, filled once from a SharedPreferences file when the singleton
 * is built. update creates or refreshes an entry in memory only, and only if its sign matches the
 * stored one. save(key) then writes that single entry back to the same file as JSON.
 */
package com.anythink.core.common;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.common.ad.AdMeta;
import com.anythink.core.common.util.SharedPrefsUtil;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import strings.codec.StringDecoder;

public class AdStatusStore {

    public static final String TAG = "w";

    public Context context;
    /**
     * Null only until load() runs in the constructor; after that it always holds a map, though it
     * may be empty.
     */
    public Map<String, AdMeta> cache;

    public AdStatusStore(Context context) {
        // The singleton holds the application context rather than the context the first caller
        // passed in.
        this.context = context.getApplicationContext();
        load();

    }

    public static volatile AdStatusStore instance;

    /**
     * The context is used only on the first call; later calls ignore it.
     */
    public static AdStatusStore getInstance(Context context) {
        if (instance == null) {
            synchronized (AdStatusStore.class) {
                if (instance == null) {
                    instance = new AdStatusStore(context);
                }
            }
        }

        return instance;
    }

    /**
     * Does not persist anything; call save(name) afterwards to write the change back.
     */
    public final void update(String name,
                String sign,
                AdMeta.StrategyInfo configStrategy,
                AdMeta.StrategyInfo statusStrategy) {
        if (null == cache)
            return;
        AdMeta adMeta = cache.get(name);
        if (adMeta == null) {
            // Re-checks under the lock so two threads that both miss create only one entry, and
            // the first sign wins.
            synchronized (this) {
                adMeta = cache.get(name);
                if (adMeta == null) {
                    adMeta = new AdMeta();
                    adMeta.setSign(sign);
                    cache.put(name, adMeta);
                }
            }
        }

        // A call whose sign differs from the stored one changes nothing; with stored "a" and
        // incoming "b" it returns here.
        if (!TextUtils.equals(sign, adMeta.getSign())) return;

        if (null != configStrategy) {
            adMeta.setConfigStrategy(configStrategy);
            // Only a config change refreshes the update time; a status change leaves it as it was.
            adMeta.setUpdateTime(System.currentTimeMillis());
        }

        if (null != statusStrategy) {
            adMeta.setStatusStrategy(statusStrategy);
        }
    }


    private AdMeta remove(String name) {
        return cache != null ? cache.remove(name) : null;
    }

    /**
     * Only String values are parsed; any exception stops the load but keeps the entries read so
     * far.
     */
    private void load() {
        if (cache == null) {
            cache = new ConcurrentHashMap<>(5);
            try {
                Map map = SharedPrefsUtil.getAll(context, StringDecoder.decode("Eh0KBxsaHRgsBAcsEBIQGxYsGh0VHA"));
                if (null == map) return;
                Set set = map.entrySet();
                Iterator it = set.iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    String id = (String) entry.getKey();
                    Object value = entry.getValue();
                    if (value instanceof String) {
                        AdMeta adMeta = AdMeta.parse((String) value);
                        cache.put(id, adMeta);
                    }
                }
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Writes nothing when the key has no cached entry; a failure is printed and not rethrown.
     */
    public final void save(String key) {
        if (null == cache)
            return;
        try {
            AdMeta adMeta = cache.get(key);
            if (null != adMeta) {
                String value = adMeta.toJson().toString();
                SharedPrefsUtil.putString(context, StringDecoder.decode("Eh0KBxsaHRgsBAcsEBIQGxYsGh0VHA"), key, value);
            }
            return;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return;
        }

    }

    public static void init() {

    }
}
