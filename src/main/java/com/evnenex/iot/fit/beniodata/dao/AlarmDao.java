/*
 * Stores and reads watch alarm rows through the Android ContentResolver at
 * MyWatchInfo.AlarmInfo.CONTENT_URI, copying the alarm_hour, alarm_minute, user_id, alarm_flag and
 * isRepeat columns to and from MyWatchInfo.AlarmInfo.Alarm objects. Every query filters on the id
 * from OkUtils.getPreUserId(), while writes take user_id from the passed object, so a row saved
 * with another user_id is not read back. All methods are static and share no state. removeAlarm
 * looks the row up with getAlarmById before deleting, and getAlarmTimeList turns flagged alarms
 * into timestamps.
 */
package com.evnenex.iot.fit.beniodata.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.evnenex.iot.fit.beniodata.locality.MyWatchInfo;
import com.evnenex.datastore.data.utils.DataCalendarUtils;
import com.evnenex.iot.fit.myapp.utils.OkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 手表闹钟数据
 */
public class AlarmDao {
    /**
     * Returns the alarm's row id. With insert true a new row is added and its _id is read back;
     * otherwise the row whose _id equals info.alarm_id is updated. A result of -1 means the insert
     * threw, gave no uri or gave no cursor, or the update threw.
     */
    public static int insertOrUpdateAlarmInfo(Context context, MyWatchInfo.AlarmInfo.Alarm info, boolean insert) {
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put("alarm_hour", info.alarm_hour);
        values.put("alarm_minute", info.alarm_minute);
        values.put("user_id", info.user_id);
        values.put("alarm_flag", info.alarm_flag);
        values.put("isRepeat", info.isRepeat);

        if (insert) {
            Uri uri;
            try {
                // Catching here makes a failed insert return -1 instead of throwing to the caller.
                uri = resolver.insert(MyWatchInfo.AlarmInfo.CONTENT_URI, values);
            } catch (Exception e) {
                e.printStackTrace();
                return -1;
            }
            if (uri != null) {
                // The returned uri addresses the new row, so querying it yields the _id the
                // provider assigned; an empty cursor leaves -1.
                Cursor cursor = resolver.query(uri, null, null, null, null);
                if (cursor != null) {
                    int alarmId = -1;
                    if (cursor.moveToNext()) {
                        alarmId = cursor.getInt(cursor.getColumnIndex("_id"));
                    }
                    cursor.close();
                    return alarmId;
                } else {
                    return -1;
                }
            } else {
                return -1;
            }
        } else {
            try {
                int count = resolver.update(MyWatchInfo.AlarmInfo.CONTENT_URI,
                        values, "_id=" + info.alarm_id, null);
                // update returns a row count, which is never negative, so info.alarm_id comes back
                // whenever update does not throw, even if no row had that _id.
                if (count >= 0) {
                    return info.alarm_id;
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
     * Collects every alarm row for the current user id in cursor order. A null cursor gives an
     * empty list, and an exception gives whatever rows were read before it.
     */
    public static List<MyWatchInfo.AlarmInfo.Alarm> getAllAlarm(Context context) {
        List<MyWatchInfo.AlarmInfo.Alarm> list = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(MyWatchInfo.AlarmInfo.CONTENT_URI,
                    null, "user_id = " + OkUtils.getPreUserId(), null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // Alarm is a non-static inner class, so each row needs a fresh outer AlarmInfo
                    // instance to create it.
                    MyWatchInfo.AlarmInfo.Alarm info = new MyWatchInfo.AlarmInfo().new Alarm();
                    info.alarm_id = cursor.getInt(cursor.getColumnIndex("_id"));
                    info.alarm_hour = cursor.getInt(cursor.getColumnIndex("alarm_hour"));
                    info.alarm_minute = cursor.getInt(cursor.getColumnIndex("alarm_minute"));
                    info.user_id = cursor.getInt(cursor.getColumnIndex("user_id"));
                    info.alarm_flag = cursor.getInt(cursor.getColumnIndex("alarm_flag"));
                    info.isRepeat = cursor.getInt(cursor.getColumnIndex("isRepeat"));

                    list.add(info);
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
     * Returns null only when the query gives no cursor or throws. If no row matches, the Alarm
     * comes back unfilled. The loop overwrites info for each row, so when several rows match, the
     * last one wins.
     */
    public static MyWatchInfo.AlarmInfo.Alarm getAlarmById(Context context, int alarm_id) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(MyWatchInfo.AlarmInfo.CONTENT_URI,
                    null, "user_id = " + OkUtils.getPreUserId() + " and _id = " + alarm_id, null, null);
            if (cursor == null) {
                return null;
            }
            MyWatchInfo.AlarmInfo.Alarm info = new MyWatchInfo.AlarmInfo().new Alarm();
            // A cursor with columns passes this check even with zero rows; moveToNext then fails
            // at once and info stays unfilled.
            if (cursor.getCount() > 0 || cursor.getColumnCount() > 0) {
                while (cursor.moveToNext()) {
                    info.alarm_id = cursor.getInt(cursor.getColumnIndex("_id"));
                    info.alarm_hour = cursor.getInt(cursor.getColumnIndex("alarm_hour"));
                    info.alarm_minute = cursor.getInt(cursor.getColumnIndex("alarm_minute"));
                    info.user_id = cursor.getInt(cursor.getColumnIndex("user_id"));
                    info.alarm_flag = cursor.getInt(cursor.getColumnIndex("alarm_flag"));
                    info.isRepeat = cursor.getInt(cursor.getColumnIndex("isRepeat"));
                }
            }
            return info;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns false only when getAlarmById gives null. Because that lookup returns an Alarm even
     * for an unmatched id, the delete usually runs. It filters by _id alone, and true is returned
     * whatever number of rows it removed.
     */
    public static boolean removeAlarm(Context context, int id) {
        if (getAlarmById(context, id) == null) {
            return false;
        }
        ContentResolver resolver = context.getContentResolver();
        resolver.delete(MyWatchInfo.AlarmInfo.CONTENT_URI, "_id=" + id, null);
        return true;
    }

    /**
     * 获取 alarm_flag 不小于 128 的闹钟时间列表
     */
    public static List<Long> getAlarmTimeList(Context context) {
        // Each alarm whose alarm_flag is 128 or more adds its time from
        // DataCalendarUtils.getTimeByHourAndMinute and that time plus 86400000 ms (24 hours).
        List<Long> list = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(MyWatchInfo.AlarmInfo.CONTENT_URI,
                    null, "user_id = " + OkUtils.getPreUserId(), null, null);
            if (cursor == null) {
                return list;
            }

            while (cursor.moveToNext()) {
                MyWatchInfo.AlarmInfo.Alarm info = new MyWatchInfo.AlarmInfo().new Alarm();
                info.alarm_hour = cursor.getInt(cursor.getColumnIndex("alarm_hour"));
                info.alarm_minute = cursor.getInt(cursor.getColumnIndex("alarm_minute"));
                info.alarm_flag = cursor.getInt(cursor.getColumnIndex("alarm_flag"));

                // Example: two flagged alarms both at 07:30 add T and T + 86400000 once each,
                // because contains skips values already present; an alarm_flag of 127 adds
                // nothing.
                if (info.alarm_flag >= 128) {
                    //加入列表的为两个定时，一个是当天的定时，另一个是第二天的定时
                    long time = DataCalendarUtils.getTimeByHourAndMinute(info.alarm_hour, info.alarm_minute);
                    if (!list.contains(time)) {
                        list.add(time);
                    }
                    long time2 = time + 86400000L;
                    if (!list.contains(time2)) {
                        list.add(time2);
                    }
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
}
