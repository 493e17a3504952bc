package app.database;

import android.database.sqlite.SQLiteDatabase;

/**
 * A table's access object over one BaseDatabase; T is the row type its subclass reads and writes.
 */
public abstract class BaseDao<T> {

    public final BaseDatabase database;

    public BaseDao(BaseDatabase database) {
        this.database = database;
    }

    /** Null when the database cannot be opened for writing. */
    public final SQLiteDatabase writeDatabase() {
        return database.writeDatabase();
    }

    public final SQLiteDatabase readDatabase() {
        return database.readDatabase();
    }
}
