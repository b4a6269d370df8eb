/*
 * Holds the SQL for the sleep table of single sleep records, each with a timestamp, device serial,
 * user, upload time, minute totals by stage, a sleep type and an upload flag.
 */
package com.evnenex.iot.fit.beniodata.table;

public class SleepTable {
    public static final String SLEEP_TABLE_NAME = "sleep";

    /**
     * Every column after sn is declared INTIGER, which SQLite still treats with integer affinity.
     */
    public static final String CREATE_SLEEP_TABLE = "CREATE TABLE " +
            SLEEP_TABLE_NAME +
            " (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "time INTEGER," +       //20231008 20:20:20
            "sn TEXT," +
            "user_id INTIGER," +
            "update_time INTIGER," +        //上传时间
            "total_minutes INTIGER," + //总睡眠时长
            "deep_minutes INTIGER," +  //深睡时长
            "shallow_minutes INTIGER," +    //浅睡时长
            "awake_minutes INTIGER," +        //醒来
            "sleep_type INTIGER," +
            "post INTIGER" +
            ");";

    public static final String DROP_SLEEP_TABLE = "DROP TABLE IF EXISTS " + SLEEP_TABLE_NAME;
}
