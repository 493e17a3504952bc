/*
 * Tracks per-offer show counts and last-show times to enforce a daily cap and a cooldown.
 * getCounter is where every ShowRecord comes from: it checks an in-memory map by offer id, then
 * ShowRecordDao, then creates a new record, and resets the count when the stored day key differs
 * from today's. recordShow updates that shared record and saves it on a background task. The limit
 * checks read the same object, so a show counts against them at once.
 */
package com.anythink.basead.selection;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.basead.model.ShowRecord;
import com.anythink.basead.storage.ShowRecordDao;
import com.anythink.core.common.ad.TrackUrlBuilder;
import com.anythink.core.common.util.executor.TaskExecutor;
import com.anythink.core.config.AdCacheManager;
import com.anythink.core.config.AdResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import strings.codec.StringDecoder;

import org.json.JSONArray;

public final class ShowLimiter {
    public static ShowLimiter instance;
    public Context context;
    public SimpleDateFormat dateFormat;
    /**
     * One live record per offer id, filled lazily by getCounter and never cleared.
     */
    public ConcurrentHashMap<String, ShowRecord> entries = new ConcurrentHashMap<>();

    public ShowLimiter(Context context) {
        this.context = context.getApplicationContext();
        // Day keys come from formatting the current time with this pattern; the daily count resets
        // whenever the key changes.
        this.dateFormat = new SimpleDateFormat(StringDecoder.decode("CgoKCj4-Fxc"));
    }

    public static ShowLimiter getInstance(Context context) {
        if (instance == null) {
            instance = new ShowLimiter(context);
        }
        return instance;
    }

    /**
     * A limit of -1 means unlimited; otherwise the cap is reached at count >= limit. Limit 3 with
     * count 3 gives true, and limit 0 always blocks.
     */
    public final boolean isDailyLimitReached(TrackUrlBuilder offer) {
        ShowRecord record = getCounter(offer);
        int limit = offer.retryCount;
        if (limit == -1) {
            return false;
        }
        return record.count >= limit;
    }

    /**
     * Compares against a millisecond time difference, so loadTime is in milliseconds. With a
     * window of 60000 and a show 30000 ms ago, the gap is within the window and the result is
     * true. A never-shown offer has lastShowTime 0, so the gap is the whole epoch time.
     */
    public final boolean isInCooldown(TrackUrlBuilder offer) {
        long now = System.currentTimeMillis();
        ShowRecord record = getCounter(offer);
        long gap = now - record.lastShowTime;
        long window = offer.loadTime;
        if (gap <= window) {
            return true;
        }
        return false;
    }

    /**
     * getCounter has already reset a record from an earlier day, so a first show today goes from 0
     * to 1 and a third show from 2 to 3.
     */
    public final void recordShow(TrackUrlBuilder offer) {
        long now = System.currentTimeMillis();
        final String todayKey = dateFormat.format(new Date(now));

        final ShowRecord record = getCounter(offer);
        if (record.dateKey.equals(todayKey)) {
            record.count++;
        } else {
            record.count = 1;
            record.dateKey = todayKey;
        }
        record.lastShowTime = now;

        // persists the updated counter off the calling thread
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Removes stored rows for the record's day key and then saves the record. The task
                // captures the live object, so it writes whatever state the record holds when it
                // runs.
                ShowRecordDao.getInstance(context).deleteByDate(record.dateKey);
                ShowRecordDao.getInstance(context).save(record);
            }
        });
    }

    /**
     * Returns the ids of today's stored records as a JSON array string, or "[]" when there are
     * none.
     */
    public final String getShownIdsJson() {
        long now = System.currentTimeMillis();
        String todayKey = dateFormat.format(new Date(now));
        List<ShowRecord> records = ShowRecordDao.getInstance(context).getRecordsByDate(todayKey);
        JSONArray idArray = new JSONArray();
        if (records != null) {
            for (ShowRecord r : records) {
                idArray.put(r.offerId);
            }
        }
        return idArray.toString();
    }

    /**
     * True only for a non-empty list whose every offer has reached its cap; a missing response or
     * an empty list gives false.
     */
    public final boolean isAllCapped(String unitId) {
        AdResponse adResponse = AdCacheManager.getInstance(context).loadAd(unitId);
        if (adResponse == null) {
            return false;
        }
        List<TrackUrlBuilder> sourceList = adResponse.getSourceList();
        if (sourceList != null && sourceList.size() > 0) {
            Iterator<TrackUrlBuilder> iterator = sourceList.iterator();
            while (iterator.hasNext()) {
                if (!isDailyLimitReached(iterator.next())) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public final ShowRecord getCounter(TrackUrlBuilder offer) {
        long now = System.currentTimeMillis();
        String todayKey = dateFormat.format(new Date(now));

        ShowRecord record = entries.get(offer.getOfferId());
        if (record == null) {
            record = ShowRecordDao.getInstance(context).getRecord(offer.getOfferId());
            if (record == null) {
                record = new ShowRecord();
                record.offerId = offer.getOfferId();
                // The limit and cooldown are copied at creation, but the checks above read
                // retryCount and loadTime from the offer on each call.
                record.dailyLimit = offer.retryCount;
                record.cooldown = offer.loadTime;
                record.lastShowTime = 0;
                record.count = 0;
                record.dateKey = todayKey;
            }
            entries.put(offer.getOfferId(), record);
        }

        // a new day starts a new count
        if (!TextUtils.equals(todayKey, record.dateKey)) {
            record.dateKey = todayKey;
            // lastShowTime is kept across the reset, so a cooldown still applies over a day
            // change.
            record.count = 0;
        }
        return record;
    }
}
