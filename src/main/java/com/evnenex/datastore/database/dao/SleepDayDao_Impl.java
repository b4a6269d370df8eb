/*
 * Maps sleep_day rows to and from SleepDayEntity objects over a Room database. The constructor
 * builds four reusable statements: an insert-or-replace, a delete and an update keyed on id, and
 * an unconditional delete. The write methods run these inside a transaction that commits only if
 * the statement finishes without throwing. The read methods bind a user id, an sn value and
 * sometimes an inclusive time window, run the SELECT, and copy each row's fourteen columns into a
 * new entity. getTodayEntity instead hands its query to Room's invalidation tracker, so the result
 * is recomputed whenever sleep_day changes.
 */
package com.evnenex.datastore.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evnenex.datastore.database.entity.SleepDayEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class SleepDayDao_Impl implements SleepDayDao {
  /**
   * Database given at construction; every statement, query and transaction in this class runs
   * against it.
   */
  private final RoomDatabase __db;

  /**
   * Shared insert statement: bind position 1 is id through position 14 rem_times, so the column
   * list in the SQL and the bind calls below must stay in the same order.
   */
  private final EntityInsertionAdapter<SleepDayEntity> __insertionAdapterOfSleepDayEntity;

  /**
   * Deletes by id alone, so every other field of the passed entity is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<SleepDayEntity> __deletionAdapterOfSleepDayEntity;

  /**
   * Rewrites all fourteen columns of the row whose id matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<SleepDayEntity> __updateAdapterOfSleepDayEntity;

  /**
   * One compiled DELETE with no WHERE clause, shared between calls; each use must acquire it and
   * then release it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SleepDayDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSleepDayEntity = new EntityInsertionAdapter<SleepDayEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that when a row with the same id already exists it is removed and the
        // new row written in its place, so insert also serves as an overwrite.
        return "INSERT OR REPLACE INTO `sleep_day` (`id`,`sn`,`time`,`userId`,`total_minutes`,`deep_minutes`,`shallow_minutes`,`awake_times`,`awake_minutes`,`begin_time`,`time_out`,`data`,`post`,`rem_times`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SleepDayEntity value) {
        // The four String fields (id, sn, begin_time, data) may be null and are then bound as SQL
        // NULL; the int fields are widened to long and are never null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getSn() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSn());
        }
        stmt.bindLong(3, value.getTime());
        stmt.bindLong(4, value.getUserId());
        stmt.bindLong(5, value.getTotal_minutes());
        stmt.bindLong(6, value.getDeep_minutes());
        stmt.bindLong(7, value.getShallow_minutes());
        stmt.bindLong(8, value.getAwake_times());
        stmt.bindLong(9, value.getAwake_minutes());
        if (value.getBegin_time() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBegin_time());
        }
        stmt.bindLong(11, value.getTime_out());
        if (value.getData() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getData());
        }
        stmt.bindLong(13, value.getPost());
        stmt.bindLong(14, value.getRem_times());
      }
    };
    this.__deletionAdapterOfSleepDayEntity = new EntityDeletionOrUpdateAdapter<SleepDayEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `sleep_day` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SleepDayEntity value) {
        // id is the only value bound; a null id becomes NULL, and since WHERE id = NULL is never
        // true in SQL, nothing is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfSleepDayEntity = new EntityDeletionOrUpdateAdapter<SleepDayEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation cancel this statement and raise an error instead
        // of overwriting another row.
        return "UPDATE OR ABORT `sleep_day` SET `id` = ?,`sn` = ?,`time` = ?,`userId` = ?,`total_minutes` = ?,`deep_minutes` = ?,`shallow_minutes` = ?,`awake_times` = ?,`awake_minutes` = ?,`begin_time` = ?,`time_out` = ?,`data` = ?,`post` = ?,`rem_times` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SleepDayEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getSn() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSn());
        }
        stmt.bindLong(3, value.getTime());
        stmt.bindLong(4, value.getUserId());
        stmt.bindLong(5, value.getTotal_minutes());
        stmt.bindLong(6, value.getDeep_minutes());
        stmt.bindLong(7, value.getShallow_minutes());
        stmt.bindLong(8, value.getAwake_times());
        stmt.bindLong(9, value.getAwake_minutes());
        if (value.getBegin_time() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBegin_time());
        }
        stmt.bindLong(11, value.getTime_out());
        if (value.getData() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getData());
        }
        stmt.bindLong(13, value.getPost());
        stmt.bindLong(14, value.getRem_times());
        // Position 15 feeds the WHERE clause; it repeats the id that SET also writes, so the
        // matched row keeps its key.
        if (value.getId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getId());
        }
      }
    };
    // SharedSQLiteStatement hands out the same compiled statement while it is free, which is why
    // deleteAll must release it after use.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sleep_day ";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed because every column maps directly to a String or an int.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Runs inside a transaction so the delete is kept only when handle returns; an exception skips
   * setTransactionSuccessful, and endTransaction then rolls back. An entity whose id has no row
   * leaves the table unchanged.
   */
  @Override
  public void delete(SleepDayEntity sleepDay) {
    // Fails before any work starts if a suspending transaction is active on this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSleepDayEntity.handle(sleepDay);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the whole sleep_day table, across every userId and sn.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement goes back to its slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns every row matching both userId and sn, in no guaranteed order; the list is empty, not
   * null, when nothing matches.
   */
  @Override
  public List<SleepDayEntity> getAll(int userId, String sn) {
    final String _sql = "SELECT * FROM sleep_day where userId = ? and sn = ?";
    // Pooled query object sized for two arguments; it is released in finally so it goes back to
    // the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    // A null sn is bound as NULL, and because sn = NULL is never true in SQL, the result is then
    // empty rather than the rows whose sn is null.
    if (sn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sn);
    }
    __db.assertNotSuspendingTransaction();
    // false leaves the cursor uncopied; null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws here,
      // so the table columns and these names must stay aligned.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfTotalMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "total_minutes");
      final int _cursorIndexOfDeepMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "deep_minutes");
      final int _cursorIndexOfShallowMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "shallow_minutes");
      final int _cursorIndexOfAwakeTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "awake_times");
      final int _cursorIndexOfAwakeMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "awake_minutes");
      final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_time");
      final int _cursorIndexOfTimeOut = CursorUtil.getColumnIndexOrThrow(_cursor, "time_out");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfPost = CursorUtil.getColumnIndexOrThrow(_cursor, "post");
      final int _cursorIndexOfRemTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "rem_times");
      // Presized with the row count so the list does not grow while it is filled.
      final List<SleepDayEntity> _result = new ArrayList<SleepDayEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SleepDayEntity _item;
        final String _tmpId;
        // Only the String columns are null-checked; an int column holding NULL is read by the
        // cursor as 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpSn;
        if (_cursor.isNull(_cursorIndexOfSn)) {
          _tmpSn = null;
        } else {
          _tmpSn = _cursor.getString(_cursorIndexOfSn);
        }
        final int _tmpTime;
        _tmpTime = _cursor.getInt(_cursorIndexOfTime);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final int _tmpTotal_minutes;
        _tmpTotal_minutes = _cursor.getInt(_cursorIndexOfTotalMinutes);
        final int _tmpDeep_minutes;
        _tmpDeep_minutes = _cursor.getInt(_cursorIndexOfDeepMinutes);
        final int _tmpShallow_minutes;
        _tmpShallow_minutes = _cursor.getInt(_cursorIndexOfShallowMinutes);
        final int _tmpAwake_times;
        _tmpAwake_times = _cursor.getInt(_cursorIndexOfAwakeTimes);
        final int _tmpAwake_minutes;
        _tmpAwake_minutes = _cursor.getInt(_cursorIndexOfAwakeMinutes);
        final String _tmpBegin_time;
        if (_cursor.isNull(_cursorIndexOfBeginTime)) {
          _tmpBegin_time = null;
        } else {
          _tmpBegin_time = _cursor.getString(_cursorIndexOfBeginTime);
        }
        final int _tmpTime_out;
        _tmpTime_out = _cursor.getInt(_cursorIndexOfTimeOut);
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        final int _tmpPost;
        _tmpPost = _cursor.getInt(_cursorIndexOfPost);
        final int _tmpRem_times;
        _tmpRem_times = _cursor.getInt(_cursorIndexOfRemTimes);
        // Arguments follow the table's column order; swapping two int arguments would still
        // compile but would put values in the wrong fields.
        _item = new SleepDayEntity(_tmpId,_tmpSn,_tmpTime,_tmpUserId,_tmpTotal_minutes,_tmpDeep_minutes,_tmpShallow_minutes,_tmpAwake_times,_tmpAwake_minutes,_tmpBegin_time,_tmpTime_out,_tmpData,_tmpPost,_tmpRem_times);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally frees both even when mapping a
      // row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns at most one row for userId and sn whose time lies in the inclusive range startTime to
   * endTime, or null when none does. For example, with startTime 100 and endTime 200, rows at time
   * 100, 150 and 200 all qualify, and ORDER BY id DESC LIMIT 1 keeps the one whose id sorts last.
   * With startTime above endTime, no row qualifies.
   */
  @Override
  public SleepDayEntity getOneDayEntity(int userId, String sn, int startTime, int endTime) {
    final String _sql = "SELECT * FROM sleep_day where userId = ? and sn = ? and time between ? and ? ORDER BY id DESC LIMIT 1";
    // Four arguments, bound below in the order their placeholders appear in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (sn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sn);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 4;
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfTotalMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "total_minutes");
      final int _cursorIndexOfDeepMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "deep_minutes");
      final int _cursorIndexOfShallowMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "shallow_minutes");
      final int _cursorIndexOfAwakeTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "awake_times");
      final int _cursorIndexOfAwakeMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "awake_minutes");
      final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_time");
      final int _cursorIndexOfTimeOut = CursorUtil.getColumnIndexOrThrow(_cursor, "time_out");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfPost = CursorUtil.getColumnIndexOrThrow(_cursor, "post");
      final int _cursorIndexOfRemTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "rem_times");
      final SleepDayEntity _result;
      // moveToFirst returns false on an empty cursor, and that is the only path to a null result.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpSn;
        if (_cursor.isNull(_cursorIndexOfSn)) {
          _tmpSn = null;
        } else {
          _tmpSn = _cursor.getString(_cursorIndexOfSn);
        }
        final int _tmpTime;
        _tmpTime = _cursor.getInt(_cursorIndexOfTime);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final int _tmpTotal_minutes;
        _tmpTotal_minutes = _cursor.getInt(_cursorIndexOfTotalMinutes);
        final int _tmpDeep_minutes;
        _tmpDeep_minutes = _cursor.getInt(_cursorIndexOfDeepMinutes);
        final int _tmpShallow_minutes;
        _tmpShallow_minutes = _cursor.getInt(_cursorIndexOfShallowMinutes);
        final int _tmpAwake_times;
        _tmpAwake_times = _cursor.getInt(_cursorIndexOfAwakeTimes);
        final int _tmpAwake_minutes;
        _tmpAwake_minutes = _cursor.getInt(_cursorIndexOfAwakeMinutes);
        final String _tmpBegin_time;
        if (_cursor.isNull(_cursorIndexOfBeginTime)) {
          _tmpBegin_time = null;
        } else {
          _tmpBegin_time = _cursor.getString(_cursorIndexOfBeginTime);
        }
        final int _tmpTime_out;
        _tmpTime_out = _cursor.getInt(_cursorIndexOfTimeOut);
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        final int _tmpPost;
        _tmpPost = _cursor.getInt(_cursorIndexOfPost);
        final int _tmpRem_times;
        _tmpRem_times = _cursor.getInt(_cursorIndexOfRemTimes);
        _result = new SleepDayEntity(_tmpId,_tmpSn,_tmpTime,_tmpUserId,_tmpTotal_minutes,_tmpDeep_minutes,_tmpShallow_minutes,_tmpAwake_times,_tmpAwake_minutes,_tmpBegin_time,_tmpTime_out,_tmpData,_tmpPost,_tmpRem_times);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same filter as getOneDayEntity without the ordering and limit, so every row in the
   * inclusive time range comes back in no guaranteed order; the list is empty when none match.
   */
  @Override
  public List<SleepDayEntity> getSleepEntityListByTime(int userId, String sn, int startTime,
      int endTime) {
    final String _sql = "SELECT * FROM sleep_day where userId = ? and sn = ? and time between ? and ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (sn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sn);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 4;
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfTotalMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "total_minutes");
      final int _cursorIndexOfDeepMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "deep_minutes");
      final int _cursorIndexOfShallowMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "shallow_minutes");
      final int _cursorIndexOfAwakeTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "awake_times");
      final int _cursorIndexOfAwakeMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "awake_minutes");
      final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_time");
      final int _cursorIndexOfTimeOut = CursorUtil.getColumnIndexOrThrow(_cursor, "time_out");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfPost = CursorUtil.getColumnIndexOrThrow(_cursor, "post");
      final int _cursorIndexOfRemTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "rem_times");
      final List<SleepDayEntity> _result = new ArrayList<SleepDayEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SleepDayEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpSn;
        if (_cursor.isNull(_cursorIndexOfSn)) {
          _tmpSn = null;
        } else {
          _tmpSn = _cursor.getString(_cursorIndexOfSn);
        }
        final int _tmpTime;
        _tmpTime = _cursor.getInt(_cursorIndexOfTime);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final int _tmpTotal_minutes;
        _tmpTotal_minutes = _cursor.getInt(_cursorIndexOfTotalMinutes);
        final int _tmpDeep_minutes;
        _tmpDeep_minutes = _cursor.getInt(_cursorIndexOfDeepMinutes);
        final int _tmpShallow_minutes;
        _tmpShallow_minutes = _cursor.getInt(_cursorIndexOfShallowMinutes);
        final int _tmpAwake_times;
        _tmpAwake_times = _cursor.getInt(_cursorIndexOfAwakeTimes);
        final int _tmpAwake_minutes;
        _tmpAwake_minutes = _cursor.getInt(_cursorIndexOfAwakeMinutes);
        final String _tmpBegin_time;
        if (_cursor.isNull(_cursorIndexOfBeginTime)) {
          _tmpBegin_time = null;
        } else {
          _tmpBegin_time = _cursor.getString(_cursorIndexOfBeginTime);
        }
        final int _tmpTime_out;
        _tmpTime_out = _cursor.getInt(_cursorIndexOfTimeOut);
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        final int _tmpPost;
        _tmpPost = _cursor.getInt(_cursorIndexOfPost);
        final int _tmpRem_times;
        _tmpRem_times = _cursor.getInt(_cursorIndexOfRemTimes);
        _item = new SleepDayEntity(_tmpId,_tmpSn,_tmpTime,_tmpUserId,_tmpTotal_minutes,_tmpDeep_minutes,_tmpShallow_minutes,_tmpAwake_times,_tmpAwake_minutes,_tmpBegin_time,_tmpTime_out,_tmpData,_tmpPost,_tmpRem_times);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same query as getOneDayEntity wrapped in LiveData: Room runs the Callable while the
   * LiveData is active and again each time a write invalidates sleep_day, emitting null when no
   * row matches.
   */
  @Override
  public LiveData<SleepDayEntity> getTodayEntity(int userId, String sn, int startTime, int endTime) {
    final String _sql = "SELECT * FROM sleep_day where userId = ? and sn = ? and time between ? and ? ORDER BY id DESC LIMIT 1";
    // Arguments are bound once here, so every re-run uses the same userId, sn and time range;
    // other values need a new call and a new LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (sn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sn);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 4;
    _statement.bindLong(_argIndex, endTime);
    // The table array tells the tracker which writes trigger a refresh; false means the query is
    // not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"sleep_day"}, false, new Callable<SleepDayEntity>() {
      @Override
      public SleepDayEntity call() throws Exception {
        // Each run closes only its own cursor; the bound statement stays alive for later runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfTotalMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "total_minutes");
          final int _cursorIndexOfDeepMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "deep_minutes");
          final int _cursorIndexOfShallowMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "shallow_minutes");
          final int _cursorIndexOfAwakeTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "awake_times");
          final int _cursorIndexOfAwakeMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "awake_minutes");
          final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_time");
          final int _cursorIndexOfTimeOut = CursorUtil.getColumnIndexOrThrow(_cursor, "time_out");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfPost = CursorUtil.getColumnIndexOrThrow(_cursor, "post");
          final int _cursorIndexOfRemTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "rem_times");
          final SleepDayEntity _result;
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpSn;
            if (_cursor.isNull(_cursorIndexOfSn)) {
              _tmpSn = null;
            } else {
              _tmpSn = _cursor.getString(_cursorIndexOfSn);
            }
            final int _tmpTime;
            _tmpTime = _cursor.getInt(_cursorIndexOfTime);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final int _tmpTotal_minutes;
            _tmpTotal_minutes = _cursor.getInt(_cursorIndexOfTotalMinutes);
            final int _tmpDeep_minutes;
            _tmpDeep_minutes = _cursor.getInt(_cursorIndexOfDeepMinutes);
            final int _tmpShallow_minutes;
            _tmpShallow_minutes = _cursor.getInt(_cursorIndexOfShallowMinutes);
            final int _tmpAwake_times;
            _tmpAwake_times = _cursor.getInt(_cursorIndexOfAwakeTimes);
            final int _tmpAwake_minutes;
            _tmpAwake_minutes = _cursor.getInt(_cursorIndexOfAwakeMinutes);
            final String _tmpBegin_time;
            if (_cursor.isNull(_cursorIndexOfBeginTime)) {
              _tmpBegin_time = null;
            } else {
              _tmpBegin_time = _cursor.getString(_cursorIndexOfBeginTime);
            }
            final int _tmpTime_out;
            _tmpTime_out = _cursor.getInt(_cursorIndexOfTimeOut);
            final String _tmpData;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmpData = null;
            } else {
              _tmpData = _cursor.getString(_cursorIndexOfData);
            }
            final int _tmpPost;
            _tmpPost = _cursor.getInt(_cursorIndexOfPost);
            final int _tmpRem_times;
            _tmpRem_times = _cursor.getInt(_cursorIndexOfRemTimes);
            _result = new SleepDayEntity(_tmpId,_tmpSn,_tmpTime,_tmpUserId,_tmpTotal_minutes,_tmpDeep_minutes,_tmpShallow_minutes,_tmpAwake_times,_tmpAwake_minutes,_tmpBegin_time,_tmpTime_out,_tmpData,_tmpPost,_tmpRem_times);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is released only when the Callable is finalized, because every
      // emission reuses it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Writes one row through the insert-or-replace statement inside its own transaction.
   */
  @Override
  public void insert(SleepDayEntity sleepDay) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSleepDayEntity.insert(sleepDay);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All entities are written in one transaction. If any insert throws, setTransactionSuccessful is
   * skipped and the whole batch rolls back; an empty list commits a transaction that changes
   * nothing.
   */
  @Override
  public void insertList(List<SleepDayEntity> sleepDay) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSleepDayEntity.insert(sleepDay);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates the row whose id matches the entity; when none matches, no row changes and no error is
   * raised. The transaction commits only after handle returns.
   */
  @Override
  public void update(SleepDayEntity sleepDay) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSleepDayEntity.handle(sleepDay);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
