/*
 * Holds the SQL for the oxygen table of single oxygen readings, each with a timestamp, device
 * serial, user, upload time and value.
 */
package com.evnenex.iot.fit.beniodata.table;

public class OxygenTable {
    public static final String OXYGEN_TABLE_NAME = "oxygen";

    /**
     * Per its column note, time packs a date and a time of day into one integer, while the day
     * tables key on the date alone.
     */
    public static final String CREATE_OXYGEN_TABLE = "CREATE TABLE " +
            OXYGEN_TABLE_NAME +
            " (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "time INTEGER," +       //20231008 20:20:20
            "sn TEXT," +
            "user_id INTIGER," +
            "update_time INTIGER," +        //上传时间
            "oxygen_rate INTEGER" +
            ");";

    public static final String DROP_OXYGEN_TABLE = "DROP TABLE IF EXISTS " + OXYGEN_TABLE_NAME;
}
