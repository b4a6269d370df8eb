/*
 * Checks the sport database's own rules against real SQLite files under Robolectric: a day's row
 * keyed by its id is replaced rather than duplicated, a version 1 file is migrated up to version 4
 * without losing rows, and the separate info database is upgraded from version 5. The singleton is
 * closed and cleared around each test, so every test opens the file afresh, as a new process
 * would.
 */
package com.evnenex.datastore.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evnenex.datastore.data.utils.CovertDataUtil;
import com.evnenex.datastore.database.dao.StepDayDao;
import com.evnenex.datastore.database.entity.StepDayEntity;
import com.evnenex.datastore.database.entity.StressDayEntity;
import com.evnenex.datastore.database.entity.WatchSportEntity;
import com.evnenex.iot.fit.beniodata.locality.DatabaseHelper;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// The database's own rules (one row a day, migrations), under a plain Application.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class EvnenexSportDBTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A singleton left open by another test would otherwise be reused.
        resetInstance();
    }

    @After
    public void tearDown() throws Exception {
        resetInstance();
    }

    /** The database is a process-wide singleton: close it and forget it, as a new process would. */
    private static void resetInstance() throws Exception {
        Field field = EvnenexSportDB.class.getDeclaredField("instantce");
        field.setAccessible(true);
        EvnenexSportDB db = (EvnenexSportDB) field.get(null);
        if (db != null) {
            // Closing before clearing releases the file, so the next open or a raw SQLiteDatabase
            // can use it.
            db.close();
        }
        field.set(null, null);
    }

    @Test
    public void stepDayIsStoredOncePerDayAndReadBackByDay() {
        StepDayDao dao = EvnenexSportDB.Companion.getInstance(app).getStepDayDao();
        int day = 1_765_756_800;
        // Both inserts share this id, so the second replaces the first: 2500 is read back and only
        // one row exists.
        String id = CovertDataUtil.getId(7, "AA:BB", String.valueOf(day));
        dao.insert(new StepDayEntity(id, "AA:BB", day, 7, 1000, 40f, 0.7f, "[]", 0));
        dao.insert(new StepDayEntity(id, "AA:BB", day, 7, 2500, 100f, 1.8f, "[]", 0));

        // The window covers the day's seconds from its start to 86_399 s later.
        StepDayEntity read = dao.getOneDayEntity(7, "AA:BB", day, day + 86_399);
        assertEquals(2500, read.getStep());
        assertEquals(1, dao.getAll(7, "AA:BB").size());
        // The next day's window, starting 86_400 s later, holds nothing.
        assertNull(dao.getOneDayEntity(7, "AA:BB", day + 86_400, day + 2 * 86_400 - 1));
        // Rows are also scoped by the first key, so key 8 sees none of key 7's rows.
        assertTrue(dao.getAll(8, "AA:BB").isEmpty());
    }

    @Test
    public void versionOneFileIsMigratedToVersionFour() throws Exception {
        // Build today's file, then take it back to version 1: no stress or ai_message table and
        // no gpsDataList column.
        EvnenexSportDB.Companion.getInstance(app).getWatchSportDao().insert(new WatchSportEntity(
                "7AA:BB100", 7, "AA:BB", 100, 60, 1, 5f, "[]", 120, 80, 90, 1, 0.1f, 100, 0, 1, "[]"));
        // The singleton is closed so the file can be edited directly.
        resetInstance();
        SQLiteDatabase old = SQLiteDatabase.openDatabase(
                app.getDatabasePath("evnenex_sport.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        old.execSQL("DROP TABLE stress");
        old.execSQL("DROP TABLE ai_message");
        old.execSQL("ALTER TABLE watch_sport DROP COLUMN gpsDataList");
        // Setting version 1 makes the next open run the migrations up to 4, which recreate the
        // dropped tables and column.
        old.setVersion(1);
        old.close();

        EvnenexSportDB db = EvnenexSportDB.Companion.getInstance(app);
        WatchSportEntity kept = db.getWatchSportDao().getEntityById("7AA:BB100");
        assertEquals(90, kept.getStep());
        // The re-added column has no value for the existing row.
        assertNull(kept.getGpsDataList());
        db.getStressDayDao().insert(new StressDayEntity("7AA:BB0", "AA:BB", 0, 7, 1, 1, 1, 2, 2, 2, 2, "[]", 0));
        assertEquals(1, db.getStressDayDao().getAll(7, "AA:BB").size());
        Cursor cursor = db.query("SELECT count(*) FROM ai_message", null);
        assertTrue(cursor.moveToFirst());
        cursor.close();
        assertEquals(4, db.getOpenHelper().getReadableDatabase().getVersion());
    }

    @Test
    public void watchInfoFileAtVersionFiveGetsTheLaterOxygenTables() {
        // The older EvnenexInfo.db: a version 5 file is upgraded to the current version.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("EvnenexInfo.db"), null);
        old.setVersion(5);
        old.close();

        // Opening through the helper upgrades the empty version 5 file, and the query succeeding
        // shows oxygen_day now exists.
        SQLiteDatabase db = new DatabaseHelper(app).getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT count(*) FROM oxygen_day", null);
        assertTrue(cursor.moveToFirst());
        cursor.close();
        db.close();
    }
}
