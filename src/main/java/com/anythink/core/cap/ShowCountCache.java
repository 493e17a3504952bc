/*
 * Keeps a per-key show count inside a time window. The counts are held in capMap and mirrored to
 * SharedPreferences as each record's string form. recordShow and isCapped both load a missing
 * record from preferences on first use. recordShow restarts the window once its duration has
 * passed, then increments and saves. isCapped reports capped only while the count has reached the
 * limit and the window is still open.
 */
package com.anythink.core.cap;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.common.ad.ShowCountRecord;
import com.anythink.core.common.util.SharedPrefsUtil;
import com.anythink.core.config.AdResponse;

import java.util.concurrent.ConcurrentHashMap;

import strings.codec.StringDecoder;

/**
 * 记录广告单次展示频次
 *
 *
 * 打点时，记录时间窗口开始时间 + 在此刻后的总展示次数
 * 展示广告时，使当前计数 + 1，然后获取展示配置判断是否达到频次
 */
public class ShowCountCache {
    /**
     * Double-checked locking; volatile makes the fully built instance visible to other threads.
     */
    public static volatile ShowCountCache sInstance;
    public ConcurrentHashMap<String, ShowCountRecord> capMap = new ConcurrentHashMap<>();
    public final String TAG = ShowCountCache.class.getSimpleName();

    public static ShowCountCache getInstance() {
        if (sInstance == null) {
            synchronized (ShowCountCache.class) {
                if (sInstance == null) {
                    sInstance = new ShowCountCache();
                }
            }
        }

        return sInstance;
    }

    /**
     *  展示时递增计数并保存
     * @param key 展示唯一性key
     */
    public final void recordShow(Context content, String key, AdResponse adResponse) {
        ShowCountRecord record = capMap.get(key);
        final String prefsName = StringDecoder.decode("Eh0KBxsaHRgsAx8SEBYeFh0HLB8cEhc");
        if (record == null) {
            String cacheJson = SharedPrefsUtil.getString(content, prefsName, key, "");
            record = new ShowCountRecord();
            if (!TextUtils.isEmpty(cacheJson)) {
                record.parse(cacheJson);
            }
            capMap.put(key, record);
        }
        // Example: with a duration of 60000 ms and a window started 100000 ms ago, the window
        // restarts now and count ends at 1 after the increment below.
        long time = System.currentTimeMillis() - record.startTime;
        if (time > adResponse.getShowCapDuration()) {
            record.startTime = System.currentTimeMillis();
            record.count = 0;
        }
        record.count ++;
        final StringBuilder sb = new StringBuilder(StringDecoder.decode("MhUHFgFTABIFFlMfHBIXUxASA0k"));
        sb.append(key);
        sb.append(StringDecoder.decode("SQ"));
        sb.append(record.toString());
        // Every show rewrites the stored string for this key with the whole record, window start
        // included.
        SharedPrefsUtil.putString(content, prefsName, key, record.toString());
    }

    /**
     * 判断是否达到频次
     * @param key 展示唯一性key
     */
    public final boolean isCapped(Context content, String key, AdResponse adResponse) {

        // A limit of zero or less turns the cap off.
        if (adResponse.getShowCapCount() <= 0) {
            return false;
        }

        ShowCountRecord record = capMap.get(key);
        if (record == null) {
            String cacheJson = SharedPrefsUtil.getString(content, StringDecoder.decode("Eh0KBxsaHRgsAx8SEBYeFh0HLB8cEhc"), key, "");
            record = new ShowCountRecord();
            if (!TextUtils.isEmpty(cacheJson)) {
                record.parse(cacheJson);
            }
            capMap.put(key, record);
        }
        StringBuilder builder = new StringBuilder(StringDecoder.decode("PxwSF1MwEgNTGh0VHEk"));
        builder.append(key);
        builder.append(StringDecoder.decode("SQ"));
        builder.append(record.toString());
        // Example: limit 3, duration 60000. Count 3 at 20000 ms elapsed is capped; at 70000 ms it
        // is not, although count is only reset by the next recordShow.
        if (record.count >= adResponse.getShowCapCount()) {
            long time = System.currentTimeMillis() - record.startTime;
            if (time <= adResponse.getShowCapDuration()) {
                return true;
            }
        }

        return false;

    }


}
