/*
 * Holds the SQL that creates and drops the alarm table, which keeps one row per alarm with its
 * hour, minute, owning user, a flag and a repeat setting, all stored as integers.
 */
package com.evnenex.iot.fit.beniodata.table;

public class AlarmTable {
    public static final String ALARM_TABLE_NAME = "alarm";

    public static final String CREATE_ALARM_TABLE = "CREATE TABLE " +
            ALARM_TABLE_NAME +
            " (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "alarm_hour INTEGER," +
            "alarm_minute INTEGER," +
            "user_id INTEGER," +
            "alarm_flag INTEGER," +
            "isRepeat INTEGER" +
            ");";

    public static final String DROP_ALARM_TABLE = "DROP TABLE IF EXISTS " + ALARM_TABLE_NAME;
}
