/*
 * Implements HeartDayDao over a RoomDatabase. Three statement adapters, built once in the
 * constructor, turn an entity into bound arguments for insert-or-replace, delete-by-id and
 * update-by-id. Each write runs in its own transaction, which commits only if the adapter call
 * returns normally. The blocking reads bind userId, sn and time bounds into a pooled
 * RoomSQLiteQuery and map each cursor row to a HeartDayEntity through column indices looked up by
 * name, then return the statement to its pool. getTodayEntity instead hands the query to Room's
 * invalidation tracker, which re-runs it when heart_day is written while the LiveData is observed.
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

import com.evnenex.datastore.database.entity.HeartDayEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Writes go through the adapter fields, but reads spell out their SQL and cursor mapping inline. A
 * change to the heart_day columns must therefore be mirrored in the adapter queries, their bind
 * calls and every mapping block below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HeartDayDao_Impl implements HeartDayDao {
  // This is the database every method runs against; its transactions and invalidation tracker are
  // shared by all operations of this object.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement, used by both insert and insertList.
  private final EntityInsertionAdapter<HeartDayEntity> __insertionAdapterOfHeartDayEntity;

  // Deletes by id alone, so the other fields of the entity passed in play no part.
  private final EntityDeletionOrUpdateAdapter<HeartDayEntity> __deletionAdapterOfHeartDayEntity;

  // Rewrites all thirteen columns of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<HeartDayEntity> __updateAdapterOfHeartDayEntity;

  public HeartDayDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholders 1 to 13 follow the column list in createQuery, so reordering columns there
    // means renumbering every bind call below.
    this.__insertionAdapterOfHeartDayEntity = new EntityInsertionAdapter<HeartDayEntity>(__db) {
      @Override
      public String createQuery() {
        // If the new row collides with an existing one on a unique key, OR REPLACE makes SQLite
        // delete the old row and insert this one. A second insert with the same key therefore
        // overwrites instead of throwing.
        return "INSERT OR REPLACE INTO `heart_day` (`id`,`sn`,`time`,`userId`,`heartSleepMax`,`heartSleepMin`,`heartSleepAvg`,`heartDayMax`,`heartDayMin`,`heartDayAvg`,`recentHeart`,`data`,`post`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HeartDayEntity value) {
        // bindString can't take null, so each nullable String field (id, sn, data) goes through
        // bindNull instead; the int fields need no such check.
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
        stmt.bindLong(5, value.getHeartSleepMax());
        stmt.bindLong(6, value.getHeartSleepMin());
        stmt.bindLong(7, value.getHeartSleepAvg());
        stmt.bindLong(8, value.getHeartDayMax());
        stmt.bindLong(9, value.getHeartDayMin());
        stmt.bindLong(10, value.getHeartDayAvg());
        stmt.bindLong(11, value.getRecentHeart());
        if (value.getData() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getData());
        }
        stmt.bindLong(13, value.getPost());
      }
    };
    // Only parameter 1, the id, is bound.
    this.__deletionAdapterOfHeartDayEntity = new EntityDeletionOrUpdateAdapter<HeartDayEntity>(__db) {
      @Override
      public String createQuery() {
        // If the entity's id is null, the WHERE clause compares against NULL, which is never true
        // in SQL. In that case no row is deleted and no error is raised.
        return "DELETE FROM `heart_day` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HeartDayEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Binds the thirteen SET columns first, then the id again as parameter 14 for the WHERE
    // clause.
    this.__updateAdapterOfHeartDayEntity = new EntityDeletionOrUpdateAdapter<HeartDayEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement. An id that matches
        // no row changes nothing and raises no error.
        return "UPDATE OR ABORT `heart_day` SET `id` = ?,`sn` = ?,`time` = ?,`userId` = ?,`heartSleepMax` = ?,`heartSleepMin` = ?,`heartSleepAvg` = ?,`heartDayMax` = ?,`heartDayMin` = ?,`heartDayAvg` = ?,`recentHeart` = ?,`data` = ?,`post` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HeartDayEntity value) {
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
        stmt.bindLong(5, value.getHeartSleepMax());
        stmt.bindLong(6, value.getHeartSleepMin());
        stmt.bindLong(7, value.getHeartSleepAvg());
        stmt.bindLong(8, value.getHeartDayMax());
        stmt.bindLong(9, value.getHeartDayMin());
        stmt.bindLong(10, value.getHeartDayAvg());
        stmt.bindLong(11, value.getRecentHeart());
        if (value.getData() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getData());
        }
        stmt.bindLong(13, value.getPost());
        // Parameter 14 finds the row by the entity's id, and parameter 1 writes that same id back,
        // so this update can't move a row to a different id.
        if (value.getId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final HeartDayEntity entity) {
    // Asks Room to verify, before any blocking work, that this thread is not inside a suspending
    // Room transaction.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if the insert returns normally. If it throws,
    // endTransaction in finally rolls the write back and the exception propagates to the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfHeartDayEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<HeartDayEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts every element with the same statement inside one transaction, so the batch is all
      // or nothing. If the third of five rows fails, the first two are rolled back as well. An
      // empty list just commits an empty transaction.
      __insertionAdapterOfHeartDayEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final HeartDayEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, and it is dropped here, so callers can't tell a
      // missing id from a successful update.
      __updateAdapterOfHeartDayEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final HeartDayEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The deleted-row count from handle is discarded, just as in update.
      __deletionAdapterOfHeartDayEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<HeartDayEntity> getAll(final int userId, final String address) {
    // Repeats the interface's query with ? in place of named parameters: argument 1 is userId and
    // argument 2 is the address compared against sn.
    final String _sql = "SELECT * FROM heart_day where userId = ? and sn = ?";
    // acquire borrows a statement from Room's shared pool, sized for 2 arguments. It must be
    // released exactly once, which the finally block below does even if mapping throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    // A null address binds NULL, and sn = NULL is never true, so the call returns an empty list
    // instead of failing.
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    __db.assertNotSuspendingTransaction();
    // With maybeCopy set to false, rows are read straight from the cursor; the null argument means
    // there is no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once, before the loop. A missing column throws
      // IllegalArgumentException here rather than letting fields be read from the wrong position.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfHeartSleepMax = CursorUtil.getColumnIndexOrThrow(_cursor, "heartSleepMax");
      final int _cursorIndexOfHeartSleepMin = CursorUtil.getColumnIndexOrThrow(_cursor, "heartSleepMin");
      final int _cursorIndexOfHeartSleepAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "heartSleepAvg");
      final int _cursorIndexOfHeartDayMax = CursorUtil.getColumnIndexOrThrow(_cursor, "heartDayMax");
      final int _cursorIndexOfHeartDayMin = CursorUtil.getColumnIndexOrThrow(_cursor, "heartDayMin");
      final int _cursorIndexOfHeartDayAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "heartDayAvg");
      final int _cursorIndexOfRecentHeart = CursorUtil.getColumnIndexOrThrow(_cursor, "recentHeart");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfPost = CursorUtil.getColumnIndexOrThrow(_cursor, "post");
      // The list is sized to the row count up front. With no matching rows the loop never runs and
      // an empty, non-null list is returned.
      final List<HeartDayEntity> _result = new ArrayList<HeartDayEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HeartDayEntity _item;
        final String _tmpId;
        // Only the String columns id, sn and data are checked for null; the int columns are read
        // with getInt directly.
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
        final int _tmpHeartSleepMax;
        _tmpHeartSleepMax = _cursor.getInt(_cursorIndexOfHeartSleepMax);
        final int _tmpHeartSleepMin;
        _tmpHeartSleepMin = _cursor.getInt(_cursorIndexOfHeartSleepMin);
        final int _tmpHeartSleepAvg;
        _tmpHeartSleepAvg = _cursor.getInt(_cursorIndexOfHeartSleepAvg);
        final int _tmpHeartDayMax;
        _tmpHeartDayMax = _cursor.getInt(_cursorIndexOfHeartDayMax);
        final int _tmpHeartDayMin;
        _tmpHeartDayMin = _cursor.getInt(_cursorIndexOfHeartDayMin);
        final int _tmpHeartDayAvg;
        _tmpHeartDayAvg = _cursor.getInt(_cursorIndexOfHeartDayAvg);
        final int _tmpRecentHeart;
        _tmpRecentHeart = _cursor.getInt(_cursorIndexOfRecentHeart);
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        final int _tmpPost;
        _tmpPost = _cursor.getInt(_cursorIndexOfPost);
        // The arguments must follow the entity constructor's order exactly. All the int fields
        // share one type, so swapping two of them would still compile and silently misassign
        // values.
        _item = new HeartDayEntity(_tmpId,_tmpSn,_tmpTime,_tmpUserId,_tmpHeartSleepMax,_tmpHeartSleepMin,_tmpHeartSleepAvg,_tmpHeartDayMax,_tmpHeartDayMin,_tmpHeartDayAvg,_tmpRecentHeart,_tmpData,_tmpPost);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, and both steps run even
      // when a column lookup or row read throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public HeartDayEntity getAnyDayEntity(final int userId, final String address, final int startTime,
      final int endTime) {
    // BETWEEN is inclusive at both ends. With startTime 100 and endTime 200, rows at time 100 and
    // at 200 both qualify; if startTime exceeds endTime, no row matches.
    final String _sql = "SELECT * FROM heart_day where userId = ? and sn = ? and time between ? and ? ORDER BY id DESC LIMIT 1";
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
      final int _cursorIndexOfHeartSleepMax = CursorUtil.getColumnIndexOrThrow(_cursor, "heartSleepMax");
      final int _cursorIndexOfHeartSleepMin = CursorUtil.getColumnIndexOrThrow(_cursor, "heartSleepMin");
      final int _cursorIndexOfHeartSleepAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "heartSleepAvg");
      final int _cursorIndexOfHeartDayMax = CursorUtil.getColumnIndexOrThrow(_cursor, "heartDayMax");
      final int _cursorIndexOfHeartDayMin = CursorUtil.getColumnIndexOrThrow(_cursor, "heartDayMin");
      final int _cursorIndexOfHeartDayAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "heartDayAvg");
      final int _cursorIndexOfRecentHeart = CursorUtil.getColumnIndexOrThrow(_cursor, "recentHeart");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfPost = CursorUtil.getColumnIndexOrThrow(_cursor, "post");
      final HeartDayEntity _result;
      // LIMIT 1 with ORDER BY id DESC leaves only the row with the greatest id in the window.
      // moveToFirst returns false when the window is empty.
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
        final int _tmpHeartSleepMax;
        _tmpHeartSleepMax = _cursor.getInt(_cursorIndexOfHeartSleepMax);
        final int _tmpHeartSleepMin;
        _tmpHeartSleepMin = _cursor.getInt(_cursorIndexOfHeartSleepMin);
        final int _tmpHeartSleepAvg;
        _tmpHeartSleepAvg = _cursor.getInt(_cursorIndexOfHeartSleepAvg);
        final int _tmpHeartDayMax;
        _tmpHeartDayMax = _cursor.getInt(_cursorIndexOfHeartDayMax);
        final int _tmpHeartDayMin;
        _tmpHeartDayMin = _cursor.getInt(_cursorIndexOfHeartDayMin);
        final int _tmpHeartDayAvg;
        _tmpHeartDayAvg = _cursor.getInt(_cursorIndexOfHeartDayAvg);
        final int _tmpRecentHeart;
        _tmpRecentHeart = _cursor.getInt(_cursorIndexOfRecentHeart);
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        final int _tmpPost;
        _tmpPost = _cursor.getInt(_cursorIndexOfPost);
        _result = new HeartDayEntity(_tmpId,_tmpSn,_tmpTime,_tmpUserId,_tmpHeartSleepMax,_tmpHeartSleepMin,_tmpHeartSleepAvg,_tmpHeartDayMax,_tmpHeartDayMin,_tmpHeartDayAvg,_tmpRecentHeart,_tmpData,_tmpPost);
      } else {
        // An empty result gives null, matching the @Nullable declaration in HeartDayDao.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HeartDayEntity> getDataListByTime(final int userId, final String address,
      final int startTime, final int endTime) {
    // Uses the same filter as getAnyDayEntity but without LIMIT, so every row in the inclusive
    // window comes back, greatest id first.
    final String _sql = "SELECT * FROM heart_day where userId = ? and sn = ? and time between ? and ? ORDER BY id DESC";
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
      final int _cursorIndexOfHeartSleepMax = CursorUtil.getColumnIndexOrThrow(_cursor, "heartSleepMax");
      final int _cursorIndexOfHeartSleepMin = CursorUtil.getColumnIndexOrThrow(_cursor, "heartSleepMin");
      final int _cursorIndexOfHeartSleepAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "heartSleepAvg");
      final int _cursorIndexOfHeartDayMax = CursorUtil.getColumnIndexOrThrow(_cursor, "heartDayMax");
      final int _cursorIndexOfHeartDayMin = CursorUtil.getColumnIndexOrThrow(_cursor, "heartDayMin");
      final int _cursorIndexOfHeartDayAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "heartDayAvg");
      final int _cursorIndexOfRecentHeart = CursorUtil.getColumnIndexOrThrow(_cursor, "recentHeart");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfPost = CursorUtil.getColumnIndexOrThrow(_cursor, "post");
      // An empty window yields an empty list, never null.
      final List<HeartDayEntity> _result = new ArrayList<HeartDayEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HeartDayEntity _item;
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
        final int _tmpHeartSleepMax;
        _tmpHeartSleepMax = _cursor.getInt(_cursorIndexOfHeartSleepMax);
        final int _tmpHeartSleepMin;
        _tmpHeartSleepMin = _cursor.getInt(_cursorIndexOfHeartSleepMin);
        final int _tmpHeartSleepAvg;
        _tmpHeartSleepAvg = _cursor.getInt(_cursorIndexOfHeartSleepAvg);
        final int _tmpHeartDayMax;
        _tmpHeartDayMax = _cursor.getInt(_cursorIndexOfHeartDayMax);
        final int _tmpHeartDayMin;
        _tmpHeartDayMin = _cursor.getInt(_cursorIndexOfHeartDayMin);
        final int _tmpHeartDayAvg;
        _tmpHeartDayAvg = _cursor.getInt(_cursorIndexOfHeartDayAvg);
        final int _tmpRecentHeart;
        _tmpRecentHeart = _cursor.getInt(_cursorIndexOfRecentHeart);
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        final int _tmpPost;
        _tmpPost = _cursor.getInt(_cursorIndexOfPost);
        _item = new HeartDayEntity(_tmpId,_tmpSn,_tmpTime,_tmpUserId,_tmpHeartSleepMax,_tmpHeartSleepMin,_tmpHeartSleepAvg,_tmpHeartDayMax,_tmpHeartDayMin,_tmpHeartDayAvg,_tmpRecentHeart,_tmpData,_tmpPost);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<HeartDayEntity> getTodayEntity(final int userId, final String address,
      final int startTime, final int endTime) {
    final String _sql = "SELECT * FROM heart_day where userId = ? and sn = ? and time between ? and ? ORDER BY id DESC LIMIT 1";
    // Unlike in the blocking reads, this statement is not released after one read. The callable
    // reuses it on every re-run, so its release waits for finalize.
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
    // createLiveData watches only the heart_day table, and false means the query is not wrapped in
    // a transaction. While the LiveData is active, each write to the table makes call run again
    // and post the new row or null.
    return __db.getInvalidationTracker().createLiveData(new String[]{"heart_day"}, false, new Callable<HeartDayEntity>() {
      @Override
      public HeartDayEntity call() throws Exception {
        // Each run executes on the executor Room uses for LiveData queries, not on the thread that
        // called getTodayEntity. This is why no assertNotSuspendingTransaction check comes first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfHeartSleepMax = CursorUtil.getColumnIndexOrThrow(_cursor, "heartSleepMax");
          final int _cursorIndexOfHeartSleepMin = CursorUtil.getColumnIndexOrThrow(_cursor, "heartSleepMin");
          final int _cursorIndexOfHeartSleepAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "heartSleepAvg");
          final int _cursorIndexOfHeartDayMax = CursorUtil.getColumnIndexOrThrow(_cursor, "heartDayMax");
          final int _cursorIndexOfHeartDayMin = CursorUtil.getColumnIndexOrThrow(_cursor, "heartDayMin");
          final int _cursorIndexOfHeartDayAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "heartDayAvg");
          final int _cursorIndexOfRecentHeart = CursorUtil.getColumnIndexOrThrow(_cursor, "recentHeart");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfPost = CursorUtil.getColumnIndexOrThrow(_cursor, "post");
          final HeartDayEntity _result;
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
            final int _tmpHeartSleepMax;
            _tmpHeartSleepMax = _cursor.getInt(_cursorIndexOfHeartSleepMax);
            final int _tmpHeartSleepMin;
            _tmpHeartSleepMin = _cursor.getInt(_cursorIndexOfHeartSleepMin);
            final int _tmpHeartSleepAvg;
            _tmpHeartSleepAvg = _cursor.getInt(_cursorIndexOfHeartSleepAvg);
            final int _tmpHeartDayMax;
            _tmpHeartDayMax = _cursor.getInt(_cursorIndexOfHeartDayMax);
            final int _tmpHeartDayMin;
            _tmpHeartDayMin = _cursor.getInt(_cursorIndexOfHeartDayMin);
            final int _tmpHeartDayAvg;
            _tmpHeartDayAvg = _cursor.getInt(_cursorIndexOfHeartDayAvg);
            final int _tmpRecentHeart;
            _tmpRecentHeart = _cursor.getInt(_cursorIndexOfRecentHeart);
            final String _tmpData;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmpData = null;
            } else {
              _tmpData = _cursor.getString(_cursorIndexOfData);
            }
            final int _tmpPost;
            _tmpPost = _cursor.getInt(_cursorIndexOfPost);
            _result = new HeartDayEntity(_tmpId,_tmpSn,_tmpTime,_tmpUserId,_tmpHeartSleepMax,_tmpHeartSleepMin,_tmpHeartSleepAvg,_tmpHeartDayMax,_tmpHeartDayMin,_tmpHeartDayAvg,_tmpRecentHeart,_tmpData,_tmpPost);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the statement keeps its four bound arguments
          // for later runs.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // The list is empty because none of the mappings above call a type converter: every column binds
  // and reads as a String or an integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
