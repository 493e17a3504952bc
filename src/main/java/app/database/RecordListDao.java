package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tramini.plugin.a.c.d_2;

import java.util.HashSet;
import java.util.Set;

import strings.codec.StringDecoder;

/**
 * Stores the same three columns as RecordDao, but in its own table.
 */
public class RecordListDao extends RecordDao {


    public RecordListDao(BaseDatabase database) {
        super(database);
    }

    /**
     * Uses a singleton field separate from RecordDao.instance. The database argument counts only
     * on the first call.
     */
    public static RecordListDao getInstance2(BaseDatabase database) {
        if (instance2 == null)
            instance2 = new RecordListDao(database);
        return instance2;
    }

    public static RecordListDao instance2;

    /**
     * Returns -1 when there is no writable database, the entity is null, or any exception occurs.
     * Otherwise it returns the new row id on insert, or the number of changed rows on update.
     */
    @Override
    public final synchronized long upsert(d_2 recordEntity) {
        SQLiteDatabase database = writeDatabase();
        if (database == null) {
            return -1;
        }
        if (recordEntity == null) {
            return -1;
        }
        long newRowId;
        try {
            ContentValues values = new ContentValues();
            values.put(StringDecoder.decode("Ghc"), recordEntity.a);
            values.put(StringDecoder.decode("BRIfBhY"), recordEntity.b);
            values.put(StringDecoder.decode("BxoeFg"), recordEntity.c);
            // The existence check and the write run under the same monitor, so no other
            // synchronized call on this DAO slips between them.
            if (!exists(StringDecoder.decode("Gh8sEh8f"), recordEntity.a)) {
                newRowId = writeDatabase().insert(StringDecoder.decode("Gh8sEh8f"), null, values);
            } else {
                String where = StringDecoder.decode("GhdTTlNMUw");
                newRowId = writeDatabase().update(StringDecoder.decode("Gh8sEh8f"), values, where, new String[]{recordEntity.a});
            }
        } catch (Exception e) {
            return -1;
        }
        return newRowId;
    }


    /**
     * Returns null, not an empty set, when the table is empty or reading fails. The cursor is
     * closed on every path because any Throwable is caught first.
     */
    public final Set<d_2> queryAll() {
        synchronized (this) {
            Set<d_2> results = null;
            Cursor cursor = null;
            try {
                cursor = readDatabase().query(StringDecoder.decode("Gh8sEh8f"), null, null, null, null, null, null);
                if (cursor != null && cursor.getCount() > 0) {
                    results = new HashSet<>();
                    while (cursor.moveToNext()) {
                        d_2 recordEntity = new d_2();
                        recordEntity.a = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("Ghc")));
                        recordEntity.b = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("BRIfBhY")));
                        recordEntity.c = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("BxoeFg")));
                        results.add(recordEntity);
                    }
                }
            } catch (Throwable e) {
                results = null;
            }
            if (cursor != null) {
                cursor.close();
            }
            return results;
        }
    }


    /**
     * A null where clause deletes every row and returns the number deleted. Returns -1 when no
     * writable database is available or on error.
     */
    public final synchronized long deleteAll() {
        if (writeDatabase() == null) {
            return -1;
        }
        long newRowId;
        try {
            String where = null;
            String[] whereArgs = null;
            newRowId = writeDatabase().delete(StringDecoder.decode("Gh8sEh8f"), where, whereArgs);
        } catch (Throwable e) {
            return -1;
        }
        return newRowId;
    }
}
