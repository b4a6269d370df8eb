/*
 * Stores and reads watch device rows through the ContentResolver at
 * MyWatchInfo.DeviceInfo.CONTENT_URI, mapping user_id, firmwareId, type, sn, deviceName,
 * deviceModel and firmwareVersion to and from MyWatchInfo.DeviceInfo.Device. Reads filter on the
 * id from OkUtils.getPreUserId(). getDeviceBySn then matches the serial in Java rather than in the
 * query's selection. The methods are static and share no state.
 */
package com.evnenex.iot.fit.beniodata.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.evnenex.iot.fit.beniodata.locality.MyWatchInfo;
import com.evnenex.iot.fit.myapp.utils.OkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 手表设备信息数据
 */
public class DeviceDao {

    /**
     * With insert true, adds a device and returns the _id read back through the inserted row's
     * uri; otherwise updates the row whose _id equals info.id. A result of -1 means the insert
     * threw, gave no uri or gave no cursor, or the update threw.
     */
    public static int insertOrUpdateDeviceInfo(Context context, MyWatchInfo.DeviceInfo.Device info, boolean insert) {
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put("user_id", info.user_id);
        values.put("firmwareId", info.firmwareId);
        values.put("type", info.type);
        values.put("sn", info.sn);
        values.put("deviceName", info.deviceName);
        values.put("deviceModel", info.deviceModel);
        values.put("firmwareVersion", info.firmwareVersion);

        if (insert) {
            Uri uri;
            try {
                uri = resolver.insert(MyWatchInfo.DeviceInfo.CONTENT_URI, values);
            } catch (Exception e) {
                e.printStackTrace();
                return -1;
            }
            if (uri != null) {
                Cursor cursor = resolver.query(uri, null, null, null, null);
                if (cursor != null) {
                    int id = -1;
                    // An empty cursor leaves id at -1, and that value is returned.
                    if (cursor.moveToNext()) {
                        id = cursor.getInt(cursor.getColumnIndex("_id"));
                    }
                    cursor.close();
                    return id;
                } else {
                    return -1;
                }
            } else {
                return -1;
            }
        } else {
            try {
                // An update count is never negative, so info.id is returned whenever update
                // completes, whether or not any row had that _id.
                int count = resolver.update(MyWatchInfo.DeviceInfo.CONTENT_URI,
                        values, "_id=" + info.id, null);
                if (count >= 0) {
                    return info.id;
                } else {
                    return -1;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return -1;
            }
        }
    }

    /**
     * Reads every device row for the current user id, with sn and the three name and version
     * columns read as strings and the rest read as ints. A null cursor or an exception returns
     * only the rows read so far.
     */
    public static List<MyWatchInfo.DeviceInfo.Device> getAllDevice(Context context) {
        List<MyWatchInfo.DeviceInfo.Device> list = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(MyWatchInfo.DeviceInfo.CONTENT_URI,
                    null, "user_id = " + OkUtils.getPreUserId(), null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // Device is a non-static inner class, so each row needs a new DeviceInfo outer
                    // instance.
                    MyWatchInfo.DeviceInfo.Device device = new MyWatchInfo.DeviceInfo().new Device();
                    device.id = cursor.getInt(cursor.getColumnIndex("_id"));
                    device.user_id = cursor.getInt(cursor.getColumnIndex("user_id"));
                    device.firmwareId = cursor.getInt(cursor.getColumnIndex("firmwareId"));
                    device.type = cursor.getInt(cursor.getColumnIndex("type"));
                    device.sn = cursor.getString(cursor.getColumnIndex("sn"));
                    device.deviceName = cursor.getString(cursor.getColumnIndex("deviceName"));
                    device.deviceModel = cursor.getString(cursor.getColumnIndex("deviceModel"));
                    device.firmwareVersion = cursor.getString(cursor.getColumnIndex("firmwareVersion"));
                    list.add(device);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Scans the user's rows and returns a Device for the first row whose sn equals the argument.
     * It returns null when none matches, when the cursor is null, or when reading throws.
     */
    public static MyWatchInfo.DeviceInfo.Device getDeviceBySn(Context context, String sn) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(MyWatchInfo.DeviceInfo.CONTENT_URI,
                    null, "user_id = " + OkUtils.getPreUserId(), null, null);
            if (cursor == null) {
                return null;
            }

            // With columns present, this passes even for zero rows; the loop then ends at once and
            // the method reaches return null.
            if (cursor.getCount() > 0 || cursor.getColumnCount() > 0) {
                MyWatchInfo.DeviceInfo.Device device = new MyWatchInfo.DeviceInfo().new Device();
                while (cursor.moveToNext()) {
                    String dev_sn = cursor.getString(cursor.getColumnIndex("sn"));
                    // The stored sn is the receiver of equals, so a row with a null sn throws. The
                    // catch then returns null for the whole lookup, even if a later row would
                    // match.
                    if (dev_sn.equals(sn)) {
                        device.id = cursor.getInt(cursor.getColumnIndex("_id"));
                        device.user_id = cursor.getInt(cursor.getColumnIndex("user_id"));
                        device.firmwareId = cursor.getInt(cursor.getColumnIndex("firmwareId"));
                        device.type = cursor.getInt(cursor.getColumnIndex("type"));
                        device.sn = cursor.getString(cursor.getColumnIndex("sn"));
                        device.deviceName = cursor.getString(cursor.getColumnIndex("deviceName"));
                        device.deviceModel = cursor.getString(cursor.getColumnIndex("deviceModel"));
                        device.firmwareVersion = cursor.getString(cursor.getColumnIndex("firmwareVersion"));
                        // Returning from inside the loop still runs the finally block, which
                        // closes the cursor.
                        return device;
                    }
                }
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
