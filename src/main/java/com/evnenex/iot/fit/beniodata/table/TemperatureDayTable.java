/*
 * Holds the SQL for the temperature_day table, which keeps one daily summary per date, device
 * serial and user: max, min and average temperature for sleep and for the day, the latest reading,
 * raw data text and an upload flag.
 */
package com.evnenex.iot.fit.beniodata.table;

public class TemperatureDayTable {
    public static final String TEMPERATURE_DAY_TABLE_NAME = "temperature_day";

    public static final String CREATE_TEMPERATURE_DAY_TABLE = "CREATE TABLE " +
            TEMPERATURE_DAY_TABLE_NAME +
            " (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "time INTEGER," +
            "sn TEXT," +
            "userId INTEGER," +
            "temperatureSleepMax INTEGER," +
            "temperatureSleepMin INTEGER," +
            "temperatureSleepAvg INTEGER," +
            "temperatureDayMax INTEGER," +
            "temperatureDayMin INTEGER," +
            "temperatureDayAvg INTEGER," +
            "recentTemperature INTEGER," +
            "data TEXT," +
            "post INTEGER" +
            ");";

    public static final String DROP_TEMPERATURE_DAY_TABLE = "DROP TABLE IF EXISTS " + TEMPERATURE_DAY_TABLE_NAME;
}
