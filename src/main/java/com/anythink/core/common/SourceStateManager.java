/*
 * Keeps a concurrent map of source ids, seeded from every item in the database store when the
 * singleton is built and extended by applyConfig. applyConfig decrypts and parses a JSON mapping
 * of id to value. It records and stores each id whose value AndroidUtils.isPackageInstalled
 * accepts, and updates a counter in shared preferences. buildIdArray turns the collected ids into
 * a JSON array of numbers.
 */
package com.anythink.core.common;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import strings.codec.StringDecoder;

import org.json.JSONArray;

import com.anythink.core.common.ad.AdSourceItem;
import com.anythink.core.common.db.AdSourceParser;
import com.anythink.core.common.db.DbProvider;
import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.core.common.util.AndroidUtils;
import com.anythink.core.common.util.EncryptUtil;
import com.anythink.core.common.util.SharedPrefsUtil;
import com.anythink.core.common.util.thread.TaskExecutor;

public class SourceStateManager {
    public final String tag = SourceStateManager.class.getSimpleName();

    /**
     * volatile lets the unsynchronised first check in getInstance see a fully built instance once
     * another thread publishes it.
     */
    public volatile static SourceStateManager instance = null;

    /**
     * Only the keys carry meaning for buildIdArray; every value written is the same fixed decoded
     * string.
     */
    public ConcurrentHashMap<String, String> idStates = new ConcurrentHashMap<>(3);

    public AdSourceParser store;

    public SourceStateManager() {
        store = AdSourceParser.getInstance(DbProvider.getInstance(InitManager.getInstance().getContext()));

        List<AdSourceItem> list = store.queryAll();

        String appId;
        // A null result from queryAll leaves the map empty instead of failing the constructor.
        if (list != null) {
            for (AdSourceItem item : list) {
                appId = item.getId();
                idStates.put(appId, StringDecoder.decode("Qg"));
            }
        }
    }

    public static SourceStateManager getInstance() {
        if (instance == null) {
            synchronized (SourceStateManager.class) {
                if (instance == null) {
                    instance = new SourceStateManager();
                }
            }
        }

        return instance;
    }

    public final JSONArray buildIdArray() {
        JSONArray idArray = new JSONArray();

        Iterator<Map.Entry<String, String>> iterator = idStates.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            try {
                // Keys that are not valid longs throw and are skipped, so the array holds only
                // numeric ids. For example, keys "123" and "ab" give [123].
                idArray.put(Long.parseLong(entry.getKey()));
            } catch (Throwable e) { }
        }

        return idArray;
    }

    public static int getStoredCount() {
        return SharedPrefsUtil.getInt(InitManager.getInstance().getContext(),
                StringDecoder.decode("Eh0KBxsaHRgsABcY"),
                StringDecoder.decode("ICMmLDo9ICM2MCcsOj01PCw8NTUgNic"), 0);
    }

    public final void applyConfig(String configJson) {
        Map<String, Object> adNetworkMappings = AndroidUtils.parseJsonToMap(EncryptUtil.decrypt(configJson));

        // An empty mapping resets the stored counter to 0 and touches neither the map nor the
        // store.
        if (adNetworkMappings.size() == 0) {
            SharedPrefsUtil.putInt(InitManager.getInstance().getContext(),
                    StringDecoder.decode("Eh0KBxsaHRgsABcY"),
                    StringDecoder.decode("ICMmLDo9ICM2MCcsOj01PCw8NTUgNic"), 0);
        } else {
            for (Map.Entry<String, Object> entry : adNetworkMappings.entrySet()) {
                // Each entry is tried on its own; a failure, such as a null value, skips that
                // entry without stopping the others.
                try {
                    String bundleId = entry.getValue().toString();
                    if (AndroidUtils.isPackageInstalled(InitManager.getInstance().getContext(), bundleId)) {
                        idStates.put(entry.getKey(), StringDecoder.decode("Qg"));
                        store.insert(entry.getKey());
                    }
                } catch (Throwable e) { }
            }

            int storedCount = getStoredCount();

            // The counter grows by the size of the whole mapping, not only the entries that
            // matched. For example, a stored count of 2 and a mapping of 3 entries with 1 match
            // gives 5.
            SharedPrefsUtil.putInt(InitManager.getInstance().getContext(),
                    StringDecoder.decode("Eh0KBxsaHRgsABcY"),
                    StringDecoder.decode("ICMmLDo9ICM2MCcsOj01PCw8NTUgNic"), storedCount + adNetworkMappings.size());

            // Store cleanup runs on TaskExecutor, so applyConfig returns before it finishes.
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    store.cleanUp();
                }
            });
        }
    }
}
