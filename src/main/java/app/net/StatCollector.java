package app.net;

import android.content.Context;
import android.content.pm.PackageManager;

import app.database.RecordDao;
import app.database.RecordListDao;
import app.database.TrackingDatabase;
import app.receiver.TrackingManager;
import config.AppConfig;

import com.tramini.plugin.a.c.d_2;

import java.util.Map;
import java.util.Set;

/**
 * Keeps the tracked packages in TrackingDatabase: RecordDao holds each installed package with the time it was
 * last seen, RecordListDao the ones seen today; and counts the config refreshes of the day.
 */
public class StatCollector {

    private static StatCollector instance;

    private final Context context;

    /** The stored records, as loadPackages last read them (null when none or unreadable). */
    public volatile Map<String, d_2> records;

    private StatCollector(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized StatCollector getInstance(Context context) {
        if (instance == null) {
            instance = new StatCollector(context);
        }
        return instance;
    }

    private TrackingDatabase database() {
        return TrackingDatabase.getInstance(context);
    }

    /** A new day empties today's list; then the stored records are read. */
    public void loadPackages(boolean newDay) {
        if (newDay) {
            RecordListDao.getInstance2(database()).deleteAll();
        }
        records = RecordDao.getInstance(database()).loadAll();
    }

    public void recordDailyCount() {
        TrackingManager manager = TrackingManager.getInstance();
        manager.setCounter(Math.max(manager.getCounter(), 0) + 1);
    }

    /** Stores each listed package that is installed, stamped with now; drops the stored record of one that is not. */
    public void checkPackages(AppConfig config, Set<d_2> packages) {
        if (packages == null) {
            return;
        }
        PackageManager pm = context.getPackageManager();
        for (d_2 record : packages) {
            try {
                pm.getPackageInfo(record.a, 0);
            } catch (PackageManager.NameNotFoundException e) {
                RecordDao.getInstance(database()).delete(record);
                continue;
            }
            record.c = System.currentTimeMillis();
            RecordDao.getInstance(database()).upsert(record);
            RecordListDao.getInstance2(database()).upsert(record);
        }
    }
}
