/*
 * Holds the SQL for the sport table of workouts per user: start and end times, duration, a track
 * list as text, sport type, distance, consumption and speed as text, and an upload flag.
 */
package com.evnenex.iot.fit.beniodata.table;

public class SportTable {
    public static final String SPORT_TABLE_NAME = "sport";

    public static final String CREATE_SPORT_TABLE = "CREATE TABLE " +
            SPORT_TABLE_NAME +
            " (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "user_id INTEGER," +
            "startTime INTEGER," + //日期 20231009
            "endTime INTEGER," +
            "duration INTEGER," +
            "trackList TEXT," +
            "sport_type INTEGER," +
            "distance TEXT," +
            "consumption TEXT," +
            "speed TEXT," +
            "post INTEGER" +        //0:未上传
            ");";

    public static final String DROP_SPORT_TABLE = "DROP TABLE IF EXISTS " + SPORT_TABLE_NAME;
}
