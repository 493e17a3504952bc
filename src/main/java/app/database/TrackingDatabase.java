package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import strings.codec.StringDecoder;

public class TrackingDatabase extends BaseDatabase {

    public TrackingDatabase(Context context) {
        super(context);
    }


    public static TrackingDatabase instance;


    /**
     * Keeps the application context, so the open helper never holds an Activity.
     */
    public static TrackingDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (TrackingDatabase.class) {
                instance = new TrackingDatabase(context.getApplicationContext());
            }
        }
        return instance;
    }


    /**
     * Called from the BaseDatabase constructor before this object is fully built, so it must not
     * rely on instance state.
     */
    @Override
    public final String getDatabaseName() {
        return StringDecoder.decode("BwESHhodGl0XEQ");
    }


    @Override
    public final void onCreateTables(SQLiteDatabase db) {
        createTables(db);
    }


    /**
     * Upgrading drops both tables and rebuilds them, so all stored rows are lost. A failed drop is
     * only printed, and creation still runs.
     */
    @Override
    public final void onUpgradeTables(SQLiteDatabase db) {
        try {
            db.execSQL(StringDecoder.decode("NyE8I1MnMjE_NlM6NVM2KzogJyBTVBofVA"));
            db.execSQL(StringDecoder.decode("NyE8I1MnMjE_NlM6NVM2KzogJyBTVBofLBIfH1Q"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        createTables(db);
    }

    /**
     * Static so that create and upgrade share the same statements. Both run in one try block, so a
     * failure in the first skips the second.
     */
    public static void createTables(SQLiteDatabase db) {
        try {
            db.execSQL(StringDecoder.decode("MCE2Mic2UycyMT82Uzo1Uz08J1M2KzogJyBTGh9bGhdTJzYrJ1NfBRIfBhZTJzYrJ1NfBxoeFlM6PSc2NDYhWg"));
            db.execSQL(StringDecoder.decode("MCE2Mic2UycyMT82Uzo1Uz08J1M2KzogJyBTGh8sEh8fWxoXUyc2KydTXwUSHwYWUyc2KydTXwcaHhZTOj0nNjQ2IVo"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
