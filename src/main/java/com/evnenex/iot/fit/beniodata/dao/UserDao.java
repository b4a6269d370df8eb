/*
 * Reads and writes the single user profile through the content provider at
 * MyWatchInfo.UserInfo.CONTENT_URI, mapping the sixteen user-table columns to and from a User
 * object by column name. getUserByUsrID selects rows by _id and copies their columns into a new
 * User. insertOrUpdateUserInfo packs every field into ContentValues, then either inserts and reads
 * back the stored _id, or updates the row whose _id equals user.id. Both methods are static and
 * use the Context only to get its ContentResolver.
 */
package com.evnenex.iot.fit.beniodata.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.evnenex.iot.fit.beniodata.locality.MyWatchInfo;

public class UserDao {

    /**
     * 根据用户ID获取用户信息
     */
    public static MyWatchInfo.UserInfo.User getUserByUsrID(Context context, int userId) {
        try {
            ContentResolver md = context.getContentResolver();
            // A null projection returns all columns, so the getColumnIndex lookups below rely on
            // the provider exposing these exact column names.
            Cursor c = md.query(MyWatchInfo.UserInfo.CONTENT_URI, null, "_id = " + userId, null, null);
            if (c != null) {
                // The User is built before any row is read, so a query that matches no row still
                // returns this object with default field values rather than null.
                MyWatchInfo.UserInfo.User mUser = new MyWatchInfo.UserInfo().new User();
                if (c.getCount() > 0 || c.getColumnCount() > 0) {
                    // Each pass overwrites every field, so if several rows matched, the last one
                    // wins. Since _id is the user table's primary key, at most one row is
                    // expected.
                    while (c.moveToNext()) {
                        mUser.id = c.getInt((c.getColumnIndex("_id")));
                        mUser.tag = c.getString((c.getColumnIndex("tag")));
                        mUser.nickname = c.getString(c.getColumnIndex("nickname"));
                        mUser.sex = c.getInt(c.getColumnIndex("sex"));
                        mUser.birthday = c.getString(c.getColumnIndex("birthday"));
                        mUser.job_id = c.getInt(c.getColumnIndex("job_id"));
                        mUser.face = c.getString(c.getColumnIndex("face"));
                        mUser.create_time = c.getLong(c.getColumnIndex("create_time"));
                        mUser.status = c.getInt(c.getColumnIndex("status"));
                        mUser.plan_step = c.getInt(c.getColumnIndex("plan_step"));
                        mUser.plan_sleep = c.getString(c.getColumnIndex("plan_sleep"));
                        mUser.height = c.getString(c.getColumnIndex("height"));
                        mUser.weight = c.getString(c.getColumnIndex("weight"));
                        mUser.planSleepStart = c.getInt(c.getColumnIndex("planSleepStart"));
                        mUser.planSleepEnd = c.getInt(c.getColumnIndex("planSleepEnd"));
                        mUser.token = c.getString(c.getColumnIndex("token"));
                    }
                }
                c.close();
                return mUser;
            }
        } catch (Exception ex) {
            // Any exception here yields null, the same result as a null cursor, whereas a query
            // that matched nothing yields the empty User above.
            ex.printStackTrace();
            return null;
        }
        return null;
    }

    /**
     * 插入或更新用户表
     *
     * @param user 用户信息
     */
    public static int insertOrUpdateUserInfo(Context context, MyWatchInfo.UserInfo.User user, boolean isInsert) {
        ContentResolver md = context.getContentResolver();
        ContentValues values = new ContentValues();
        // values carries user.id under _id, so on insert the provider receives an explicit key
        // instead of generating one.
        values.put("_id", user.id);
        values.put("tag", user.tag);
        values.put("nickname", user.nickname);
        values.put("sex", user.sex);
        values.put("birthday", user.birthday);
        values.put("job_id", user.job_id);
        values.put("face", user.face);
        values.put("create_time", user.create_time);
        values.put("status", user.status);
        values.put("plan_step", user.plan_step);
        values.put("plan_sleep", user.plan_sleep);
        values.put("height", user.height);
        values.put("weight", user.weight);
        values.put("planSleepStart", user.planSleepStart);
        values.put("planSleepEnd", user.planSleepEnd);
        values.put("token", user.token);
        // row stays -1 when insert gives no uri or the read-back cursor has no row, and that -1 is
        // what the insert path returns.
        int row = -1;
        if (isInsert) {
            Uri uri;
            try {
                uri = md.insert(MyWatchInfo.UserInfo.CONTENT_URI, values);
            } catch (Exception ex) {
                ex.printStackTrace();
                return -1;
            }
            if (uri != null) {
                // The new row's _id is read back by querying the uri that insert returned.
                Cursor cursor = md.query(uri, null, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToNext()) {
                        row = cursor.getInt(cursor.getColumnIndex("_id"));
                    }
                    cursor.close();
                }
            }
            return row;
        } else {
            try {
                // update returns the number of rows it changed. Zero still passes the row >= 0
                // test, so user.id is returned even when no row had that _id.
                row = md.update(MyWatchInfo.UserInfo.CONTENT_URI, values, "_id=" + user.id, null);
                if (row >= 0) {
                    return user.id;
                } else {
                    return -1;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                return -1;
            }
        }
    }

}
