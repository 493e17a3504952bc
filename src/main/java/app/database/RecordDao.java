package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tramini.plugin.a.c.d_2;

import java.util.HashMap;
import java.util.Map;

import strings.codec.StringDecoder;

/**
 * DAO over one table of d_2 rows keyed by field a, with columns holding a, b and c.
 */
public class RecordDao extends BaseDao<d_2> {


    public RecordDao(BaseDatabase database) {
        super(database);
    }


    public static RecordDao instance;

    public static RecordDao getInstance(BaseDatabase database) {
        if (instance == null)
            instance = new RecordDao(database);
        return instance;
    }


    /**
     * Returns -1 when there is no writable database, the entity is null, or an exception occurs.
     * Returns the new row id on insert, or the number of updated rows on update.
     */
    public synchronized long upsert(d_2 recordEntity) {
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
            // The check and the write both sit inside this synchronized method, so another
            // synchronized call on this DAO cannot insert the same key between them.
            if (!exists(recordEntity.a)) {
                newRowId = writeDatabase().insert(StringDecoder.decode("Gh8"), null, values);

            } else {
                String where = StringDecoder.decode("GhdTTlNMUw");
                newRowId = writeDatabase().update(StringDecoder.decode("Gh8"), values, where, new String[]{recordEntity.a});
            }
        } catch (Exception e) {
            return -1;
        }
        return newRowId;
    }


    /**
     * Not synchronized and catches nothing, so query errors reach the caller. Returns true when at
     * least one row has the key. A null key cannot be bound and throws.
     */
    public final boolean exists(String key) {
        return exists(StringDecoder.decode("Gh8"), key);
    }

    /** The same check on the given table. */
    public final boolean exists(String table, String key) {
        SQLiteDatabase db = readDatabase();

        String[] columns = {StringDecoder.decode("Ghc")};
        String selection = StringDecoder.decode("GhdTTlNMUw");
        String[] selectionArgs = {key};
        String groupBy = null;
        String having = null;
        String orderBy = null;
        boolean exist = false;

        Cursor cursor = db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
        if (cursor != null && cursor.getCount() > 0) {
            exist = true;
            cursor.close();
        } else if (cursor != null) {
            cursor.close();
        }

        return exist;
    }


    /**
     * Deletes the rows whose key equals entity.a and returns how many went. Returns -1 when there
     * is no writable database, the entity is null, or an error occurs.
     */
    public final long delete(d_2 recordEntity) {
        long deletedRows;
        synchronized (this) {
            SQLiteDatabase database = writeDatabase();
            if (database == null) {
                return -1;
            }
            if (recordEntity == null) {
                return -1;
            }
            try {
                String where = StringDecoder.decode("GhdOU0w");
                String[] whereArgs = {recordEntity.a};
                deletedRows = writeDatabase().delete(StringDecoder.decode("Gh8"), where, whereArgs);

            } catch (Throwable e) {
                return -1;
            }
        }
        return deletedRows;
    }


    /**
     * The map is keyed by a, so rows with the same key keep the last one read. Returns null, not
     * an empty map, when the table is empty or reading fails.
     */
    public final Map<String, d_2> loadAll() {
        synchronized (this) {
            Map<String, d_2> results = null;
            Cursor cursor = null;
            try {
                cursor = readDatabase().query(StringDecoder.decode("Gh8"), null, null, null, null, null, null);
                if (cursor != null && cursor.getCount() > 0) {
                    results = new HashMap<>();
                    while (cursor.moveToNext()) {
                        d_2 recordEntity = new d_2();
                        recordEntity.a = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("Ghc")));
                        recordEntity.b = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("BRIfBhY")));
                        recordEntity.c = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("BxoeFg")));
                        results.put(recordEntity.a, recordEntity);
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

}
