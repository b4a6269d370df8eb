/*
 * Stores and reads heart-rate records through the Android ContentResolver at
 * MyWatchInfo.HeartInfo.CONTENT_URI. One method inserts or updates a single record. The others
 * read it back in four ways: raw rows for a user, raw rows for today, this week or this month,
 * per-hour, per-weekday or per-day-of-month averages, or only the newest row. Apart from
 * getAllHeart, which takes a user id, the reads filter by the id from OkUtils.getPreUserId(), with
 * time bounds from DataCalendarUtils, concatenated into selection strings. Each read catches any
 * exception, prints it, returns what it had collected so far, and closes its cursor.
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
import java.util.Calendar;
import java.util.List;

public class HeartDao {

    /**
     * Copies the record's sn, time, user_id, update_time and heart_rate into ContentValues; its id
     * is never written. When isInsert is true it inserts a row and reads the new _id back from the
     * returned uri. When false it updates the row whose _id equals heart.id and returns heart.id
     * whenever update reports zero or more rows. Any failure gives -1.
     */
    public static int insertOrUpdateHeartInfo(Context context,MyWatchInfo.HeartInfo.Heart heart, boolean isInsert) {
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put("sn",heart.sn);
        values.put("time",heart.time);
        values.put("user_id", heart.user_id);
        values.put("update_time", heart.update_time);
        values.put("heart_rate",heart.heart_rate);
        // Stays -1 unless a step below succeeds, so a null uri, a null cursor or an empty cursor
        // all return -1.
        int id = -1;
        if(isInsert){
            Uri uri;
            try {
                uri = resolver.insert(MyWatchInfo.HeartInfo.CONTENT_URI, values);
            } catch (Exception e) {
                e.printStackTrace();
                return -1;
            }
            if(uri != null){
                // Reads the row at the uri that insert returned, because only that row holds the
                // _id the provider assigned.
                Cursor cursor = resolver.query(uri, null, null, null, null);
                if(cursor != null){
                    if(cursor.moveToNext()){
                        id = cursor.getInt(cursor.getColumnIndex("_id"));
                    }
                    cursor.close();
                }
            }
        }else{
            try {
                // The row id is put straight into the selection text, with no selection arguments.
                // A thrown exception is printed and leaves id at -1.
                int result = resolver.update(MyWatchInfo.HeartInfo.CONTENT_URI, values, "_id=" + heart.id, null);
                if(result >= 0){
                    id = heart.id;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return id;
    }

    /**
     * Returns every row whose user_id equals userId. No sort order is passed, so the provider
     * decides the row order. An exception ends the loop early and returns the rows read up to that
     * point.
     */
    public static List<MyWatchInfo.HeartInfo.Heart> getAllHeart(Context context,int userId){
        List<MyWatchInfo.HeartInfo.Heart> heartList = new ArrayList<>();
        Cursor cursor = null;
        ContentResolver resolver = context.getContentResolver();
        try {
            cursor = resolver.query(MyWatchInfo.HeartInfo.CONTENT_URI, null,"user_id = "+userId,null, null);
                if(cursor != null){
                    while(cursor.moveToNext()){
                        // Heart is an inner class, so each Heart needs a fresh outer HeartInfo
                        // instance to be built.
                        MyWatchInfo.HeartInfo.Heart heart = new MyWatchInfo.HeartInfo().new Heart();
                        heart.id = cursor.getInt(cursor.getColumnIndex("_id"));
                        heart.sn = cursor.getString(cursor.getColumnIndex("sn"));
                        heart.time = cursor.getLong(cursor.getColumnIndex("time"));
                        heart.user_id = cursor.getInt(cursor.getColumnIndex("user_id"));
                        heart.update_time = cursor.getLong(cursor.getColumnIndex("update_time"));
                        heart.heart_rate = cursor.getInt(cursor.getColumnIndex("heart_rate"));
                        heartList.add(heart);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return heartList;
    }

    public static List<MyWatchInfo.HeartInfo.Heart> getAllTodayHeart(Context context){
        List<MyWatchInfo.HeartInfo.Heart> heartList = new ArrayList<>();
        Cursor cursor = null;
        ContentResolver resolver = context.getContentResolver();
        try {
            // The window runs from DataCalendarUtils.getTimesmorning() to the current clock time.
            // SQL BETWEEN includes both ends.
            cursor = resolver.query(MyWatchInfo.HeartInfo.CONTENT_URI, null,"time between " + DataCalendarUtils.getTimesmorning() + " and " + System.currentTimeMillis()+" and user_id = "+ OkUtils.getPreUserId(),null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    MyWatchInfo.HeartInfo.Heart heart = new MyWatchInfo.HeartInfo().new Heart();
                    heart.id = cursor.getInt(cursor.getColumnIndex("_id"));
                    heart.sn = cursor.getString(cursor.getColumnIndex("sn"));
                    heart.time = cursor.getLong(cursor.getColumnIndex("time"));
                    heart.user_id = cursor.getInt(cursor.getColumnIndex("user_id"));
                    heart.update_time = cursor.getLong(cursor.getColumnIndex("update_time"));
                    heart.heart_rate = cursor.getInt(cursor.getColumnIndex("heart_rate"));
                    heartList.add(heart);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return heartList;
    }
    public static List<MyWatchInfo.HeartInfo.Heart> getAllWeekHeart(Context context){
        List<MyWatchInfo.HeartInfo.Heart> heartList = new ArrayList<>();
        Cursor cursor = null;
        ContentResolver resolver = context.getContentResolver();
        try {
            // Same as the today query, but bounded by the week start and end values from
            // DataCalendarUtils.
            cursor = resolver.query(MyWatchInfo.HeartInfo.CONTENT_URI, null,"time between " + DataCalendarUtils.getTimesWeekmorning() + " and " + DataCalendarUtils.getTimesWeeknight()+" and user_id = "+ OkUtils.getPreUserId(),null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    MyWatchInfo.HeartInfo.Heart heart = new MyWatchInfo.HeartInfo().new Heart();
                    heart.id = cursor.getInt(cursor.getColumnIndex("_id"));
                    heart.sn = cursor.getString(cursor.getColumnIndex("sn"));
                    heart.time = cursor.getLong(cursor.getColumnIndex("time"));
                    heart.user_id = cursor.getInt(cursor.getColumnIndex("user_id"));
                    heart.update_time = cursor.getLong(cursor.getColumnIndex("update_time"));
                    heart.heart_rate = cursor.getInt(cursor.getColumnIndex("heart_rate"));
                    heartList.add(heart);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return heartList;
    }
    public static List<MyWatchInfo.HeartInfo.Heart> getAllMonthHeart(Context context){
        List<MyWatchInfo.HeartInfo.Heart> heartList = new ArrayList<>();
        Cursor cursor = null;
        ContentResolver resolver = context.getContentResolver();
        try {
            // Same again, bounded by the month start and end values from DataCalendarUtils.
            cursor = resolver.query(MyWatchInfo.HeartInfo.CONTENT_URI, null,"time between " + DataCalendarUtils.getTimesMonthmorning() + " and " + DataCalendarUtils.getTimesMonthnight()+" and user_id = "+ OkUtils.getPreUserId(),null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    MyWatchInfo.HeartInfo.Heart heart = new MyWatchInfo.HeartInfo().new Heart();
                    heart.id = cursor.getInt(cursor.getColumnIndex("_id"));
                    heart.sn = cursor.getString(cursor.getColumnIndex("sn"));
                    heart.time = cursor.getLong(cursor.getColumnIndex("time"));
                    heart.user_id = cursor.getInt(cursor.getColumnIndex("user_id"));
                    heart.update_time = cursor.getLong(cursor.getColumnIndex("update_time"));
                    heart.heart_rate = cursor.getInt(cursor.getColumnIndex("heart_rate"));
                    heartList.add(heart);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return heartList;
    }
    /**
     * Runs one query per hour, from getHourToday(i) to getHourToday(i+1). For each hour it adds
     * one Heart that holds only an averaged heart_rate; its other fields are left at their
     * defaults.
     */
    public static List<MyWatchInfo.HeartInfo.Heart> getHourOfTodayHeart(Context context){
        List<MyWatchInfo.HeartInfo.Heart> hourHeartList = new ArrayList<>();
        Cursor cursor = null;
        ContentResolver resolver = context.getContentResolver();
        try {
            // List position matches the hour only while every query returns a cursor. A null
            // cursor adds no entry for that hour, so every later hour moves up one place.
            for(int i=0;i<24;i++){
                cursor = resolver.query(MyWatchInfo.HeartInfo.CONTENT_URI, null,"time between " + DataCalendarUtils.getHourToday(i) + " and " + DataCalendarUtils.getHourToday(i+1)+" and user_id = "+ OkUtils.getPreUserId(),null, null);
                if(cursor != null){
                    MyWatchInfo.HeartInfo.Heart hourheart = new MyWatchInfo.HeartInfo().new Heart();
                    int sum = 0;
                    int count = 0;
                    while (cursor.moveToNext()) {
                        sum += cursor.getInt(cursor.getColumnIndex("heart_rate"));
                        count = count+1;
                    }
                    // The guard avoids dividing by zero, and an hour with no rows keeps Heart's
                    // default heart_rate. Integer division truncates: readings of 70, 71 and 73
                    // sum to 214, and 214/3 gives 71.
                    if(count != 0){
                        hourheart.heart_rate = sum/count;
                    }

                    hourHeartList.add(hourheart);
                    // The cursor is closed and set to null inside the loop, so the finally block
                    // only closes a cursor left open when an exception breaks out mid-loop.
                    cursor.close();
                    cursor = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return hourHeartList;
    }
    /**
     * Builds seven averaged entries from getDayOfWeek(i) to getDayOfWeek(i+1), using the same sum,
     * count and truncation as the hourly version. Null-cursor days are skipped in the same way.
     */
    public static List<MyWatchInfo.HeartInfo.Heart> getDayOfWeekHeart(Context context){
        List<MyWatchInfo.HeartInfo.Heart> dayOfWeekHeartList = new ArrayList<>();
        Cursor cursor = null;
        ContentResolver resolver = context.getContentResolver();
        try {
            for(int i=0;i<7;i++){
                cursor = resolver.query(MyWatchInfo.HeartInfo.CONTENT_URI, null,"time between " + DataCalendarUtils.getDayOfWeek(i) + " and " + DataCalendarUtils.getDayOfWeek(i+1)+" and user_id = "+ OkUtils.getPreUserId(),null, null);
                if (cursor != null) {
                    MyWatchInfo.HeartInfo.Heart dayofweekheart = new MyWatchInfo.HeartInfo().new Heart();
                    int sum = 0;
                    int count = 0;
                    while (cursor.moveToNext()) {
                        sum += cursor.getInt(cursor.getColumnIndex("heart_rate"));
                        count = count+1;
                    }
                    if(count != 0){
                        dayofweekheart.heart_rate = sum/count;
                    }
                    dayOfWeekHeartList.add(dayofweekheart);
                    cursor.close();
                    cursor = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return dayOfWeekHeartList;
    }
    /**
     * Builds one averaged entry per day of the current month. For a 30-day month the loop runs 30
     * times, and the last query spans getDayOfMonth(30) to getDayOfMonth(31).
     */
    public static List<MyWatchInfo.HeartInfo.Heart> getDayOfMonthHeart(Context context){
        List<MyWatchInfo.HeartInfo.Heart> dayOfWeekHeartList = new ArrayList<>();
        Cursor cursor = null;
        ContentResolver resolver = context.getContentResolver();
        try {
            Calendar m = Calendar.getInstance();
            // getActualMaximum is read from a Calendar for the current date, so the loop count
            // follows this month's length: 28 to 31.
            for(int i=0;i<m.getActualMaximum(Calendar.DAY_OF_MONTH);i++){
                // days of the month are 1-based
                cursor = resolver.query(MyWatchInfo.HeartInfo.CONTENT_URI, null,"time between " + DataCalendarUtils.getDayOfMonth(i+1) + " and " + DataCalendarUtils.getDayOfMonth(i+2)+" and user_id = "+ OkUtils.getPreUserId(),null, null);
                if (cursor != null) {
                    MyWatchInfo.HeartInfo.Heart dayofmonthheart = new MyWatchInfo.HeartInfo().new Heart();
                    int sum = 0;
                    int count = 0;
                    // Only heart_rate is read from each row, since the entry stores just the
                    // average.
                    while (cursor.moveToNext()) {
                        sum += cursor.getInt(cursor.getColumnIndex("heart_rate"));
                        count = count+1;
                    }
                    if(count != 0){
                        dayofmonthheart.heart_rate = sum/count;
                    }
                    dayOfWeekHeartList.add(dayofmonthheart);
                    cursor.close();
                    cursor = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return dayOfWeekHeartList;
    }
    /**
     * Returns the row with the highest _id for the current user. If there is none, or the query
     * fails, it returns a new Heart with only default field values, never null.
     */
    public static MyWatchInfo.HeartInfo.Heart getLastHeart(Context context){
        MyWatchInfo.HeartInfo.Heart heart = new MyWatchInfo.HeartInfo().new Heart();
        Cursor cursor = null;
        ContentResolver resolver = context.getContentResolver();
        try {
            Calendar m = Calendar.getInstance();
            // The sort-order argument carries both a descending _id order and a LIMIT 1 clause, so
            // the provider returns at most one row.
            cursor = resolver.query(MyWatchInfo.HeartInfo.CONTENT_URI, null,"user_id = "+ OkUtils.getPreUserId(),null, "_id DESC LIMIT 1");
            // The cursor holds at most one row, so moveToLast lands on it and returns false when
            // there are none.
            if (cursor != null &&cursor.moveToLast() ) {
                    heart.id = cursor.getInt(cursor.getColumnIndex("_id"));
                    heart.sn = cursor.getString(cursor.getColumnIndex("sn"));
                    heart.time = cursor.getLong(cursor.getColumnIndex("time"));
                    heart.user_id = cursor.getInt(cursor.getColumnIndex("user_id"));
                    heart.update_time = cursor.getLong(cursor.getColumnIndex("update_time"));
                    heart.heart_rate = cursor.getInt(cursor.getColumnIndex("heart_rate"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return heart;
    }
}
