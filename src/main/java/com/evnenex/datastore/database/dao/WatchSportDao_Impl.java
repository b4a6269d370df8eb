/*
 * Stores and reads rows of the watch_sport table through Room, as the implementation of
 * WatchSportDao over a single RoomDatabase. The constructor builds four statement helpers that all
 * use that database: an insert-or-replace adapter, a delete-by-id adapter, an update-by-id adapter
 * and a shared statement that deletes every row. Each write method runs its helper inside a begin,
 * mark-successful, end transaction, so an exception rolls the change back. The read methods bind
 * their arguments into a pooled RoomSQLiteQuery and run it. They map each row's seventeen columns
 * into a WatchSportEntity by column name, then close the cursor and release the query. One read
 * returns LiveData that reruns the same range query whenever the table is reported changed.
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

import com.evnenex.datastore.database.entity.WatchSportEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Silences unchecked and deprecation warnings for the whole class and has no effect on how any
 * method behaves.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WatchSportDao_Impl implements WatchSportDao {
  // Every adapter, shared statement and query in this class runs against this database. It also
  // opens the transactions and supplies the invalidation tracker used by getTodayEntity.
  private final RoomDatabase __db;

  // Writes whole entities with INSERT OR REPLACE. Both insert and insertList use it, so single and
  // batch writes follow the same conflict rule.
  private final EntityInsertionAdapter<WatchSportEntity> __insertionAdapterOfWatchSportEntity;

  // Deletes one row matched on id. Only delete uses it.
  private final EntityDeletionOrUpdateAdapter<WatchSportEntity> __deletionAdapterOfWatchSportEntity;

  // Rewrites every column of the row matched on id. Only update uses it.
  private final EntityDeletionOrUpdateAdapter<WatchSportEntity> __updateAdapterOfWatchSportEntity;

  // Reusable DELETE for the whole table. Callers acquire a compiled statement from it and must
  // release it afterwards so it can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds each helper once against the given database. Room compiles the SQL text only when a
  // statement is needed and can reuse it. Each bind method must fill the placeholders in exactly
  // the order its query lists the columns.
  public WatchSportDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWatchSportEntity = new EntityInsertionAdapter<WatchSportEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that collides with an existing one on a unique or primary key,
        // such as a repeated id, replaces the old row instead of failing. The seventeen
        // placeholders match the seventeen listed columns one to one.
        return "INSERT OR REPLACE INTO `watch_sport` (`id`,`user_id`,`sn`,`startTime`,`duration`,`sportType`,`calories`,`heartOrigin`,`maxHeart`,`minHeart`,`step`,`sportUIType`,`sportDistance`,`sportHR`,`skippingCount`,`post`,`gpsDataList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WatchSportEntity value) {
        // Placeholders are 1-based: index 1 is id and index 17 is gpsDataList. Nullable String
        // fields need an explicit bindNull. Numeric fields come from primitives and are bound
        // directly.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // Integer fields are widened to long for bindLong, so a user_id of 42 is stored as the
        // integer 42.
        stmt.bindLong(2, value.getUser_id());
        if (value.getSn() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSn());
        }
        stmt.bindLong(4, value.getStartTime());
        stmt.bindLong(5, value.getDuration());
        stmt.bindLong(6, value.getSportType());
        // Calories is bound as a double. Every read method brings it back through getFloat, which
        // matches the entity's float field.
        stmt.bindDouble(7, value.getCalories());
        if (value.getHeartOrigin() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHeartOrigin());
        }
        stmt.bindLong(9, value.getMaxHeart());
        stmt.bindLong(10, value.getMinHeart());
        stmt.bindLong(11, value.getStep());
        stmt.bindLong(12, value.getSportUIType());
        stmt.bindDouble(13, value.getSportDistance());
        stmt.bindLong(14, value.getSportHR());
        stmt.bindLong(15, value.getSkippingCount());
        stmt.bindLong(16, value.getPost());
        // gpsDataList is stored as a single text value; nothing in this class parses it.
        if (value.getGpsDataList() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getGpsDataList());
        }
      }
    };
    // Delete adapter: binds only the id, because the entity's other fields play no part in finding
    // the row.
    this.__deletionAdapterOfWatchSportEntity = new EntityDeletionOrUpdateAdapter<WatchSportEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches only on id. When the entity's id is null, the bound NULL equals nothing in SQL,
        // so no row is deleted.
        return "DELETE FROM `watch_sport` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WatchSportEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Update adapter: it binds all seventeen columns and then binds the id once more for the WHERE
    // clause.
    this.__updateAdapterOfWatchSportEntity = new EntityDeletionOrUpdateAdapter<WatchSportEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint violation stops the statement and throws, and the
        // transaction in update then rolls back. The WHERE clause takes the eighteenth
        // placeholder. If no row has that id, nothing changes and no error is raised.
        return "UPDATE OR ABORT `watch_sport` SET `id` = ?,`user_id` = ?,`sn` = ?,`startTime` = ?,`duration` = ?,`sportType` = ?,`calories` = ?,`heartOrigin` = ?,`maxHeart` = ?,`minHeart` = ?,`step` = ?,`sportUIType` = ?,`sportDistance` = ?,`sportHR` = ?,`skippingCount` = ?,`post` = ?,`gpsDataList` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WatchSportEntity value) {
        // Parameters 1 to 17 carry the new column values in the same order as the insert
        // statement. Because the SET id value and the WHERE id value both come from getId, the row
        // keeps its own id.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getUser_id());
        if (value.getSn() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSn());
        }
        stmt.bindLong(4, value.getStartTime());
        stmt.bindLong(5, value.getDuration());
        stmt.bindLong(6, value.getSportType());
        stmt.bindDouble(7, value.getCalories());
        if (value.getHeartOrigin() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHeartOrigin());
        }
        stmt.bindLong(9, value.getMaxHeart());
        stmt.bindLong(10, value.getMinHeart());
        stmt.bindLong(11, value.getStep());
        stmt.bindLong(12, value.getSportUIType());
        stmt.bindDouble(13, value.getSportDistance());
        stmt.bindLong(14, value.getSportHR());
        stmt.bindLong(15, value.getSkippingCount());
        stmt.bindLong(16, value.getPost());
        if (value.getGpsDataList() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getGpsDataList());
        }
        // This second id binding feeds WHERE id = ?. A null id here matches no row, so the update
        // does nothing.
        if (value.getId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getId());
        }
      }
    };
    // A single DELETE with no WHERE clause. It is shared across calls so Room can hand out an
    // already compiled statement.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM watch_sport";
        return _query;
      }
    };
  }

  // Reports that no TypeConverter classes are needed. Every column maps directly to a String, int
  // or float field of the entity.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(WatchSportEntity entity) {
    // Room check made before any blocking work, and before beginTransaction, so the call is not
    // made on a thread that holds a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Writes or replaces one row inside its own transaction. If the adapter throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back. endTransaction sits in
    // finally, so the transaction is closed on both paths.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWatchSportEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Every entity in the list goes through one transaction, so a failure on any element leaves none
  // of the list written. An empty list begins and commits a transaction that changes nothing.
  @Override
  public void insertList(List<WatchSportEntity> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWatchSportEntity.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose id matches the entity's id. The entity's other fields are ignored, and a
  // missing row is not an error.
  @Override
  public void delete(WatchSportEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of affected rows, but the value is not kept, so callers cannot
      // tell whether a row was removed.
      __deletionAdapterOfWatchSportEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites every column of the row with the entity's id. If no row has that id, the table is
  // unchanged; insert, by contrast, would add the row.
  @Override
  public void update(WatchSportEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfWatchSportEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Empties the table in one transaction. The statement is acquired before the transaction
    // begins and released in finally after it ends, so it returns to the shared holder even when
    // the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, which this method does not use.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns every row for one user and one sn. The order is whatever SQLite yields, because the
  // query has no ORDER BY. The call runs on the calling thread and blocks until the whole cursor
  // is read.
  @Override
  public List<WatchSportEntity> getAll(int userId, String sn) {
    final String _sql = "SELECT * FROM watch_sport where user_id = ? and sn = ?";
    // Takes a pooled query with room for two arguments. It has to be released, which the finally
    // block does after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    // A null sn binds NULL, and sn = NULL is never true in SQL. A null sn therefore yields an
    // empty list rather than the rows whose sn is null.
    if (sn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sn);
    }
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not first copied into memory, and null means there is no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once, before the loop, so the mapping does not depend on the
      // column order of SELECT *. A missing column throws instead of returning an index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfSportType = CursorUtil.getColumnIndexOrThrow(_cursor, "sportType");
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfHeartOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "heartOrigin");
      final int _cursorIndexOfMaxHeart = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHeart");
      final int _cursorIndexOfMinHeart = CursorUtil.getColumnIndexOrThrow(_cursor, "minHeart");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfSportUIType = CursorUtil.getColumnIndexOrThrow(_cursor, "sportUIType");
      final int _cursorIndexOfSportDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "sportDistance");
      final int _cursorIndexOfSportHR = CursorUtil.getColumnIndexOrThrow(_cursor, "sportHR");
      final int _cursorIndexOfSkippingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "skippingCount");
      final int _cursorIndexOfPost = CursorUtil.getColumnIndexOrThrow(_cursor, "post");
      final int _cursorIndexOfGpsDataList = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsDataList");
      // The list is sized to the row count so it does not grow while filling. An empty result
      // gives an empty list, never null.
      final List<WatchSportEntity> _result = new ArrayList<WatchSportEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WatchSportEntity _item;
        final String _tmpId;
        // Text columns are checked with isNull first, so a stored NULL becomes a null String
        // field.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final int _tmpUser_id;
        // Numeric columns are read without a null check because the entity holds them as primitive
        // int or float.
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpSn;
        if (_cursor.isNull(_cursorIndexOfSn)) {
          _tmpSn = null;
        } else {
          _tmpSn = _cursor.getString(_cursorIndexOfSn);
        }
        final int _tmpStartTime;
        _tmpStartTime = _cursor.getInt(_cursorIndexOfStartTime);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final int _tmpSportType;
        _tmpSportType = _cursor.getInt(_cursorIndexOfSportType);
        final float _tmpCalories;
        _tmpCalories = _cursor.getFloat(_cursorIndexOfCalories);
        final String _tmpHeartOrigin;
        if (_cursor.isNull(_cursorIndexOfHeartOrigin)) {
          _tmpHeartOrigin = null;
        } else {
          _tmpHeartOrigin = _cursor.getString(_cursorIndexOfHeartOrigin);
        }
        final int _tmpMaxHeart;
        _tmpMaxHeart = _cursor.getInt(_cursorIndexOfMaxHeart);
        final int _tmpMinHeart;
        _tmpMinHeart = _cursor.getInt(_cursorIndexOfMinHeart);
        final int _tmpStep;
        _tmpStep = _cursor.getInt(_cursorIndexOfStep);
        final int _tmpSportUIType;
        _tmpSportUIType = _cursor.getInt(_cursorIndexOfSportUIType);
        final float _tmpSportDistance;
        _tmpSportDistance = _cursor.getFloat(_cursorIndexOfSportDistance);
        final int _tmpSportHR;
        _tmpSportHR = _cursor.getInt(_cursorIndexOfSportHR);
        final int _tmpSkippingCount;
        _tmpSkippingCount = _cursor.getInt(_cursorIndexOfSkippingCount);
        final int _tmpPost;
        _tmpPost = _cursor.getInt(_cursorIndexOfPost);
        final String _tmpGpsDataList;
        if (_cursor.isNull(_cursorIndexOfGpsDataList)) {
          _tmpGpsDataList = null;
        } else {
          _tmpGpsDataList = _cursor.getString(_cursorIndexOfGpsDataList);
        }
        // Constructor arguments follow the same column order as the insert statement. Keep both in
        // step if a column is added.
        _item = new WatchSportEntity(_tmpId,_tmpUser_id,_tmpSn,_tmpStartTime,_tmpDuration,_tmpSportType,_tmpCalories,_tmpHeartOrigin,_tmpMaxHeart,_tmpMinHeart,_tmpStep,_tmpSportUIType,_tmpSportDistance,_tmpSportHR,_tmpSkippingCount,_tmpPost,_tmpGpsDataList);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool, on success or on
      // exception.
      _cursor.close();
      _statement.release();
    }
  }

  // Same mapping as getAll, narrowed to rows whose startTime lies in a closed range. BETWEEN
  // includes both ends: with bounds 100 and 200, rows starting at 100, 150 and 200 are returned.
  // If startTime exceeds endTime, no rows match.
  @Override
  public List<WatchSportEntity> getDataListByTime(int userId, String sn, int startTime,
      int endTime) {
    // This exact SQL is shared with getTodayEntity and getTodayWatchSportEntityList, so the three
    // methods return the same rows for the same arguments.
    final String _sql = "SELECT * FROM watch_sport where user_id = ? and sn = ? and startTime between ? and ?";
    // Four slots, filled in this order: user_id, sn, then the lower and upper bounds of the range.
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
    // The bounds are widened to long for binding. The comparison itself happens in SQLite against
    // the stored startTime values.
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 4;
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfSportType = CursorUtil.getColumnIndexOrThrow(_cursor, "sportType");
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfHeartOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "heartOrigin");
      final int _cursorIndexOfMaxHeart = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHeart");
      final int _cursorIndexOfMinHeart = CursorUtil.getColumnIndexOrThrow(_cursor, "minHeart");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfSportUIType = CursorUtil.getColumnIndexOrThrow(_cursor, "sportUIType");
      final int _cursorIndexOfSportDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "sportDistance");
      final int _cursorIndexOfSportHR = CursorUtil.getColumnIndexOrThrow(_cursor, "sportHR");
      final int _cursorIndexOfSkippingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "skippingCount");
      final int _cursorIndexOfPost = CursorUtil.getColumnIndexOrThrow(_cursor, "post");
      final int _cursorIndexOfGpsDataList = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsDataList");
      // Rows arrive in SQLite's order because the query has no ORDER BY. An empty range gives an
      // empty list.
      final List<WatchSportEntity> _result = new ArrayList<WatchSportEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WatchSportEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpSn;
        if (_cursor.isNull(_cursorIndexOfSn)) {
          _tmpSn = null;
        } else {
          _tmpSn = _cursor.getString(_cursorIndexOfSn);
        }
        final int _tmpStartTime;
        _tmpStartTime = _cursor.getInt(_cursorIndexOfStartTime);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final int _tmpSportType;
        _tmpSportType = _cursor.getInt(_cursorIndexOfSportType);
        final float _tmpCalories;
        _tmpCalories = _cursor.getFloat(_cursorIndexOfCalories);
        final String _tmpHeartOrigin;
        if (_cursor.isNull(_cursorIndexOfHeartOrigin)) {
          _tmpHeartOrigin = null;
        } else {
          _tmpHeartOrigin = _cursor.getString(_cursorIndexOfHeartOrigin);
        }
        final int _tmpMaxHeart;
        _tmpMaxHeart = _cursor.getInt(_cursorIndexOfMaxHeart);
        final int _tmpMinHeart;
        _tmpMinHeart = _cursor.getInt(_cursorIndexOfMinHeart);
        final int _tmpStep;
        _tmpStep = _cursor.getInt(_cursorIndexOfStep);
        final int _tmpSportUIType;
        _tmpSportUIType = _cursor.getInt(_cursorIndexOfSportUIType);
        final float _tmpSportDistance;
        _tmpSportDistance = _cursor.getFloat(_cursorIndexOfSportDistance);
        final int _tmpSportHR;
        _tmpSportHR = _cursor.getInt(_cursorIndexOfSportHR);
        final int _tmpSkippingCount;
        _tmpSkippingCount = _cursor.getInt(_cursorIndexOfSkippingCount);
        final int _tmpPost;
        _tmpPost = _cursor.getInt(_cursorIndexOfPost);
        final String _tmpGpsDataList;
        if (_cursor.isNull(_cursorIndexOfGpsDataList)) {
          _tmpGpsDataList = null;
        } else {
          _tmpGpsDataList = _cursor.getString(_cursorIndexOfGpsDataList);
        }
        _item = new WatchSportEntity(_tmpId,_tmpUser_id,_tmpSn,_tmpStartTime,_tmpDuration,_tmpSportType,_tmpCalories,_tmpHeartOrigin,_tmpMaxHeart,_tmpMinHeart,_tmpStep,_tmpSportUIType,_tmpSportDistance,_tmpSportHR,_tmpSkippingCount,_tmpPost,_tmpGpsDataList);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Same cleanup order as getAll: the cursor first, then the pooled query.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one row by id and returns it, or null when no row matches. A null id also returns
  // null, because id = NULL is never true.
  @Override
  public WatchSportEntity getEntityById(String id) {
    final String _sql = "SELECT * FROM watch_sport where id = ? ";
    // One slot, holding the id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfSportType = CursorUtil.getColumnIndexOrThrow(_cursor, "sportType");
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfHeartOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "heartOrigin");
      final int _cursorIndexOfMaxHeart = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHeart");
      final int _cursorIndexOfMinHeart = CursorUtil.getColumnIndexOrThrow(_cursor, "minHeart");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfSportUIType = CursorUtil.getColumnIndexOrThrow(_cursor, "sportUIType");
      final int _cursorIndexOfSportDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "sportDistance");
      final int _cursorIndexOfSportHR = CursorUtil.getColumnIndexOrThrow(_cursor, "sportHR");
      final int _cursorIndexOfSkippingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "skippingCount");
      final int _cursorIndexOfPost = CursorUtil.getColumnIndexOrThrow(_cursor, "post");
      final int _cursorIndexOfGpsDataList = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsDataList");
      final WatchSportEntity _result;
      // Only the first row is read; if several rows shared an id, the others would be ignored. An
      // empty cursor makes moveToFirst return false, and the result is then null.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpSn;
        if (_cursor.isNull(_cursorIndexOfSn)) {
          _tmpSn = null;
        } else {
          _tmpSn = _cursor.getString(_cursorIndexOfSn);
        }
        final int _tmpStartTime;
        _tmpStartTime = _cursor.getInt(_cursorIndexOfStartTime);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final int _tmpSportType;
        _tmpSportType = _cursor.getInt(_cursorIndexOfSportType);
        final float _tmpCalories;
        _tmpCalories = _cursor.getFloat(_cursorIndexOfCalories);
        final String _tmpHeartOrigin;
        if (_cursor.isNull(_cursorIndexOfHeartOrigin)) {
          _tmpHeartOrigin = null;
        } else {
          _tmpHeartOrigin = _cursor.getString(_cursorIndexOfHeartOrigin);
        }
        final int _tmpMaxHeart;
        _tmpMaxHeart = _cursor.getInt(_cursorIndexOfMaxHeart);
        final int _tmpMinHeart;
        _tmpMinHeart = _cursor.getInt(_cursorIndexOfMinHeart);
        final int _tmpStep;
        _tmpStep = _cursor.getInt(_cursorIndexOfStep);
        final int _tmpSportUIType;
        _tmpSportUIType = _cursor.getInt(_cursorIndexOfSportUIType);
        final float _tmpSportDistance;
        _tmpSportDistance = _cursor.getFloat(_cursorIndexOfSportDistance);
        final int _tmpSportHR;
        _tmpSportHR = _cursor.getInt(_cursorIndexOfSportHR);
        final int _tmpSkippingCount;
        _tmpSkippingCount = _cursor.getInt(_cursorIndexOfSkippingCount);
        final int _tmpPost;
        _tmpPost = _cursor.getInt(_cursorIndexOfPost);
        final String _tmpGpsDataList;
        if (_cursor.isNull(_cursorIndexOfGpsDataList)) {
          _tmpGpsDataList = null;
        } else {
          _tmpGpsDataList = _cursor.getString(_cursorIndexOfGpsDataList);
        }
        _result = new WatchSportEntity(_tmpId,_tmpUser_id,_tmpSn,_tmpStartTime,_tmpDuration,_tmpSportType,_tmpCalories,_tmpHeartOrigin,_tmpMaxHeart,_tmpMinHeart,_tmpStep,_tmpSportUIType,_tmpSportDistance,_tmpSportHR,_tmpSkippingCount,_tmpPost,_tmpGpsDataList);
      } else {
        // No matching row, so callers must handle a null return.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Among one user's rows for one sn with startTime in the closed range, returns only the row that
  // sorts last by id, or null if none match.
  @Override
  public WatchSportEntity getOneDayEntity(int userId, String sn, int startTime, int endTime) {
    // ORDER BY id DESC LIMIT 1 lets SQLite pick the single row. "Last" follows SQLite's comparison
    // rules for the stored id values.
    final String _sql = "SELECT * FROM watch_sport where user_id = ? and sn = ? and startTime between ? and ? ORDER BY id DESC LIMIT 1";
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
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfSportType = CursorUtil.getColumnIndexOrThrow(_cursor, "sportType");
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfHeartOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "heartOrigin");
      final int _cursorIndexOfMaxHeart = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHeart");
      final int _cursorIndexOfMinHeart = CursorUtil.getColumnIndexOrThrow(_cursor, "minHeart");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfSportUIType = CursorUtil.getColumnIndexOrThrow(_cursor, "sportUIType");
      final int _cursorIndexOfSportDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "sportDistance");
      final int _cursorIndexOfSportHR = CursorUtil.getColumnIndexOrThrow(_cursor, "sportHR");
      final int _cursorIndexOfSkippingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "skippingCount");
      final int _cursorIndexOfPost = CursorUtil.getColumnIndexOrThrow(_cursor, "post");
      final int _cursorIndexOfGpsDataList = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsDataList");
      final WatchSportEntity _result;
      // moveToFirst is enough here, because LIMIT 1 returns at most one row.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpSn;
        if (_cursor.isNull(_cursorIndexOfSn)) {
          _tmpSn = null;
        } else {
          _tmpSn = _cursor.getString(_cursorIndexOfSn);
        }
        final int _tmpStartTime;
        _tmpStartTime = _cursor.getInt(_cursorIndexOfStartTime);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final int _tmpSportType;
        _tmpSportType = _cursor.getInt(_cursorIndexOfSportType);
        final float _tmpCalories;
        _tmpCalories = _cursor.getFloat(_cursorIndexOfCalories);
        final String _tmpHeartOrigin;
        if (_cursor.isNull(_cursorIndexOfHeartOrigin)) {
          _tmpHeartOrigin = null;
        } else {
          _tmpHeartOrigin = _cursor.getString(_cursorIndexOfHeartOrigin);
        }
        final int _tmpMaxHeart;
        _tmpMaxHeart = _cursor.getInt(_cursorIndexOfMaxHeart);
        final int _tmpMinHeart;
        _tmpMinHeart = _cursor.getInt(_cursorIndexOfMinHeart);
        final int _tmpStep;
        _tmpStep = _cursor.getInt(_cursorIndexOfStep);
        final int _tmpSportUIType;
        _tmpSportUIType = _cursor.getInt(_cursorIndexOfSportUIType);
        final float _tmpSportDistance;
        _tmpSportDistance = _cursor.getFloat(_cursorIndexOfSportDistance);
        final int _tmpSportHR;
        _tmpSportHR = _cursor.getInt(_cursorIndexOfSportHR);
        final int _tmpSkippingCount;
        _tmpSkippingCount = _cursor.getInt(_cursorIndexOfSkippingCount);
        final int _tmpPost;
        _tmpPost = _cursor.getInt(_cursorIndexOfPost);
        final String _tmpGpsDataList;
        if (_cursor.isNull(_cursorIndexOfGpsDataList)) {
          _tmpGpsDataList = null;
        } else {
          _tmpGpsDataList = _cursor.getString(_cursorIndexOfGpsDataList);
        }
        _result = new WatchSportEntity(_tmpId,_tmpUser_id,_tmpSn,_tmpStartTime,_tmpDuration,_tmpSportType,_tmpCalories,_tmpHeartOrigin,_tmpMaxHeart,_tmpMinHeart,_tmpStep,_tmpSportUIType,_tmpSportDistance,_tmpSportHR,_tmpSkippingCount,_tmpPost,_tmpGpsDataList);
      } else {
        // Null when no row falls in the range for this user and sn.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Observable form of the range query. It returns LiveData that Room fills by running the query.
  // Room reruns the query whenever the watch_sport table is reported changed while the LiveData is
  // active.
  @Override
  public LiveData<List<WatchSportEntity>> getTodayEntity(int userId, String sn, int startTime,
      int endTime) {
    final String _sql = "SELECT * FROM watch_sport where user_id = ? and sn = ? and startTime between ? and ?";
    // This query object outlives the method call. It is reused on every rerun and released only in
    // finalize below.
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
    // Only watch_sport is tracked, and false means the callable does not run inside a transaction.
    // No rows are read at this point. Unlike the blocking reads, no assertNotSuspendingTransaction
    // check is made here, because the query runs later inside the callable.
    return __db.getInvalidationTracker().createLiveData(new String[]{"watch_sport"}, false, new Callable<List<WatchSportEntity>>() {
      @Override
      public List<WatchSportEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfSportType = CursorUtil.getColumnIndexOrThrow(_cursor, "sportType");
          final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
          final int _cursorIndexOfHeartOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "heartOrigin");
          final int _cursorIndexOfMaxHeart = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHeart");
          final int _cursorIndexOfMinHeart = CursorUtil.getColumnIndexOrThrow(_cursor, "minHeart");
          final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
          final int _cursorIndexOfSportUIType = CursorUtil.getColumnIndexOrThrow(_cursor, "sportUIType");
          final int _cursorIndexOfSportDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "sportDistance");
          final int _cursorIndexOfSportHR = CursorUtil.getColumnIndexOrThrow(_cursor, "sportHR");
          final int _cursorIndexOfSkippingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "skippingCount");
          final int _cursorIndexOfPost = CursorUtil.getColumnIndexOrThrow(_cursor, "post");
          final int _cursorIndexOfGpsDataList = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsDataList");
          // An empty list, never null, is delivered when no row is in range.
          final List<WatchSportEntity> _result = new ArrayList<WatchSportEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WatchSportEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final int _tmpUser_id;
            _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
            final String _tmpSn;
            if (_cursor.isNull(_cursorIndexOfSn)) {
              _tmpSn = null;
            } else {
              _tmpSn = _cursor.getString(_cursorIndexOfSn);
            }
            final int _tmpStartTime;
            _tmpStartTime = _cursor.getInt(_cursorIndexOfStartTime);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            final int _tmpSportType;
            _tmpSportType = _cursor.getInt(_cursorIndexOfSportType);
            final float _tmpCalories;
            _tmpCalories = _cursor.getFloat(_cursorIndexOfCalories);
            final String _tmpHeartOrigin;
            if (_cursor.isNull(_cursorIndexOfHeartOrigin)) {
              _tmpHeartOrigin = null;
            } else {
              _tmpHeartOrigin = _cursor.getString(_cursorIndexOfHeartOrigin);
            }
            final int _tmpMaxHeart;
            _tmpMaxHeart = _cursor.getInt(_cursorIndexOfMaxHeart);
            final int _tmpMinHeart;
            _tmpMinHeart = _cursor.getInt(_cursorIndexOfMinHeart);
            final int _tmpStep;
            _tmpStep = _cursor.getInt(_cursorIndexOfStep);
            final int _tmpSportUIType;
            _tmpSportUIType = _cursor.getInt(_cursorIndexOfSportUIType);
            final float _tmpSportDistance;
            _tmpSportDistance = _cursor.getFloat(_cursorIndexOfSportDistance);
            final int _tmpSportHR;
            _tmpSportHR = _cursor.getInt(_cursorIndexOfSportHR);
            final int _tmpSkippingCount;
            _tmpSkippingCount = _cursor.getInt(_cursorIndexOfSkippingCount);
            final int _tmpPost;
            _tmpPost = _cursor.getInt(_cursorIndexOfPost);
            final String _tmpGpsDataList;
            if (_cursor.isNull(_cursorIndexOfGpsDataList)) {
              _tmpGpsDataList = null;
            } else {
              _tmpGpsDataList = _cursor.getString(_cursorIndexOfGpsDataList);
            }
            // Same column-to-constructor order as the other reads.
            _item = new WatchSportEntity(_tmpId,_tmpUser_id,_tmpSn,_tmpStartTime,_tmpDuration,_tmpSportType,_tmpCalories,_tmpHeartOrigin,_tmpMaxHeart,_tmpMinHeart,_tmpStep,_tmpSportUIType,_tmpSportDistance,_tmpSportHR,_tmpSkippingCount,_tmpPost,_tmpGpsDataList);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement stays bound and is reused by later
          // reruns.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking counterpart of getTodayEntity, with the same SQL and bindings. It returns the rows
  // once as a plain list, with the same content getDataListByTime gives for the same arguments.
  @Override
  public List<WatchSportEntity> getTodayWatchSportEntityList(int userId, String sn, int startTime,
      int endTime) {
    final String _sql = "SELECT * FROM watch_sport where user_id = ? and sn = ? and startTime between ? and ?";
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
    // The check comes after binding and before the query runs on the calling thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfSportType = CursorUtil.getColumnIndexOrThrow(_cursor, "sportType");
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfHeartOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "heartOrigin");
      final int _cursorIndexOfMaxHeart = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHeart");
      final int _cursorIndexOfMinHeart = CursorUtil.getColumnIndexOrThrow(_cursor, "minHeart");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfSportUIType = CursorUtil.getColumnIndexOrThrow(_cursor, "sportUIType");
      final int _cursorIndexOfSportDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "sportDistance");
      final int _cursorIndexOfSportHR = CursorUtil.getColumnIndexOrThrow(_cursor, "sportHR");
      final int _cursorIndexOfSkippingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "skippingCount");
      final int _cursorIndexOfPost = CursorUtil.getColumnIndexOrThrow(_cursor, "post");
      final int _cursorIndexOfGpsDataList = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsDataList");
      // Sized to the row count. An empty list is returned when no row matches.
      final List<WatchSportEntity> _result = new ArrayList<WatchSportEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WatchSportEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpSn;
        if (_cursor.isNull(_cursorIndexOfSn)) {
          _tmpSn = null;
        } else {
          _tmpSn = _cursor.getString(_cursorIndexOfSn);
        }
        final int _tmpStartTime;
        _tmpStartTime = _cursor.getInt(_cursorIndexOfStartTime);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final int _tmpSportType;
        _tmpSportType = _cursor.getInt(_cursorIndexOfSportType);
        final float _tmpCalories;
        _tmpCalories = _cursor.getFloat(_cursorIndexOfCalories);
        final String _tmpHeartOrigin;
        if (_cursor.isNull(_cursorIndexOfHeartOrigin)) {
          _tmpHeartOrigin = null;
        } else {
          _tmpHeartOrigin = _cursor.getString(_cursorIndexOfHeartOrigin);
        }
        final int _tmpMaxHeart;
        _tmpMaxHeart = _cursor.getInt(_cursorIndexOfMaxHeart);
        final int _tmpMinHeart;
        _tmpMinHeart = _cursor.getInt(_cursorIndexOfMinHeart);
        final int _tmpStep;
        _tmpStep = _cursor.getInt(_cursorIndexOfStep);
        final int _tmpSportUIType;
        _tmpSportUIType = _cursor.getInt(_cursorIndexOfSportUIType);
        final float _tmpSportDistance;
        _tmpSportDistance = _cursor.getFloat(_cursorIndexOfSportDistance);
        final int _tmpSportHR;
        _tmpSportHR = _cursor.getInt(_cursorIndexOfSportHR);
        final int _tmpSkippingCount;
        _tmpSkippingCount = _cursor.getInt(_cursorIndexOfSkippingCount);
        final int _tmpPost;
        _tmpPost = _cursor.getInt(_cursorIndexOfPost);
        final String _tmpGpsDataList;
        if (_cursor.isNull(_cursorIndexOfGpsDataList)) {
          _tmpGpsDataList = null;
        } else {
          _tmpGpsDataList = _cursor.getString(_cursorIndexOfGpsDataList);
        }
        _item = new WatchSportEntity(_tmpId,_tmpUser_id,_tmpSn,_tmpStartTime,_tmpDuration,_tmpSportType,_tmpCalories,_tmpHeartOrigin,_tmpMaxHeart,_tmpMinHeart,_tmpStep,_tmpSportUIType,_tmpSportDistance,_tmpSportHR,_tmpSkippingCount,_tmpPost,_tmpGpsDataList);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed, then the query is released back to the pool, whether or not mapping
      // threw.
      _cursor.close();
      _statement.release();
    }
  }
}
