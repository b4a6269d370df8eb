/*
 * Each instance opens the shared EvnenexSportDB and fixes the signed-in user's id at construction.
 * It then serves that user's sport records and the custom-dial templates kept in a table it
 * creates itself. Day bounds are worked out in local time as whole seconds, and sport queries
 * scale them to milliseconds.
 */
package storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.database.EvnenexSportDB;
import com.evnenex.datastore.database.entity.SportEntity;
import com.yc.pedometer.dial.DialZipPreInfo;
import com.yc.pedometer.dial.PicUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The health database, the signed-in user and the current device, with day bounds in seconds. */
public final class DatabaseHolder {
    public final EvnenexSportDB database;
    public final int userId;

    public DatabaseHolder(Context context) {
        database = EvnenexSportDB.Companion.getInstance(context);
        // Read once here; Integer.parseInt throws NumberFormatException if the stored id is not a
        // decimal number, so the constructor then fails.
        userId = Integer.parseInt(AppConfigs.getInstance().getUserId());
    }

    /**
     * Not a singleton: every call builds a new holder and reads the user id again.
     */
    public static DatabaseHolder getInstance(Context context) {
        return new DatabaseHolder(context);
    }

    /** Custom-dial templates unpacked on the phone, one row a template, in their own table. */
    public void insertDialZipPreInfo(DialZipPreInfo info) {
        // Goes through customDialTable, so the table exists even on a database that has never held
        // a template.
        SupportSQLiteDatabase db = customDialTable();
        ContentValues values = new ContentValues();
        values.put("custom_dial_id", info.getId());
        values.put("type", info.getType());
        values.put("dpi", info.getDpi());
        values.put("file", info.getFile());
        values.put("folder", info.getFolderDial());
        // custom_dial_id is the primary key, so inserting an id that is already present replaces
        // that row instead of failing.
        db.insert("custom_dial_table", SQLiteDatabase.CONFLICT_REPLACE, values);
    }

    /** The templates stored by insertDialZipPreInfo, each with its folder's preview picture. */
    public List<DialZipPreInfo> getDialZipPreInfos() {
        List<DialZipPreInfo> list = new ArrayList<>();
        // Try-with-resources closes the cursor; column indexes 0 to 4 follow the SELECT order.
        try (Cursor c = customDialTable().query("SELECT custom_dial_id, type, dpi, file, folder FROM custom_dial_table")) {
            while (c.moveToNext()) {
                DialZipPreInfo info = new DialZipPreInfo();
                info.setId(c.getString(0));
                info.setType(c.getString(1));
                info.setDpi(c.getString(2));
                info.setFile(c.getString(3));
                info.setFolderDial(c.getString(4));
                // The preview path is derived from the folder column rather than stored, and every
                // row comes back with path status 1.
                info.setBitmap(PicUtils.getInstance().getDefaultPreviewSDPath(info.getFolderDial()));
                info.setPathStatus(1);
                list.add(info);
            }
        }
        return list;
    }

    private SupportSQLiteDatabase customDialTable() {
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        // Runs on every access; IF NOT EXISTS makes the repeats harmless.
        db.execSQL("CREATE TABLE IF NOT EXISTS custom_dial_table (custom_dial_id TEXT PRIMARY KEY, type TEXT, dpi TEXT, file TEXT, folder TEXT)");
        return db;
    }

    public List<SportEntity> getSportList(int sportType) {
        return database.getSportDao().getAllSportTypeData(userId, sportType);
    }

    /** Sport records keep their start time in milliseconds. */
    public List<SportEntity> getSportsOfDay(int sportType, long millis) {
        // Seconds are scaled to milliseconds, and the end is extended by 999 so the last second is
        // covered in full: a regular day starting at S runs from S*1000 to (S+86399)*1000+999.
        return database.getSportDao().getDataListByTime(userId, sportType, startOfDay(millis) * 1000L, endOfDay(millis) * 1000L + 999);
    }

    public static String currentDevice() {
        return DeviceConfig.getInstance().getDeviceAddress();
    }

    public static int todayStart() {
        return startOfDay(System.currentTimeMillis());
    }

    public static int todayEnd() {
        return endOfDay(System.currentTimeMillis());
    }

    /**
     * Clears the time of day in the default time zone and returns that midnight in seconds, cast
     * to int.
     */
    public static int startOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return (int) (calendar.getTimeInMillis() / 1000);
    }

    /** Last second of the day; the DAOs take both bounds inclusive. */
    public static int endOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        // Adding a calendar day instead of 86400 seconds keeps 23- and 25-hour days right; one
        // second is then taken off the next midnight.
        calendar.setTimeInMillis(startOfDay(millis) * 1000L);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return (int) (calendar.getTimeInMillis() / 1000) - 1;
    }
}
