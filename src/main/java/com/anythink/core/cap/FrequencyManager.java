/*
 * Counts impressions per trace id, and per trace id and unit, in an AdStatsDao table, and decides
 * whether day or hour caps are reached. Every method formats the current time with two shared
 * formatters and passes both strings to the store. recordImpression reads the counters through
 * getRecord, resets each counter whose stored period string differs from the current one,
 * increments it and saves. isCapped reads those same counters, so the caps only reflect
 * impressions that went through recordImpression.
 */
package com.anythink.core.cap;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.common.LoadExtraManager;
import com.anythink.core.common.ad.AdSourceConfig;
import com.anythink.core.common.ad.AdStats;
import com.anythink.core.common.db.AdStatsDao;
import com.anythink.core.common.db.DbProvider;
import com.anythink.core.common.util.executor.TaskExecutor;
import com.anythink.core.config.AdResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import strings.codec.StringDecoder;

/**
 * 针对Offer的展示频次做控制，检查是否达到最大频次
 */
public final class FrequencyManager {
    /**
     * Created lazily without synchronization, and the first caller's context is kept for the life
     * of the process.
     */
    public static FrequencyManager instance;
    public Context context;
    public AdStatsDao store;
    public SimpleDateFormat dateTimeFormat;
    public SimpleDateFormat dateFormat;

    public FrequencyManager(Context context) {
        DbProvider dbProvider = DbProvider.getInstance(context);
        store = AdStatsDao.getInstance(dbProvider);
        this.context = context;
        // SimpleDateFormat is not thread-safe, and these two instances are shared by every method
        // here. updateLastDate instead copies the pattern into a new formatter for its background
        // task.
        this.dateFormat = new SimpleDateFormat(StringDecoder.decode("CgoKCj4-Fxc"));
        this.dateTimeFormat = new SimpleDateFormat(StringDecoder.decode("CgoKCj4-Fxc7Ow"));
    }

    public static FrequencyManager getInstance(Context context) {
        if (instance == null) {
            instance = new FrequencyManager(context);
        }

        return instance;
    }

    public final void updateLastDate() {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public final void run() {
                // Runs on TaskExecutor, so the stored date changes after updateLastDate has
                // already returned.
                store.updateDate(new SimpleDateFormat(dateFormat.toPattern()).format(new Date(System.currentTimeMillis())));
            }
        });
    }

    // 检查是否达到最大展示频次
    public final boolean isCapped(AdResponse adResponse, String traceId) {
        // -1 means no cap for that window. With both caps at -1 the store is not queried at all.
        if (adResponse.getDayCap() == -1 && adResponse.getHourCap() == -1) {
            return false;
        }

        long now = System.currentTimeMillis();
        String dateString = dateFormat.format(new Date(now));
        String timeString = dateTimeFormat.format(new Date(now));

        AdStats record = store.query(traceId, dateString, timeString);
        // A missing record counts as zero. Example: dayCap 5, hourCap -1; dayCount 5 is capped
        // because 5 >= 5, while dayCount 4 is not.
        int dayCount = record == null ? 0 : record.dayCount;
        int hourCount = record == null ? 0 : record.hourCount;

        if ((adResponse.getDayCap() != -1 && dayCount >= adResponse.getDayCap()) ||
                (adResponse.getHourCap() != -1 && hourCount >= adResponse.getHourCap())) {
            return true;
        }

        return false;
    }

    public final boolean isCapped(String traceId, AdSourceConfig bid) {
        if (bid.getHourCap() == -1 && bid.getDayCap() == -1) {
            return false;
        }

        long now = System.currentTimeMillis();
        String dateString = dateFormat.format(new Date(now));
        String timeString = dateTimeFormat.format(new Date(now));
        // Per-unit variant keyed by trace id and the config's unit id. A missing record is
        // replaced by a new AdStatsItem before the counts are compared.
        AdStats.AdStatsItem record = store.query(traceId, bid.getUnitId(), dateString, timeString);
        if (record == null) {
            record = new AdStats.AdStatsItem();
        }

        // The hour cap is checked before the day cap, but reaching either limit returns true.
        if (bid.getHourCap() != -1 && record.hourCount >= bid.getHourCap()) {
            return true;
        }

        if (bid.getDayCap() != -1 && record.dayCount >= bid.getDayCap()) {
            return true;
        }

        return false;
    }

    public final AdStats getRecord(String traceId) {
        long now = System.currentTimeMillis();
        String dateString = dateFormat.format(new Date(now));
        String timeString = dateTimeFormat.format(new Date(now));

        return store.query(traceId, dateString, timeString);
    }

    public final AdStats.AdStatsItem getRecord(String traceId, String unitId) {
        long now = System.currentTimeMillis();
        String dateString = dateFormat.format(new Date(now));
        String timeString = dateTimeFormat.format(new Date(now));

        return store.query(traceId, unitId, dateString, timeString);
    }

    public final Map<String, AdStats> getRecords(int networkType) {
        long now = System.currentTimeMillis();
        String dateString = dateFormat.format(new Date(now));
        String timeString = dateTimeFormat.format(new Date(now));

        return store.queryAll(networkType, dateString, timeString);
    }

    public final void recordImpression(String networkType, String traceId, String unitId) {
        // Takes the lock object LoadExtraManager returns for this trace id, so updates that share
        // it run their read, increment and save one at a time.
        synchronized (LoadExtraManager.getInstance().getLock(traceId)) {
            long now = System.currentTimeMillis();
            String dateString = dateFormat.format(new Date(now));
            String timeString = dateTimeFormat.format(new Date(now));
            // networkType must be numeric. A non-numeric string throws NumberFormatException out
            // of this method before anything is saved.
            int network = Integer.parseInt(networkType);
            AdStats.AdStatsItem stats = getRecord(traceId, unitId);
            if (stats == null) {
                stats = new AdStats.AdStatsItem();
                stats.unitId = unitId;
            }
            // Example: if the stored date equals the current date string and dayCount is 2, it
            // becomes 3. If the date differs, dayCount becomes 1 and the date is replaced. The
            // hour counter follows the same rule against dateTime.
            if (TextUtils.equals(dateString, stats.date)) {
                stats.dayCount = stats.dayCount + 1;
            } else {
                stats.dayCount = 1;
                stats.date = dateString;
            }
            if (TextUtils.equals(timeString, stats.dateTime)) {
                stats.hourCount = stats.hourCount + 1;
            } else {
                stats.hourCount = 1;
                stats.dateTime = timeString;
            }
            // updateTime records this impression's millisecond time with the counters.
            stats.updateTime = now;
            store.save(network, traceId, stats);
        }
    }
}
