/*
 * Holds the SQL for the oxygen_day table, which keeps a daily oxygen summary per date, device
 * serial and user: max, min and average for sleep and for the day, the latest reading, raw data
 * text and an upload flag.
 */
package com.evnenex.iot.fit.beniodata.table;

public class OxygenDayTable {
    public static final String OXYGEN_DAY_TABLE_NAME = "oxygen_day";

    public static final String CREATE_OXYGEN_DAY_TABLE = "CREATE TABLE " +
            OXYGEN_DAY_TABLE_NAME +
            " (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "time INTEGER," +
            "sn TEXT," +
            "userId INTEGER," +
            "oxygenSleepMax INTEGER," +
            "oxygenSleepMin INTEGER," +
            "oxygenSleepAvg INTEGER," +
            "oxygenDayMax INTEGER," +
            "oxygenDayMin INTEGER," +
            "oxygenDayAvg INTEGER," +
            "recentOxygen INTEGER," +
            "data TEXT," +
            "post INTEGER" +
            ");";

    public static final String DROP_OXYGEN_DAY_TABLE = "DROP TABLE IF EXISTS " + OXYGEN_DAY_TABLE_NAME;
}
