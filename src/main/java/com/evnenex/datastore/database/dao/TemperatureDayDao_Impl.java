/*
 * Stores and reads TemperatureDayEntity rows in the SQLite table temperature_day through a
 * RoomDatabase. The constructor builds three statement adapters once: insert-or-replace, delete by
 * id, and update by id. The four write methods run one of these adapters inside a transaction. The
 * four read methods each bind the user id and the sn value (passed as address), and three of them
 * also bind an inclusive time range. Each read then copies every result row, column by column,
 * into a new entity. getTodayEntity does not run its query at once: it returns a LiveData that
 * re-runs the query whenever the table changes.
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

import com.evnenex.datastore.database.entity.TemperatureDayEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TemperatureDayDao_Impl implements TemperatureDayDao {
  // Database handle shared by the adapters and every query below; each write opens and closes its
  // transaction on it.
  private final RoomDatabase __db;

  // Insert adapter whose statement uses OR REPLACE, so a row that collides on a unique or primary
  // key is removed and the new one written in its place, instead of the insert failing.
  private final EntityInsertionAdapter<TemperatureDayEntity> __insertionAdapterOfTemperatureDayEntity;

  // Delete adapter; its statement matches on id alone, so only the entity's id matters when
  // deleting.
  private final EntityDeletionOrUpdateAdapter<TemperatureDayEntity> __deletionAdapterOfTemperatureDayEntity;

  // Update adapter that rewrites every column of the row whose id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<TemperatureDayEntity> __updateAdapterOfTemperatureDayEntity;

  public TemperatureDayDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTemperatureDayEntity = new EntityInsertionAdapter<TemperatureDayEntity>(__db) {
      @Override
      public String createQuery() {
        // The thirteen placeholders are filled by position in bind below, so the column list, the
        // bind indexes and the entity getters must stay in the same order.
        return "INSERT OR REPLACE INTO `temperature_day` (`id`,`sn`,`time`,`userId`,`temperatureSleepMax`,`temperatureSleepMin`,`temperatureSleepAvg`,`temperatureDayMax`,`temperatureDayMin`,`temperatureDayAvg`,`recentTemperature`,`data`,`post`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TemperatureDayEntity value) {
        // Only the String fields (id, sn, data) can be null and get bindNull; the numeric getters
        // are bound directly with no null check.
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
        // Integer fields are bound as SQLite integers and the temperature fields as REAL; the read
        // methods narrow them back with getInt and getFloat.
        stmt.bindLong(3, value.getTime());
        stmt.bindLong(4, value.getUserId());
        stmt.bindDouble(5, value.getTemperatureSleepMax());
        stmt.bindDouble(6, value.getTemperatureSleepMin());
        stmt.bindDouble(7, value.getTemperatureSleepAvg());
        stmt.bindDouble(8, value.getTemperatureDayMax());
        stmt.bindDouble(9, value.getTemperatureDayMin());
        stmt.bindDouble(10, value.getTemperatureDayAvg());
        stmt.bindDouble(11, value.getRecentTemperature());
        if (value.getData() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getData());
        }
        stmt.bindLong(13, value.getPost());
      }
    };
    this.__deletionAdapterOfTemperatureDayEntity = new EntityDeletionOrUpdateAdapter<TemperatureDayEntity>(__db) {
      @Override
      public String createQuery() {
        // With a null id the statement becomes id = NULL, which is never true in SQL, so nothing
        // is deleted.
        return "DELETE FROM `temperature_day` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TemperatureDayEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfTemperatureDayEntity = new EntityDeletionOrUpdateAdapter<TemperatureDayEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw. The exception then leaves update before
        // setTransactionSuccessful, so the transaction rolls back. Fourteen placeholders: thirteen
        // for SET and the last for WHERE.
        return "UPDATE OR ABORT `temperature_day` SET `id` = ?,`sn` = ?,`time` = ?,`userId` = ?,`temperatureSleepMax` = ?,`temperatureSleepMin` = ?,`temperatureSleepAvg` = ?,`temperatureDayMax` = ?,`temperatureDayMin` = ?,`temperatureDayAvg` = ?,`recentTemperature` = ?,`data` = ?,`post` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TemperatureDayEntity value) {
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
        stmt.bindDouble(5, value.getTemperatureSleepMax());
        stmt.bindDouble(6, value.getTemperatureSleepMin());
        stmt.bindDouble(7, value.getTemperatureSleepAvg());
        stmt.bindDouble(8, value.getTemperatureDayMax());
        stmt.bindDouble(9, value.getTemperatureDayMin());
        stmt.bindDouble(10, value.getTemperatureDayAvg());
        stmt.bindDouble(11, value.getRecentTemperature());
        if (value.getData() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getData());
        }
        stmt.bindLong(13, value.getPost());
        // The 14th argument selects the row to change. Because it is the same id bound at index 1,
        // the row's id never changes. A null id matches no row.
        if (value.getId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final TemperatureDayEntity temperatureDay) {
    // Blocking DAO calls must not run inside a suspending Room transaction; this check throws if
    // they do, before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // The work is marked successful only if the adapter call returns normally. endTransaction in
    // finally then commits, or rolls back if an exception skipped the mark.
    try {
      __insertionAdapterOfTemperatureDayEntity.insert(temperatureDay);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<TemperatureDayEntity> temperatureDayEntityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction: if any row throws, none are kept. An empty
      // list commits an empty transaction.
      __insertionAdapterOfTemperatureDayEntity.insert(temperatureDayEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TemperatureDayEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected; it is discarded here, so deleting an entity
      // that is not stored passes silently.
      __deletionAdapterOfTemperatureDayEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TemperatureDayEntity temperatureDayEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTemperatureDayEntity.handle(temperatureDayEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TemperatureDayEntity> getAll(int userId, String address) {
    // The address argument is compared with the sn column. A null address binds NULL, and sn =
    // NULL matches nothing, so the result is an empty list.
    final String _sql = "SELECT * FROM temperature_day where userId = ? and sn = ?";
    // Takes a pooled statement with room for two arguments; it must go back to the pool through
    // release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    __db.assertNotSuspendingTransaction();
    // false means the query is not wrapped in a transaction, and null means no cancellation signal
    // is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A column missing from the
      // result throws here rather than while reading rows.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfTemperatureSleepMax = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureSleepMax");
      final int _cursorIndexOfTemperatureSleepMin = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureSleepMin");
      final int _cursorIndexOfTemperatureSleepAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureSleepAvg");
      final int _cursorIndexOfTemperatureDayMax = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureDayMax");
      final int _cursorIndexOfTemperatureDayMin = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureDayMin");
      final int _cursorIndexOfTemperatureDayAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureDayAvg");
      final int _cursorIndexOfRecentTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "recentTemperature");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfPost = CursorUtil.getColumnIndexOrThrow(_cursor, "post");
      // The list is sized from the row count so it does not grow while rows are added.
      final List<TemperatureDayEntity> _result = new ArrayList<TemperatureDayEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TemperatureDayEntity _item;
        final String _tmpId;
        // String columns are checked for NULL so the entity gets Java null; numeric columns are
        // read as they are.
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
        final float _tmpTemperatureSleepMax;
        _tmpTemperatureSleepMax = _cursor.getFloat(_cursorIndexOfTemperatureSleepMax);
        final float _tmpTemperatureSleepMin;
        _tmpTemperatureSleepMin = _cursor.getFloat(_cursorIndexOfTemperatureSleepMin);
        final float _tmpTemperatureSleepAvg;
        _tmpTemperatureSleepAvg = _cursor.getFloat(_cursorIndexOfTemperatureSleepAvg);
        final float _tmpTemperatureDayMax;
        _tmpTemperatureDayMax = _cursor.getFloat(_cursorIndexOfTemperatureDayMax);
        final float _tmpTemperatureDayMin;
        _tmpTemperatureDayMin = _cursor.getFloat(_cursorIndexOfTemperatureDayMin);
        final float _tmpTemperatureDayAvg;
        _tmpTemperatureDayAvg = _cursor.getFloat(_cursorIndexOfTemperatureDayAvg);
        final float _tmpRecentTemperature;
        _tmpRecentTemperature = _cursor.getFloat(_cursorIndexOfRecentTemperature);
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        final int _tmpPost;
        _tmpPost = _cursor.getInt(_cursorIndexOfPost);
        // The constructor arguments follow the table's column order, the same order used by the
        // insert and update statements.
        _item = new TemperatureDayEntity(_tmpId,_tmpSn,_tmpTime,_tmpUserId,_tmpTemperatureSleepMax,_tmpTemperatureSleepMin,_tmpTemperatureSleepAvg,_tmpTemperatureDayMax,_tmpTemperatureDayMin,_tmpTemperatureDayAvg,_tmpRecentTemperature,_tmpData,_tmpPost);
        _result.add(_item);
      }
      // With no matching rows the result is an empty list, never null.
      return _result;
    } finally {
      // Runs on success and on exception, so the cursor is closed and the pooled statement
      // returned either way.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TemperatureDayEntity> getDataListByTime(int userId, String address,
      int startTime, int endTIme) {
    // BETWEEN includes both ends: with startTime 100 and endTime 200, rows with time 100 and 200
    // are both returned. Results are ordered by id, not by time.
    final String _sql = "SELECT * FROM temperature_day where userId = ? and sn = ? and time between ? and ? ORDER BY id DESC";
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
    // If startTime is greater than endTime, BETWEEN matches no row and the list is empty.
    _statement.bindLong(_argIndex, endTIme);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfTemperatureSleepMax = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureSleepMax");
      final int _cursorIndexOfTemperatureSleepMin = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureSleepMin");
      final int _cursorIndexOfTemperatureSleepAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureSleepAvg");
      final int _cursorIndexOfTemperatureDayMax = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureDayMax");
      final int _cursorIndexOfTemperatureDayMin = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureDayMin");
      final int _cursorIndexOfTemperatureDayAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureDayAvg");
      final int _cursorIndexOfRecentTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "recentTemperature");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfPost = CursorUtil.getColumnIndexOrThrow(_cursor, "post");
      final List<TemperatureDayEntity> _result = new ArrayList<TemperatureDayEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TemperatureDayEntity _item;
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
        final float _tmpTemperatureSleepMax;
        _tmpTemperatureSleepMax = _cursor.getFloat(_cursorIndexOfTemperatureSleepMax);
        final float _tmpTemperatureSleepMin;
        _tmpTemperatureSleepMin = _cursor.getFloat(_cursorIndexOfTemperatureSleepMin);
        final float _tmpTemperatureSleepAvg;
        _tmpTemperatureSleepAvg = _cursor.getFloat(_cursorIndexOfTemperatureSleepAvg);
        final float _tmpTemperatureDayMax;
        _tmpTemperatureDayMax = _cursor.getFloat(_cursorIndexOfTemperatureDayMax);
        final float _tmpTemperatureDayMin;
        _tmpTemperatureDayMin = _cursor.getFloat(_cursorIndexOfTemperatureDayMin);
        final float _tmpTemperatureDayAvg;
        _tmpTemperatureDayAvg = _cursor.getFloat(_cursorIndexOfTemperatureDayAvg);
        final float _tmpRecentTemperature;
        _tmpRecentTemperature = _cursor.getFloat(_cursorIndexOfRecentTemperature);
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        final int _tmpPost;
        _tmpPost = _cursor.getInt(_cursorIndexOfPost);
        _item = new TemperatureDayEntity(_tmpId,_tmpSn,_tmpTime,_tmpUserId,_tmpTemperatureSleepMax,_tmpTemperatureSleepMin,_tmpTemperatureSleepAvg,_tmpTemperatureDayMax,_tmpTemperatureDayMin,_tmpTemperatureDayAvg,_tmpRecentTemperature,_tmpData,_tmpPost);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TemperatureDayEntity getAnyDayEntity(int userId, String address, int startTime,
      int endTime) {
    // Same filter as getDataListByTime, but LIMIT 1 keeps only the row with the greatest id within
    // the range.
    final String _sql = "SELECT * FROM temperature_day where userId = ? and sn = ? and time between ? and ? ORDER BY id DESC LIMIT 1";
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
      final int _cursorIndexOfTemperatureSleepMax = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureSleepMax");
      final int _cursorIndexOfTemperatureSleepMin = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureSleepMin");
      final int _cursorIndexOfTemperatureSleepAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureSleepAvg");
      final int _cursorIndexOfTemperatureDayMax = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureDayMax");
      final int _cursorIndexOfTemperatureDayMin = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureDayMin");
      final int _cursorIndexOfTemperatureDayAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureDayAvg");
      final int _cursorIndexOfRecentTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "recentTemperature");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfPost = CursorUtil.getColumnIndexOrThrow(_cursor, "post");
      final TemperatureDayEntity _result;
      // moveToFirst is false when nothing matched; in that case no entity is built.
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
        final float _tmpTemperatureSleepMax;
        _tmpTemperatureSleepMax = _cursor.getFloat(_cursorIndexOfTemperatureSleepMax);
        final float _tmpTemperatureSleepMin;
        _tmpTemperatureSleepMin = _cursor.getFloat(_cursorIndexOfTemperatureSleepMin);
        final float _tmpTemperatureSleepAvg;
        _tmpTemperatureSleepAvg = _cursor.getFloat(_cursorIndexOfTemperatureSleepAvg);
        final float _tmpTemperatureDayMax;
        _tmpTemperatureDayMax = _cursor.getFloat(_cursorIndexOfTemperatureDayMax);
        final float _tmpTemperatureDayMin;
        _tmpTemperatureDayMin = _cursor.getFloat(_cursorIndexOfTemperatureDayMin);
        final float _tmpTemperatureDayAvg;
        _tmpTemperatureDayAvg = _cursor.getFloat(_cursorIndexOfTemperatureDayAvg);
        final float _tmpRecentTemperature;
        _tmpRecentTemperature = _cursor.getFloat(_cursorIndexOfRecentTemperature);
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        final int _tmpPost;
        _tmpPost = _cursor.getInt(_cursorIndexOfPost);
        _result = new TemperatureDayEntity(_tmpId,_tmpSn,_tmpTime,_tmpUserId,_tmpTemperatureSleepMax,_tmpTemperatureSleepMin,_tmpTemperatureSleepAvg,_tmpTemperatureDayMax,_tmpTemperatureDayMin,_tmpTemperatureDayAvg,_tmpRecentTemperature,_tmpData,_tmpPost);
      } else {
        // The caller receives null when no row matches the user, sn and time range.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<TemperatureDayEntity> getTodayEntity(int userId, String address,
      int startTime, int endTime) {
    final String _sql = "SELECT * FROM temperature_day where userId = ? and sn = ? and time between ? and ? ORDER BY id DESC LIMIT 1";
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
    // The tracker watches temperature_day and re-runs the Callable while the LiveData is observed,
    // each time the table is invalidated. Because the arguments were bound once above, every
    // re-run uses the values from this call. false means the query is not run in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"temperature_day"}, false, new Callable<TemperatureDayEntity>() {
      @Override
      public TemperatureDayEntity call() throws Exception {
        // The Callable runs on Room's query executor rather than the caller's thread, which is why
        // this path has no assertNotSuspendingTransaction check.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfTemperatureSleepMax = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureSleepMax");
          final int _cursorIndexOfTemperatureSleepMin = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureSleepMin");
          final int _cursorIndexOfTemperatureSleepAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureSleepAvg");
          final int _cursorIndexOfTemperatureDayMax = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureDayMax");
          final int _cursorIndexOfTemperatureDayMin = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureDayMin");
          final int _cursorIndexOfTemperatureDayAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureDayAvg");
          final int _cursorIndexOfRecentTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "recentTemperature");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfPost = CursorUtil.getColumnIndexOrThrow(_cursor, "post");
          final TemperatureDayEntity _result;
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
            final float _tmpTemperatureSleepMax;
            _tmpTemperatureSleepMax = _cursor.getFloat(_cursorIndexOfTemperatureSleepMax);
            final float _tmpTemperatureSleepMin;
            _tmpTemperatureSleepMin = _cursor.getFloat(_cursorIndexOfTemperatureSleepMin);
            final float _tmpTemperatureSleepAvg;
            _tmpTemperatureSleepAvg = _cursor.getFloat(_cursorIndexOfTemperatureSleepAvg);
            final float _tmpTemperatureDayMax;
            _tmpTemperatureDayMax = _cursor.getFloat(_cursorIndexOfTemperatureDayMax);
            final float _tmpTemperatureDayMin;
            _tmpTemperatureDayMin = _cursor.getFloat(_cursorIndexOfTemperatureDayMin);
            final float _tmpTemperatureDayAvg;
            _tmpTemperatureDayAvg = _cursor.getFloat(_cursorIndexOfTemperatureDayAvg);
            final float _tmpRecentTemperature;
            _tmpRecentTemperature = _cursor.getFloat(_cursorIndexOfRecentTemperature);
            final String _tmpData;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmpData = null;
            } else {
              _tmpData = _cursor.getString(_cursorIndexOfData);
            }
            final int _tmpPost;
            _tmpPost = _cursor.getInt(_cursorIndexOfPost);
            _result = new TemperatureDayEntity(_tmpId,_tmpSn,_tmpTime,_tmpUserId,_tmpTemperatureSleepMax,_tmpTemperatureSleepMin,_tmpTemperatureSleepAvg,_tmpTemperatureDayMax,_tmpTemperatureDayMin,_tmpTemperatureDayAvg,_tmpRecentTemperature,_tmpData,_tmpPost);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run. The statement stays open because later
          // invalidations run it again.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound statement is returned to the pool only when this Callable object is finalized
        // by the garbage collector.
        _statement.release();
      }
    });
  }

  // The entity needs no type converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
