/*
 * Keeps one set of reminder settings (sitting, drinking and medicine, each with a repeat flag, an
 * interval and start and end time strings) behind the content provider at
 * MyWatchInfo.MessageInfo.CONTENT_URI. insertOrUpdateMessageInfo writes a row. getMessage,
 * removeMessage and the two time-list methods each read whichever row comes last in an unsorted,
 * unfiltered query, so with several rows only that one counts. The time-list methods turn
 * "hour:minute" strings into millisecond timestamps through
 * DataCalendarUtils.getTimeByHourAndMinute. Errors are printed and turned into -1, null, false or
 * an empty list rather than thrown.
 */
package com.evnenex.iot.fit.beniodata.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.evnenex.iot.fit.beniodata.locality.MyWatchInfo;
import com.evnenex.datastore.data.utils.DataCalendarUtils;
import com.yc.pedometer.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageDao {

    /**
     * Copies all twelve reminder fields into ContentValues and returns the row's _id, or -1 on
     * failure. On insert, the id is read back by querying the Uri the provider returns. On update,
     * the row is matched by messageInfo.id, so that id must come from an earlier insert or from
     * getMessage.
     */
    public static int insertOrUpdateMessageInfo(Context context, MyWatchInfo.MessageInfo.Message messageInfo, boolean isInsert) {
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put("sitRepeat", messageInfo.sitRepeat);
        values.put("sitInterval", messageInfo.sitInterval);
        values.put("sitStart", messageInfo.sitStart);
        values.put("sitEnd", messageInfo.sitEnd);
        values.put("drinkRepeat", messageInfo.drinkRepeat);
        values.put("drinkInterval", messageInfo.drinkInterval);
        values.put("drinkStart", messageInfo.drinkStart);
        values.put("drinkEnd", messageInfo.drinkEnd);
        values.put("medicineRepeat", messageInfo.medicineRepeat);
        values.put("medicineInterval", messageInfo.medicineInterval);
        values.put("medicineStart", messageInfo.medicineStart);
        values.put("medicineEnd", messageInfo.medicineEnd);
        // Stays -1 when the insert throws, returns a null Uri, or the read-back cursor is null or
        // empty.
        int resultId = -1;

        if (isInsert) {
            Uri uri;
            try {
                uri = resolver.insert(MyWatchInfo.MessageInfo.CONTENT_URI, values);
            } catch (Exception e) {
                e.printStackTrace();
                return resultId;
            }
            if (uri != null) {
                // Reads the new row back through its own Uri because insert hands back only a Uri,
                // not the _id column.
                Cursor c = resolver.query(uri, null, null, null, null);
                if (c != null) {
                    if (c.moveToNext()) {
                        resultId = c.getInt(c.getColumnIndex("_id"));
                    }
                    c.close();
                }
            }
        } else {
            try {
                // The selection is built by joining the int id onto "_id=" rather than passing
                // selection arguments.
                int count = resolver.update(MyWatchInfo.MessageInfo.CONTENT_URI, values, "_id=" + messageInfo.id, null);
                // update returns 0 when no row matches, and 0 passes this test, so the caller gets
                // messageInfo.id back even when nothing was written.
                if (count >= 0)
                    resultId = messageInfo.id;
            } catch (Exception e) {
                e.printStackTrace();
                return resultId;
            }
        }
        return resultId;
    }

    /**
     * Returns the last row of the cursor as a Message with its _id filled in, or null when the
     * cursor is null or empty or any read throws.
     */
    public static MyWatchInfo.MessageInfo.Message getMessage(Context context) {
        Cursor cursor = null;
        MyWatchInfo.MessageInfo.Message messageInfo = null;
        ContentResolver resolver = context.getContentResolver();
        try {
            cursor = resolver.query(MyWatchInfo.MessageInfo.CONTENT_URI, null, null, null, null);
            if (cursor != null && cursor.moveToLast()) {
                // Message is an inner class, so a MessageInfo instance has to be made first to
                // enclose it.
                messageInfo = new MyWatchInfo.MessageInfo().new Message();
                messageInfo.id = cursor.getInt(cursor.getColumnIndex("_id"));
                messageInfo.sitRepeat = (cursor.getInt(cursor.getColumnIndex("sitRepeat")));
                messageInfo.sitInterval = (cursor.getInt(cursor.getColumnIndex("sitInterval")));
                messageInfo.sitStart = (cursor.getString(cursor.getColumnIndex("sitStart")));
                messageInfo.sitEnd = (cursor.getString(cursor.getColumnIndex("sitEnd")));
                messageInfo.drinkRepeat = (cursor.getInt(cursor.getColumnIndex("drinkRepeat")));
                messageInfo.drinkInterval = (cursor.getInt(cursor.getColumnIndex("drinkInterval")));
                messageInfo.drinkStart = (cursor.getString(cursor.getColumnIndex("drinkStart")));
                messageInfo.drinkEnd = (cursor.getString(cursor.getColumnIndex("drinkEnd")));
                messageInfo.medicineRepeat = (cursor.getInt(cursor.getColumnIndex("medicineRepeat")));
                messageInfo.medicineInterval = (cursor.getInt(cursor.getColumnIndex("medicineInterval")));
                messageInfo.medicineStart = (cursor.getString(cursor.getColumnIndex("medicineStart")));
                messageInfo.medicineEnd = (cursor.getString(cursor.getColumnIndex("medicineEnd")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, including the exception path, so the cursor is closed even after
            // a failed read.
            if (cursor != null) {
                cursor.close();
            }
        }

        return messageInfo;
    }

    /**
     * Deletes only the row that getMessage would return and returns false when there is none.
     */
    public static boolean removeMessage(Context context) {
        MyWatchInfo.MessageInfo.Message document = getMessage(context);

        if (null == document) {
            return false;
        }

        ContentResolver resolver = context.getContentResolver();
        // The number of deleted rows is not checked, so true means a row was found, not that one
        // was removed.
        resolver.delete(MyWatchInfo.MessageInfo.CONTENT_URI, "_id=" + document.id, null);

        return true;
    }

    /**
     * Reads only the drink columns of the last row and returns today's drink reminder times in
     * milliseconds. The list is empty when repeat is not 1, the start is missing or has no colon,
     * or the interval is not positive.
     */
    public static List<Long> getDrinkTimeList(Context context) {
        Cursor cursor = null;
        MyWatchInfo.MessageInfo.Message messageInfo = null;
        List<Long> timestampList = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        try {
            cursor = resolver.query(MyWatchInfo.MessageInfo.CONTENT_URI, null, null, null, null);
            if (cursor != null && cursor.moveToLast()) {
                messageInfo = new MyWatchInfo.MessageInfo().new Message();
                messageInfo.drinkInterval = (cursor.getInt(cursor.getColumnIndex("drinkInterval")));
                messageInfo.drinkStart = (cursor.getString(cursor.getColumnIndex("drinkStart")));
                messageInfo.drinkEnd = (cursor.getString(cursor.getColumnIndex("drinkEnd")));
                messageInfo.drinkRepeat = (cursor.getInt(cursor.getColumnIndex("drinkRepeat")));

                // drinkEnd is not checked here. If it is null or has no colon, the parse below
                // throws and the catch returns the still-empty list.
                if (messageInfo.drinkRepeat == 1 && messageInfo.drinkStart != null && messageInfo.drinkStart.length() > 0
                        && messageInfo.drinkStart.contains(":") && messageInfo.drinkInterval > 0) {
                    // Splits at the first colon, so "8:30" gives hour 8 and minute 30. Text that
                    // is not a number throws NumberFormatException, which the catch below absorbs.
                    int hour = Integer.valueOf(messageInfo.drinkStart.substring(0, messageInfo.drinkStart.indexOf(":")));
                    int minute = Integer.valueOf(messageInfo.drinkStart.substring(messageInfo.drinkStart.indexOf(":") + 1));
                    long start = DataCalendarUtils.getTimeByHourAndMinute(hour, minute);
                    LogUtils.e("MessageDao", "start=" + start + "hour=" + hour + "minute=" + minute);
                    hour = Integer.valueOf(messageInfo.drinkEnd.substring(0, messageInfo.drinkEnd.indexOf(":")));
                    minute = Integer.valueOf(messageInfo.drinkEnd.substring(messageInfo.drinkEnd.indexOf(":") + 1));
                    long end = DataCalendarUtils.getTimeByHourAndMinute(hour, minute);
                    LogUtils.e("MessageDao", "end=" + end + "hour=" + hour + "minute=" + minute);
                    // an end before the start lies on the next day
                    if (end < start) end = end + 1000*60*60*24;
                    // The loop runs 24 / interval + 1 times, using integer division, and keeps
                    // only the steps that are at or before end. For example, start 22:00, end
                    // 06:00 and interval 2: end moves to the next day, the loop runs 13 times, and
                    // only i = 0 to 4 pass, giving 22:00, 0:00, 2:00, 4:00 and 6:00.
                    for (int i = 0; i < 24 / messageInfo.drinkInterval + 1; i++) {
                        // The step offset is computed in int arithmetic before it is added to the
                        // long start. An interval of 2 gives 7,200,000 ms per step.
                        if (start + i * messageInfo.drinkInterval * 60 * 60 * 1000 <= end)
                            timestampList.add(start + i * messageInfo.drinkInterval * 60 * 60 * 1000);
                    }
                }

            }
        } catch (Exception e) {
            // A failure while parsing leaves the list empty, because timestamps are only added
            // after both times have been parsed.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return timestampList;
    }

    /**
     * Does the same work as getDrinkTimeList but with the medicine columns. It has the same gate
     * on repeat, start and interval, and it leaves medicineEnd unchecked in the same way.
     */
    public static List<Long> getMedicineTimeList(Context context) {
        Cursor cursor = null;
        MyWatchInfo.MessageInfo.Message messageInfo = null;
        List<Long> timestampList = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        try {
            cursor = resolver.query(MyWatchInfo.MessageInfo.CONTENT_URI, null, null, null, null);
            if (cursor != null && cursor.moveToLast()) {
                messageInfo = new MyWatchInfo.MessageInfo().new Message();
                messageInfo.medicineRepeat = (cursor.getInt(cursor.getColumnIndex("medicineRepeat")));
                messageInfo.medicineInterval = (cursor.getInt(cursor.getColumnIndex("medicineInterval")));
                messageInfo.medicineStart = (cursor.getString(cursor.getColumnIndex("medicineStart")));
                messageInfo.medicineEnd = (cursor.getString(cursor.getColumnIndex("medicineEnd")));

                if (messageInfo.medicineRepeat == 1 && messageInfo.medicineStart != null && messageInfo.medicineStart.length() > 0
                        && messageInfo.medicineStart.contains(":") && messageInfo.medicineInterval > 0) {
                    int hour = Integer.valueOf(messageInfo.medicineStart.substring(0, messageInfo.medicineStart.indexOf(":")));
                    int minute = Integer.valueOf(messageInfo.medicineStart.substring(messageInfo.medicineStart.indexOf(":") + 1));
                    long start = DataCalendarUtils.getTimeByHourAndMinute(hour, minute);
                    // The log tags here read "startDrink" and "endDrink" even though the values
                    // come from the medicine columns.
                    LogUtils.e("MessageDao", "startDrink=" + start + "hour=" + hour + "minute=" + minute);
                    hour = Integer.valueOf(messageInfo.medicineEnd.substring(0, messageInfo.medicineEnd.indexOf(":")));
                    minute = Integer.valueOf(messageInfo.medicineEnd.substring(messageInfo.medicineEnd.indexOf(":") + 1));
                    long end = DataCalendarUtils.getTimeByHourAndMinute(hour, minute);
                    LogUtils.e("MessageDao", "endDrink=" + end + "hour=" + hour + "minute=" + minute);
                    // an end before the start lies on the next day
                    if (end < start) end = end + 1000*60*60*24;
                    // Uses the same stepping rule as the drink loop. With interval 5, it makes 5
                    // passes at offsets 0, 5, 10, 15 and 20 hours, and each one is kept only if it
                    // is at or before end.
                    for (int i = 0; i < 24 / messageInfo.medicineInterval + 1; i++) {
                        if (start + i * messageInfo.medicineInterval * 60 * 60 * 1000 <= end)
                            timestampList.add(start + i * messageInfo.medicineInterval * 60 * 60 * 1000);
                    }
                }

            }
        } catch (Exception e) {
            // Catches any parse failure, and the method still returns the list, which is empty in
            // that case.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return timestampList;
    }
}
