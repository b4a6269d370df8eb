/*
 * Opening happens in the constructor, so the first getInstance call creates or opens band_data.db
 * on the calling thread. Every later call shares that one open database.
 */
package app.ble;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The band's own database: the rows the band SDK stores as a sync arrives, one table a kind, keyed by day (yyyyMMdd). */
public final class DatabaseHolder {
    private static DatabaseHolder instance;
    public final SQLiteDatabase database;

    private DatabaseHolder(Context context) {
        // onCreate runs only when the file does not exist yet, and it builds all five tables at
        // once.
        database = new SQLiteOpenHelper(context, "band_data.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // No table has a primary key or unique column, so inserting the same day twice
                // stores two rows.
                db.execSQL("CREATE TABLE rate_24_hour_table_name (calendar TEXT, time INTEGER, rate INTEGER)");
                db.execSQL("CREATE TABLE oxygen_table (calendar TEXT, StartDate TEXT, time INTEGER, oxygen_value INTEGER)");
                db.execSQL("CREATE TABLE temperature_table (calendar TEXT, StartDate TEXT, time INTEGER, type INTEGER,"
                        + " body_surface_temperature REAL, body_temperature REAL, ambient_temperature REAL)");
                db.execSQL("CREATE TABLE sleep_total_table (date TEXT, time INTEGER, sleep_time_status_array TEXT,"
                        + " snooze_sleep_time_status_array TEXT)");
                db.execSQL("CREATE TABLE custom_dial_table (custom_dial_id TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    public static synchronized DatabaseHolder getInstance(Context context) {
        // Only the application context is kept, so the open database holds no activity alive.
        if (instance == null) instance = new DatabaseHolder(context.getApplicationContext());
        return instance;
    }
}
