/*
 * Holds the SQL for the heart_day table, which keeps one row of daily heart-rate figures per date,
 * device serial and user: max, min and average for sleep and for the day, the latest reading, raw
 * data text and an upload flag.
 */
package com.evnenex.iot.fit.beniodata.table;

public class HeartDayTable {
    public static final String HEART_DAY_TABLE_NAME = "heart_day";

    public static final String CREATE_HEART_DAY_TABLE = "CREATE TABLE " +
            HEART_DAY_TABLE_NAME +
            " (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "time INTEGER," +       //日期 20231009
            "sn TEXT," +
            "userId INTEGER," +
            "heartSleepMax INTEGER," +
            "heartSleepMin INTEGER," +
            "heartSleepAvg INTEGER," +
            "heartDayMax INTEGER," +
            "heartDayMin INTEGER," +
            "heartDayAvg INTEGER," +
            "recentHeart INTEGER," +
            "data TEXT," +
            "post INTEGER" +        //0:未上传
            ");";

    public static final String DROP_HEART_DAY_TABLE = "DROP TABLE IF EXISTS " + HEART_DAY_TABLE_NAME;
}
