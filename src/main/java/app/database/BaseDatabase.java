package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The helper is built inside this constructor, so a subclass's getDatabaseName runs before the
 * subclass constructor body. It must not use subclass fields.
 */
public abstract class BaseDatabase {

    public abstract String getDatabaseName();


    public OpenHelper helper;

    public BaseDatabase(Context context) {
        helper = new OpenHelper(context, getDatabaseName());
    }


    public final SQLiteDatabase readDatabase() {
        return helper.getReadableDatabase();
    }


    /**
     * Returns null instead of throwing when the database cannot be opened for writing. Callers
     * must check for null.
     */
    public final synchronized SQLiteDatabase writeDatabase() {
        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
        } catch (Exception e) {
        }
        return db;
    }


    public abstract void onCreateTables(SQLiteDatabase db);


    public abstract void onUpgradeTables(SQLiteDatabase db);


    public final class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name) {
            super(context, name, null, 1);
        }


        @Override
        public final void onCreate(SQLiteDatabase db) {
            onCreateTables(db);
        }


        @Override
        public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            onUpgradeTables(db);
        }


        /**
         * Left empty, so a newer on-disk version opens unchanged rather than failing, as
         * SQLiteOpenHelper does by default.
         */
        @Override
        public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
