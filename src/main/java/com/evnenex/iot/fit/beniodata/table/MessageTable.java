/*
 * Holds the SQL for the message table, which stores three reminder settings, for sitting, drinking
 * and medicine, each as a repeat value, an interval, and start and end times kept as text.
 */
package com.evnenex.iot.fit.beniodata.table;

public class MessageTable {
    public static final String MESSAGE_TABLE_NAME = "message";

    /**
     * No column links a row to a user, unlike most of the other tables in this package.
     */
    public static final String CREATE_MESSAGE_TABLE = "CREATE TABLE " +
            MESSAGE_TABLE_NAME +
            " (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "sitRepeat INTEGER," +
            "sitInterval INTEGER," +      // 间隔 分钟
            "sitStart TEXT," +
            "sitEnd TEXT," +
            "drinkRepeat INTEGER," +
            "drinkInterval INTEGER," +    // 间隔 分钟
            "drinkStart TEXT," +
            "drinkEnd TEXT," +
            "medicineRepeat INTEGER," +
            "medicineInterval INTEGER," +
            "medicineStart TEXT," +
            "medicineEnd TEXT" +
            ");";

    public static final String DROP_MESSAGE_TABLE = "DROP TABLE IF EXISTS " + MESSAGE_TABLE_NAME;
}
