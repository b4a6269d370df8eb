/*
 * Implements StressDayDao over the stress table of a Room database. Three statement adapters,
 * built once in the constructor, turn a StressDayEntity into bound SQL: insert-or-replace, delete
 * by id, and update by id. Each write method wraps its adapter call in its own transaction. The
 * read methods bind a user id, an sn value and, for some, an inclusive time window, run the query
 * through DBUtil and copy each cursor row into a new StressDayEntity in column order.
 * getTodayEntity instead hands its query to the invalidation tracker, so it re-runs whenever the
 * stress table changes.
 */
package com.evnenex.datastore.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evnenex.datastore.database.entity.StressDayEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class StressDayDao_Impl implements StressDayDao {
  /**
   * Database that every adapter and query runs against; it owns transactions, the statement pool
   * behind RoomSQLiteQuery.acquire, and the invalidation tracker used by getTodayEntity.
   */
  private final RoomDatabase __db;

  /**
   * Shared by insert and insertList. Because the statement is INSERT OR REPLACE, a stored row that
   * collides on a primary or unique key is removed and the new one written, so saving an entity
   * again overwrites it rather than failing.
   */
  private final EntityInsertionAdapter<StressDayEntity> __insertionAdapterOfStressDayEntity;

  /**
   * Reads only the entity's id, so the other fields of the entity passed to delete have no effect
   * on which row goes.
   */
  private final EntityDeletionOrUpdateAdapter<StressDayEntity> __deletionAdapterOfStressDayEntity;

  /**
   * Rewrites all thirteen columns of the row whose id equals the entity's id; with OR ABORT, a
   * constraint violation aborts the statement and throws instead of being skipped.
   */
  private final EntityDeletionOrUpdateAdapter<StressDayEntity> __updateAdapterOfStressDayEntity;

  public StressDayDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStressDayEntity = new EntityInsertionAdapter<StressDayEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list and the bind positions 1 to 13 below must stay in the same order; adding
        // a column to the entity means adding it here and adding a matching bind call.
        return "INSERT OR REPLACE INTO `stress` (`id`,`sn`,`time`,`userId`,`stressSleepMax`,`stressSleepMin`,`stressSleepAvg`,`stressDayMax`,`stressDayMin`,`stressDayAvg`,`recentStress`,`data`,`post`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StressDayEntity value) {
        // The three String fields (id, sn, data) can be null and are then bound as SQL NULL; the
        // int fields go through bindLong, which widens them without loss.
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
        stmt.bindLong(5, value.getStressSleepMax());
        stmt.bindLong(6, value.getStressSleepMin());
        stmt.bindLong(7, value.getStressSleepAvg());
        stmt.bindLong(8, value.getStressDayMax());
        stmt.bindLong(9, value.getStressDayMin());
        stmt.bindLong(10, value.getStressDayAvg());
        stmt.bindLong(11, value.getRecentStress());
        if (value.getData() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getData());
        }
        stmt.bindLong(13, value.getPost());
      }
    };
    this.__deletionAdapterOfStressDayEntity = new EntityDeletionOrUpdateAdapter<StressDayEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `stress` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StressDayEntity value) {
        // An entity with a null id binds NULL here, and since id = NULL is never true in SQL, no
        // row is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfStressDayEntity = new EntityDeletionOrUpdateAdapter<StressDayEntity>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice: position 1 sets it and position 14 selects the row, both from the
        // same getId value. So update never moves a row to a new id, and an id with no stored row
        // changes nothing.
        return "UPDATE OR ABORT `stress` SET `id` = ?,`sn` = ?,`time` = ?,`userId` = ?,`stressSleepMax` = ?,`stressSleepMin` = ?,`stressSleepAvg` = ?,`stressDayMax` = ?,`stressDayMin` = ?,`stressDayAvg` = ?,`recentStress` = ?,`data` = ?,`post` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StressDayEntity value) {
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
        stmt.bindLong(5, value.getStressSleepMax());
        stmt.bindLong(6, value.getStressSleepMin());
        stmt.bindLong(7, value.getStressSleepAvg());
        stmt.bindLong(8, value.getStressDayMax());
        stmt.bindLong(9, value.getStressDayMin());
        stmt.bindLong(10, value.getStressDayAvg());
        stmt.bindLong(11, value.getRecentStress());
        if (value.getData() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getData());
        }
        stmt.bindLong(13, value.getPost());
        // The fourteenth parameter is the WHERE id = ? key, bound after the thirteen SET values to
        // match its place in the statement.
        if (value.getId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final StressDayEntity stressDayEntity) {
    // Room check that refuses this blocking call when it is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Each write runs in its own transaction. If the adapter throws, setTransactionSuccessful is
    // skipped and endTransaction in the finally block rolls the change back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStressDayEntity.insert(stressDayEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<StressDayEntity> stressDayEntityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written inside one transaction, so a failure on any element also rolls
      // back the elements already inserted; an empty list writes nothing.
      __insertionAdapterOfStressDayEntity.insert(stressDayEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final StressDayEntity stressDayEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, and that count is dropped here, so deleting an
      // entity that is not stored returns silently.
      __deletionAdapterOfStressDayEntity.handle(stressDayEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final StressDayEntity stressDayEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the affected-row count from handle is discarded, so callers cannot tell
      // whether any row matched.
      __updateAdapterOfStressDayEntity.handle(stressDayEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<StressDayEntity> getAll(final int userId, final String address) {
    // Returns every row for this user and sn with no time filter and no ORDER BY, so the rows come
    // back in whatever order SQLite yields.
    final String _sql = "SELECT * FROM stress where userId = ? and sn = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    // A null address binds NULL, and sn = NULL matches no row, so the result is then an empty list
    // rather than all of the user's rows.
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory, and null means no cancellation signal;
    // the query runs synchronously on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the result lacks a column, so a renamed column fails here rather than being read from
      // the wrong place.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfStressSleepMax = CursorUtil.getColumnIndexOrThrow(_cursor, "stressSleepMax");
      final int _cursorIndexOfStressSleepMin = CursorUtil.getColumnIndexOrThrow(_cursor, "stressSleepMin");
      final int _cursorIndexOfStressSleepAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "stressSleepAvg");
      final int _cursorIndexOfStressDayMax = CursorUtil.getColumnIndexOrThrow(_cursor, "stressDayMax");
      final int _cursorIndexOfStressDayMin = CursorUtil.getColumnIndexOrThrow(_cursor, "stressDayMin");
      final int _cursorIndexOfStressDayAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "stressDayAvg");
      final int _cursorIndexOfRecentStress = CursorUtil.getColumnIndexOrThrow(_cursor, "recentStress");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfPost = CursorUtil.getColumnIndexOrThrow(_cursor, "post");
      // Sized from the cursor's row count so the list never regrows; an empty result gives an
      // empty list, never null.
      final List<StressDayEntity> _result = new ArrayList<StressDayEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StressDayEntity _item;
        final String _tmpId;
        // Only the three String columns are null-checked; every int column is read directly with
        // getInt.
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
        // time is written with bindLong but read back with getInt; a value written from an int
        // field fits, so the round trip returns the same number.
        _tmpTime = _cursor.getInt(_cursorIndexOfTime);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final int _tmpStressSleepMax;
        _tmpStressSleepMax = _cursor.getInt(_cursorIndexOfStressSleepMax);
        final int _tmpStressSleepMin;
        _tmpStressSleepMin = _cursor.getInt(_cursorIndexOfStressSleepMin);
        final int _tmpStressSleepAvg;
        _tmpStressSleepAvg = _cursor.getInt(_cursorIndexOfStressSleepAvg);
        final int _tmpStressDayMax;
        _tmpStressDayMax = _cursor.getInt(_cursorIndexOfStressDayMax);
        final int _tmpStressDayMin;
        _tmpStressDayMin = _cursor.getInt(_cursorIndexOfStressDayMin);
        final int _tmpStressDayAvg;
        _tmpStressDayAvg = _cursor.getInt(_cursorIndexOfStressDayAvg);
        final int _tmpRecentStress;
        _tmpRecentStress = _cursor.getInt(_cursorIndexOfRecentStress);
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        final int _tmpPost;
        _tmpPost = _cursor.getInt(_cursorIndexOfPost);
        // Constructor arguments follow the column order: id, sn, time, userId, the three sleep
        // values, the three day values, recentStress, data, post.
        _item = new StressDayEntity(_tmpId,_tmpSn,_tmpTime,_tmpUserId,_tmpStressSleepMax,_tmpStressSleepMin,_tmpStressSleepAvg,_tmpStressDayMax,_tmpStressDayMin,_tmpStressDayAvg,_tmpRecentStress,_tmpData,_tmpPost);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first, then release returns the statement to the shared pool; the
      // statement must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<StressDayEntity> getDataListByTime(final int userId, final String address,
      final int startTime, final int endTime) {
    // between is inclusive at both ends. With startTime 100 and endTime 200, rows stamped 100 and
    // 200 are both returned. Rows come highest id first.
    final String _sql = "SELECT * FROM stress where userId = ? and sn = ? and time between ? and ? ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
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
      final int _cursorIndexOfStressSleepMax = CursorUtil.getColumnIndexOrThrow(_cursor, "stressSleepMax");
      final int _cursorIndexOfStressSleepMin = CursorUtil.getColumnIndexOrThrow(_cursor, "stressSleepMin");
      final int _cursorIndexOfStressSleepAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "stressSleepAvg");
      final int _cursorIndexOfStressDayMax = CursorUtil.getColumnIndexOrThrow(_cursor, "stressDayMax");
      final int _cursorIndexOfStressDayMin = CursorUtil.getColumnIndexOrThrow(_cursor, "stressDayMin");
      final int _cursorIndexOfStressDayAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "stressDayAvg");
      final int _cursorIndexOfRecentStress = CursorUtil.getColumnIndexOrThrow(_cursor, "recentStress");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfPost = CursorUtil.getColumnIndexOrThrow(_cursor, "post");
      final List<StressDayEntity> _result = new ArrayList<StressDayEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StressDayEntity _item;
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
        final int _tmpStressSleepMax;
        _tmpStressSleepMax = _cursor.getInt(_cursorIndexOfStressSleepMax);
        final int _tmpStressSleepMin;
        _tmpStressSleepMin = _cursor.getInt(_cursorIndexOfStressSleepMin);
        final int _tmpStressSleepAvg;
        _tmpStressSleepAvg = _cursor.getInt(_cursorIndexOfStressSleepAvg);
        final int _tmpStressDayMax;
        _tmpStressDayMax = _cursor.getInt(_cursorIndexOfStressDayMax);
        final int _tmpStressDayMin;
        _tmpStressDayMin = _cursor.getInt(_cursorIndexOfStressDayMin);
        final int _tmpStressDayAvg;
        _tmpStressDayAvg = _cursor.getInt(_cursorIndexOfStressDayAvg);
        final int _tmpRecentStress;
        _tmpRecentStress = _cursor.getInt(_cursorIndexOfRecentStress);
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        final int _tmpPost;
        _tmpPost = _cursor.getInt(_cursorIndexOfPost);
        _item = new StressDayEntity(_tmpId,_tmpSn,_tmpTime,_tmpUserId,_tmpStressSleepMax,_tmpStressSleepMin,_tmpStressSleepAvg,_tmpStressDayMax,_tmpStressDayMin,_tmpStressDayAvg,_tmpRecentStress,_tmpData,_tmpPost);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public StressDayEntity getAnyDayEntity(final int userId, final String address, final int todayZero,
      final int tomorrowZero) {
    // Same filter as getDataListByTime, but LIMIT 1 keeps only the row with the greatest id in the
    // window; if several rows fall in one window, the rest are ignored.
    final String _sql = "SELECT * FROM stress where userId = ? and sn = ? and time between ? and ? ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    _argIndex = 3;
    // Both bounds are inclusive, so a row stamped exactly at tomorrowZero also counts for this
    // window.
    _statement.bindLong(_argIndex, todayZero);
    _argIndex = 4;
    _statement.bindLong(_argIndex, tomorrowZero);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfStressSleepMax = CursorUtil.getColumnIndexOrThrow(_cursor, "stressSleepMax");
      final int _cursorIndexOfStressSleepMin = CursorUtil.getColumnIndexOrThrow(_cursor, "stressSleepMin");
      final int _cursorIndexOfStressSleepAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "stressSleepAvg");
      final int _cursorIndexOfStressDayMax = CursorUtil.getColumnIndexOrThrow(_cursor, "stressDayMax");
      final int _cursorIndexOfStressDayMin = CursorUtil.getColumnIndexOrThrow(_cursor, "stressDayMin");
      final int _cursorIndexOfStressDayAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "stressDayAvg");
      final int _cursorIndexOfRecentStress = CursorUtil.getColumnIndexOrThrow(_cursor, "recentStress");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfPost = CursorUtil.getColumnIndexOrThrow(_cursor, "post");
      final StressDayEntity _result;
      // moveToFirst returns false when nothing matched, so the method returns null and callers
      // must handle that.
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
        final int _tmpStressSleepMax;
        _tmpStressSleepMax = _cursor.getInt(_cursorIndexOfStressSleepMax);
        final int _tmpStressSleepMin;
        _tmpStressSleepMin = _cursor.getInt(_cursorIndexOfStressSleepMin);
        final int _tmpStressSleepAvg;
        _tmpStressSleepAvg = _cursor.getInt(_cursorIndexOfStressSleepAvg);
        final int _tmpStressDayMax;
        _tmpStressDayMax = _cursor.getInt(_cursorIndexOfStressDayMax);
        final int _tmpStressDayMin;
        _tmpStressDayMin = _cursor.getInt(_cursorIndexOfStressDayMin);
        final int _tmpStressDayAvg;
        _tmpStressDayAvg = _cursor.getInt(_cursorIndexOfStressDayAvg);
        final int _tmpRecentStress;
        _tmpRecentStress = _cursor.getInt(_cursorIndexOfRecentStress);
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        final int _tmpPost;
        _tmpPost = _cursor.getInt(_cursorIndexOfPost);
        _result = new StressDayEntity(_tmpId,_tmpSn,_tmpTime,_tmpUserId,_tmpStressSleepMax,_tmpStressSleepMin,_tmpStressSleepAvg,_tmpStressDayMax,_tmpStressDayMin,_tmpStressDayAvg,_tmpRecentStress,_tmpData,_tmpPost);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<StressDayEntity> getTodayEntity(final int userId, final String address,
      final int todayZero, final int tomorrowZero) {
    // Same query as getAnyDayEntity, but wrapped in LiveData instead of being run at once.
    final String _sql = "SELECT * FROM stress where userId = ? and sn = ? and time between ? and ? ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, todayZero);
    _argIndex = 4;
    _statement.bindLong(_argIndex, tomorrowZero);
    // The tracker watches the stress table. While the LiveData is observed, the Callable re-runs
    // after each committed change to stress and posts the new row, or null. The false flag means
    // the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"stress"}, false, new Callable<StressDayEntity>() {
      @Override
      public StressDayEntity call() throws Exception {
        // There is no assertNotSuspendingTransaction here because this runs later on Room's query
        // executor, not on the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfStressSleepMax = CursorUtil.getColumnIndexOrThrow(_cursor, "stressSleepMax");
          final int _cursorIndexOfStressSleepMin = CursorUtil.getColumnIndexOrThrow(_cursor, "stressSleepMin");
          final int _cursorIndexOfStressSleepAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "stressSleepAvg");
          final int _cursorIndexOfStressDayMax = CursorUtil.getColumnIndexOrThrow(_cursor, "stressDayMax");
          final int _cursorIndexOfStressDayMin = CursorUtil.getColumnIndexOrThrow(_cursor, "stressDayMin");
          final int _cursorIndexOfStressDayAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "stressDayAvg");
          final int _cursorIndexOfRecentStress = CursorUtil.getColumnIndexOrThrow(_cursor, "recentStress");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfPost = CursorUtil.getColumnIndexOrThrow(_cursor, "post");
          final StressDayEntity _result;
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
            final int _tmpStressSleepMax;
            _tmpStressSleepMax = _cursor.getInt(_cursorIndexOfStressSleepMax);
            final int _tmpStressSleepMin;
            _tmpStressSleepMin = _cursor.getInt(_cursorIndexOfStressSleepMin);
            final int _tmpStressSleepAvg;
            _tmpStressSleepAvg = _cursor.getInt(_cursorIndexOfStressSleepAvg);
            final int _tmpStressDayMax;
            _tmpStressDayMax = _cursor.getInt(_cursorIndexOfStressDayMax);
            final int _tmpStressDayMin;
            _tmpStressDayMin = _cursor.getInt(_cursorIndexOfStressDayMin);
            final int _tmpStressDayAvg;
            _tmpStressDayAvg = _cursor.getInt(_cursorIndexOfStressDayAvg);
            final int _tmpRecentStress;
            _tmpRecentStress = _cursor.getInt(_cursorIndexOfRecentStress);
            final String _tmpData;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmpData = null;
            } else {
              _tmpData = _cursor.getString(_cursorIndexOfData);
            }
            final int _tmpPost;
            _tmpPost = _cursor.getInt(_cursorIndexOfPost);
            _result = new StressDayEntity(_tmpId,_tmpSn,_tmpTime,_tmpUserId,_tmpStressSleepMax,_tmpStressSleepMin,_tmpStressSleepAvg,_tmpStressDayMax,_tmpStressDayMin,_tmpStressDayAvg,_tmpRecentStress,_tmpData,_tmpPost);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run; the bound statement is kept because every later
          // invalidation runs it again.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The statement goes back to the pool only when this Callable is garbage-collected, since
        // it must outlive every re-query.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty because every column maps straight to a String or an int, so no type converter is
    // needed.
    return Collections.emptyList();
  }
}
