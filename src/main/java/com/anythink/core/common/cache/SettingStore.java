/*
 * Saves setting records through StorageDao and keeps a per-key integer flag in a SharedPreferences
 * file. The DAO is created at construction when InitManager already has a context, and otherwise
 * from the context passed to the first method that needs it. saveAndSync syncs a key on
 * TaskExecutor and clears its flag. markFlag sets the flag to 1, and isFlagSet tests for it.
 */
package com.anythink.core.common.cache;

import android.content.Context;

import com.anythink.core.common.db.DbProvider;
import com.anythink.core.common.db.StorageDao;
import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.core.common.util.SharedPrefsUtil;
import com.anythink.core.common.util.task.TaskExecutor;

import strings.codec.StringDecoder;

public class SettingStore {


    public static volatile SettingStore instance;
    /**
     * May still be null after construction; each method that uses it first creates it from its own
     * context argument.
     */
    public StorageDao storage;

    public SettingStore() {
        if (InitManager.getInstance().getContext() != null) {
            storage = StorageDao.getInstance(DbProvider.getInstance(InitManager.getInstance().getContext()));
        }
    }

    public static SettingStore getInstance() {

        if (instance == null) {
            synchronized (SettingStore.class) {
                if (instance == null) {
                    instance = new SettingStore();
                }
            }
        }

        return instance;
    }


    /**
     * The flag is cleared on the caller's thread right away and does not wait for the posted sync
     * to finish.
     */
    public final void saveAndSync(final Context context, final String key) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public final void run() {

                if (storage == null) {
                    storage = StorageDao.getInstance(DbProvider.getInstance(context.getApplicationContext()));
                }
                storage.sync(key);
            }
        });

        // The flag key is the setting key plus a fixed suffix; markFlag and isFlagSet derive it
        // the same way, and the three must stay identical to address one flag.
        final String flagKey = key + StringDecoder.decode("LAQaHSwdHAcaEBY");
        SharedPrefsUtil.removeKey(context, StringDecoder.decode("Eh0KBxsaHRgSFwssFRofFg"), flagKey);

    }

    /**
     * Builds the record and saves it on the caller's thread, unlike the posted sync in
     * saveAndSync.
     */
    public final void saveRecord(final Context context, int type, final String key, final String value, final String sign) {
        if (storage == null) {
            storage = StorageDao.getInstance(DbProvider.getInstance(context.getApplicationContext()));
        }

        SettingRecord settingRecord = new SettingRecord();
        settingRecord.setValue(value);
        settingRecord.setKey(key);
        settingRecord.setType(type);
        settingRecord.setSign(sign);

        storage.save(settingRecord);
    }

    public static void markFlag(final Context context, final String key) {

        final String flagKey = key + StringDecoder.decode("LAQaHSwdHAcaEBY");
        SharedPrefsUtil.putInt(context, StringDecoder.decode("Eh0KBxsaHRgSFwssFRofFg"), flagKey, 1);
    }

    public static boolean isFlagSet(final Context context, final String key) {

        final String flagKey = key + StringDecoder.decode("LAQaHSwdHAcaEBY");
        // A missing flag reads as 0, so only a stored value of exactly 1 counts as set.
        return SharedPrefsUtil.getInt(context,
                StringDecoder.decode("Eh0KBxsaHRgSFwssFRofFg"), flagKey, 0) == 1;

    }


    /**
     * Creates the DAO from the given context if needed, then reads the value synchronously from
     * storage.
     */
    public final String getValue(Context context, String key) {

        if (storage == null) {
            storage = StorageDao.getInstance(DbProvider.getInstance(context.getApplicationContext()));
        }

        return storage.getValue(key);
    }

}
