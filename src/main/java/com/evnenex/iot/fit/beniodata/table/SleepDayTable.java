/*
 * Holds the SQL for the sleep_day table, which keeps one daily sleep summary per date, device
 * serial and user: total, deep and light minutes, awake count and duration, begin time, a
 * timestamp, raw data and an upload flag.
 */
package com.evnenex.iot.fit.beniodata.table;

public class SleepDayTable {
    public static final String SLEEP_DAY_TABLE_NAME = "sleep_day";

    /**
     * Columns declared INTIGER take integer affinity in SQLite because the type name contains INT;
     * awake_minutes and begin_time are declared TEXT.
     */
    public static final String CREATE_SLEEP_DAY_TABLE = "CREATE TABLE " +
            SLEEP_DAY_TABLE_NAME +
            " (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "time INTEGER," +       //日期 20231009
            "sn TEXT," +
            "userId INTIGER," +
            "total_minutes INTIGER," + //总睡眠时长
            "deep_minutes INTIGER," +  //深睡时长
            "shallow_minutes INTIGER," +    //浅睡时长
            "awake_times INTIGER," +        //醒来次数
            "awake_minutes TEXT," +        //醒来时长
            "begin_time TEXT," +        //开始时间
            "time_out INTIGER," +        //时间戳
            "data TEXT," +
            "post INTEGER" +            //0:未上传
            ");";

    public static final String DROP_SLEEP_DAY_TABLE = "DROP TABLE IF EXISTS " + SLEEP_DAY_TABLE_NAME;
}
