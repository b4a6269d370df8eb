/*
 * Holds the SQL for the temperature table of single readings, each with a timestamp, device
 * serial, user, upload time and an integer value.
 */
package com.evnenex.iot.fit.beniodata.table;

public class TemperatureTable {
    public static final String TEMPERATURE_TABLE_NAME = "temperature";

    public static final String CREATE_TEMPERATURE_TABLE = "CREATE TABLE " +
            TEMPERATURE_TABLE_NAME +
            " (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "time INTEGER," +       //20231008 20:20:20
            "sn TEXT," +
            "user_id INTIGER," +
            "update_time INTIGER," +        //上传时间
            "temperature_rate INTEGER" +
            ");";

    public static final String DROP_TEMPERATURE_TABLE = "DROP TABLE IF EXISTS " + TEMPERATURE_TABLE_NAME;
}
