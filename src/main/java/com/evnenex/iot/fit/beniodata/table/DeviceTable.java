/*
 * Holds the SQL that creates and drops the device table, which stores each device's user, firmware
 * id, type, serial code, display name, model and firmware version text.
 */
package com.evnenex.iot.fit.beniodata.table;

public class DeviceTable {
    public static final String DEVICE_TABLE_NAME = "device";

    public static final String CREATE_DEVICE_TABLE = "CREATE TABLE " +
            DEVICE_TABLE_NAME +
            " (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "user_id INTEGER," +
            "firmwareId INTEGER," +
            "type INTEGER," +
            "sn TEXT," +        //固件唯一编码
            "deviceName TEXT," +        //固件名称，例如：22B706-01（H05-01）或者O2 RING
            "deviceModel TEXT," +       //型号名称，例如：O2 RING/ H05-01
            "firmwareVersion TEXT" +    //固件版本，例如:V2.6.5
            ");";

    /**
     * IF EXISTS makes the drop succeed even when the table was never created.
     */
    public static final String DROP_DEVICE_TABLE = "DROP TABLE IF EXISTS " + DEVICE_TABLE_NAME;
}
