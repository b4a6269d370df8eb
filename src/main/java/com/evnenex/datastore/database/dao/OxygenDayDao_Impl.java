/*
 * Stores and reads OxygenDayEntity rows in the `oxygen` table through Room. The constructor builds
 * three statement adapters once: insert-or-replace, delete-by-id and update-by-id. Each write
 * method wraps one adapter call in its own transaction on the shared __db. The read methods bind
 * userId, sn and, where taken, a time range into a pooled RoomSQLiteQuery, then map each cursor
 * row's thirteen columns into an OxygenDayEntity. getTodayEntity hands its query to the
 * invalidation tracker instead, so the returned LiveData re-runs it whenever the `oxygen` table
 * changes.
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

import com.evnenex.datastore.database.entity.OxygenDayEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class OxygenDayDao_Impl implements OxygenDayDao {
  /**
   * The one database that every transaction, query and invalidation-tracker call here goes
   * through. It is passed in by the caller and held for the life of this object.
   */
  private final RoomDatabase __db;

  /**
   * Writes all 13 columns with INSERT OR REPLACE, so inserting an entity whose id already exists
   * replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<OxygenDayEntity> __insertionAdapterOfOxygenDayEntity;

  /**
   * Matches rows on `id` alone; every other field of the entity passed in is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<OxygenDayEntity> __deletionAdapterOfOxygenDayEntity;

  /**
   * Rewrites every column of the row whose id matches. OR ABORT makes a constraint conflict abort
   * the statement, and an id that matches no row changes nothing.
   */
  private final EntityDeletionOrUpdateAdapter<OxygenDayEntity> __updateAdapterOfOxygenDayEntity;

  public OxygenDayDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOxygenDayEntity = new EntityInsertionAdapter<OxygenDayEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes 1 to 13 below. Adding or moving a column
        // means changing this list, both bind methods and the row-reading code in every query
        // method together.
        return "INSERT OR REPLACE INTO `oxygen` (`id`,`sn`,`time`,`userId`,`oxygenSleepMax`,`oxygenSleepMin`,`oxygenSleepAvg`,`oxygenDayMax`,`oxygenDayMin`,`oxygenDayAvg`,`recentOxygen`,`data`,`post`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OxygenDayEntity value) {
        // The three String columns (id, sn, data) bind SQL NULL when the getter returns null. The
        // remaining fields are bound straight with bindLong and have no null branch.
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
        stmt.bindLong(5, value.getOxygenSleepMax());
        stmt.bindLong(6, value.getOxygenSleepMin());
        stmt.bindLong(7, value.getOxygenSleepAvg());
        stmt.bindLong(8, value.getOxygenDayMax());
        stmt.bindLong(9, value.getOxygenDayMin());
        stmt.bindLong(10, value.getOxygenDayAvg());
        stmt.bindLong(11, value.getRecentOxygen());
        if (value.getData() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getData());
        }
        // Index 13 is the last placeholder, so the statement is fully bound before the adapter
        // runs it.
        stmt.bindLong(13, value.getPost());
      }
    };
    this.__deletionAdapterOfOxygenDayEntity = new EntityDeletionOrUpdateAdapter<OxygenDayEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `oxygen` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OxygenDayEntity value) {
        // A null id binds NULL, and `id` = NULL is never true in SQL, so such an entity deletes
        // nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfOxygenDayEntity = new EntityDeletionOrUpdateAdapter<OxygenDayEntity>(__db) {
      @Override
      public String createQuery() {
        // Fourteen placeholders: thirteen SET values in insert order, then the WHERE key.
        return "UPDATE OR ABORT `oxygen` SET `id` = ?,`sn` = ?,`time` = ?,`userId` = ?,`oxygenSleepMax` = ?,`oxygenSleepMin` = ?,`oxygenSleepAvg` = ?,`oxygenDayMax` = ?,`oxygenDayMin` = ?,`oxygenDayAvg` = ?,`recentOxygen` = ?,`data` = ?,`post` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OxygenDayEntity value) {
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
        stmt.bindLong(5, value.getOxygenSleepMax());
        stmt.bindLong(6, value.getOxygenSleepMin());
        stmt.bindLong(7, value.getOxygenSleepAvg());
        stmt.bindLong(8, value.getOxygenDayMax());
        stmt.bindLong(9, value.getOxygenDayMin());
        stmt.bindLong(10, value.getOxygenDayAvg());
        stmt.bindLong(11, value.getRecentOxygen());
        if (value.getData() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getData());
        }
        stmt.bindLong(13, value.getPost());
        // Index 14 selects the row by the entity's current id. Index 1 writes that same id back,
        // so the key is unchanged. As with delete, a null id matches no row.
        if (value.getId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getId());
        }
      }
    };
  }

  /**
   * Returns an empty list because every column is read and written as a String or integer
   * directly, with no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final OxygenDayEntity entity) {
    // Room check that this blocking call is not made from inside a suspending (coroutine)
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOxygenDayEntity.insert(entity);
      // Marked successful only after the insert returns. If it throws, this line is skipped and
      // endTransaction in finally rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<OxygenDayEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so a failure on any element rolls back
      // every row of the call. An empty list commits nothing.
      __insertionAdapterOfOxygenDayEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final OxygenDayEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle executes the delete for this one entity. The affected-row count it returns is
      // dropped, so callers cannot tell whether a row was removed.
      __deletionAdapterOfOxygenDayEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final OxygenDayEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same pattern as delete. An id that matches no row completes without error and changes
      // nothing.
      __updateAdapterOfOxygenDayEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<OxygenDayEntity> getAll(final int userId, final String address) {
    // sn is compared with the address argument. A null address binds NULL, and `sn` = NULL matches
    // no row, so the result is then an empty list.
    final String _sql = "SELECT * FROM oxygen where userId = ? and sn = ?";
    // Takes a statement sized for 2 arguments from Room's shared pool. It must go back through
    // release(), which the finally block does even when reading throws.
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
    // false asks for the cursor as returned, without copying it into memory first; null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once before the loop, so the order of columns under SELECT *
      // does not matter. A missing column throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOxygenSleepMax = CursorUtil.getColumnIndexOrThrow(_cursor, "oxygenSleepMax");
      final int _cursorIndexOfOxygenSleepMin = CursorUtil.getColumnIndexOrThrow(_cursor, "oxygenSleepMin");
      final int _cursorIndexOfOxygenSleepAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "oxygenSleepAvg");
      final int _cursorIndexOfOxygenDayMax = CursorUtil.getColumnIndexOrThrow(_cursor, "oxygenDayMax");
      final int _cursorIndexOfOxygenDayMin = CursorUtil.getColumnIndexOrThrow(_cursor, "oxygenDayMin");
      final int _cursorIndexOfOxygenDayAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "oxygenDayAvg");
      final int _cursorIndexOfRecentOxygen = CursorUtil.getColumnIndexOrThrow(_cursor, "recentOxygen");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfPost = CursorUtil.getColumnIndexOrThrow(_cursor, "post");
      // Sized to the row count up front, so the list does not have to grow while rows are added.
      final List<OxygenDayEntity> _result = new ArrayList<OxygenDayEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OxygenDayEntity _item;
        final String _tmpId;
        // Only id, sn and data are checked for NULL, matching the three nullable String bindings
        // on the write side. The other columns are read straight with getInt.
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
        final int _tmpOxygenSleepMax;
        _tmpOxygenSleepMax = _cursor.getInt(_cursorIndexOfOxygenSleepMax);
        final int _tmpOxygenSleepMin;
        _tmpOxygenSleepMin = _cursor.getInt(_cursorIndexOfOxygenSleepMin);
        final int _tmpOxygenSleepAvg;
        _tmpOxygenSleepAvg = _cursor.getInt(_cursorIndexOfOxygenSleepAvg);
        final int _tmpOxygenDayMax;
        _tmpOxygenDayMax = _cursor.getInt(_cursorIndexOfOxygenDayMax);
        final int _tmpOxygenDayMin;
        _tmpOxygenDayMin = _cursor.getInt(_cursorIndexOfOxygenDayMin);
        final int _tmpOxygenDayAvg;
        _tmpOxygenDayAvg = _cursor.getInt(_cursorIndexOfOxygenDayAvg);
        final int _tmpRecentOxygen;
        _tmpRecentOxygen = _cursor.getInt(_cursorIndexOfRecentOxygen);
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        final int _tmpPost;
        _tmpPost = _cursor.getInt(_cursorIndexOfPost);
        // Arguments follow the same column order as the insert statement. A change to the entity
        // constructor must be reflected here and in the two other query methods that build
        // entities.
        _item = new OxygenDayEntity(_tmpId,_tmpSn,_tmpTime,_tmpUserId,_tmpOxygenSleepMax,_tmpOxygenSleepMin,_tmpOxygenSleepAvg,_tmpOxygenDayMax,_tmpOxygenDayMin,_tmpOxygenDayAvg,_tmpRecentOxygen,_tmpData,_tmpPost);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, and both steps run
      // whether or not mapping threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public OxygenDayEntity getAnyDayEntity(final int userId, final String address,
      final int startTime, final int endTime) {
    // BETWEEN includes both ends: startTime 100 and endTime 200 match rows whose time is 100, 150
    // or 200. Among matches, ORDER BY id DESC LIMIT 1 keeps only the row with the greatest id.
    final String _sql = "SELECT * FROM oxygen where userId = ? and sn = ? and time between ? and ? ORDER BY id DESC LIMIT 1";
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
    // The blocking check comes after binding, so only the query itself is guarded.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOxygenSleepMax = CursorUtil.getColumnIndexOrThrow(_cursor, "oxygenSleepMax");
      final int _cursorIndexOfOxygenSleepMin = CursorUtil.getColumnIndexOrThrow(_cursor, "oxygenSleepMin");
      final int _cursorIndexOfOxygenSleepAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "oxygenSleepAvg");
      final int _cursorIndexOfOxygenDayMax = CursorUtil.getColumnIndexOrThrow(_cursor, "oxygenDayMax");
      final int _cursorIndexOfOxygenDayMin = CursorUtil.getColumnIndexOrThrow(_cursor, "oxygenDayMin");
      final int _cursorIndexOfOxygenDayAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "oxygenDayAvg");
      final int _cursorIndexOfRecentOxygen = CursorUtil.getColumnIndexOrThrow(_cursor, "recentOxygen");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfPost = CursorUtil.getColumnIndexOrThrow(_cursor, "post");
      final OxygenDayEntity _result;
      // When no row falls in the range, moveToFirst is false and the method returns null rather
      // than throwing.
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
        final int _tmpOxygenSleepMax;
        _tmpOxygenSleepMax = _cursor.getInt(_cursorIndexOfOxygenSleepMax);
        final int _tmpOxygenSleepMin;
        _tmpOxygenSleepMin = _cursor.getInt(_cursorIndexOfOxygenSleepMin);
        final int _tmpOxygenSleepAvg;
        _tmpOxygenSleepAvg = _cursor.getInt(_cursorIndexOfOxygenSleepAvg);
        final int _tmpOxygenDayMax;
        _tmpOxygenDayMax = _cursor.getInt(_cursorIndexOfOxygenDayMax);
        final int _tmpOxygenDayMin;
        _tmpOxygenDayMin = _cursor.getInt(_cursorIndexOfOxygenDayMin);
        final int _tmpOxygenDayAvg;
        _tmpOxygenDayAvg = _cursor.getInt(_cursorIndexOfOxygenDayAvg);
        final int _tmpRecentOxygen;
        _tmpRecentOxygen = _cursor.getInt(_cursorIndexOfRecentOxygen);
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        final int _tmpPost;
        _tmpPost = _cursor.getInt(_cursorIndexOfPost);
        _result = new OxygenDayEntity(_tmpId,_tmpSn,_tmpTime,_tmpUserId,_tmpOxygenSleepMax,_tmpOxygenSleepMin,_tmpOxygenSleepAvg,_tmpOxygenDayMax,_tmpOxygenDayMin,_tmpOxygenDayAvg,_tmpRecentOxygen,_tmpData,_tmpPost);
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
  public LiveData<OxygenDayEntity> getTodayEntity(final int userId, final String address,
      final int startTime, final int endTime) {
    // Same SQL and bindings as getAnyDayEntity. Only the delivery differs: the result arrives
    // through LiveData instead of being returned directly.
    final String _sql = "SELECT * FROM oxygen where userId = ? and sn = ? and time between ? and ? ORDER BY id DESC LIMIT 1";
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
    // Registers the callable with the invalidation tracker for the `oxygen` table. false means it
    // does not run inside a transaction. Room runs it when the LiveData becomes active and again
    // after every write to that table, so any insert, update or delete above re-emits the latest
    // matching row.
    return __db.getInvalidationTracker().createLiveData(new String[]{"oxygen"}, false, new Callable<OxygenDayEntity>() {
      @Override
      public OxygenDayEntity call() throws Exception {
        // The same bound statement is reused on every re-run, so only the cursor is closed in
        // finally and the statement stays held.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfOxygenSleepMax = CursorUtil.getColumnIndexOrThrow(_cursor, "oxygenSleepMax");
          final int _cursorIndexOfOxygenSleepMin = CursorUtil.getColumnIndexOrThrow(_cursor, "oxygenSleepMin");
          final int _cursorIndexOfOxygenSleepAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "oxygenSleepAvg");
          final int _cursorIndexOfOxygenDayMax = CursorUtil.getColumnIndexOrThrow(_cursor, "oxygenDayMax");
          final int _cursorIndexOfOxygenDayMin = CursorUtil.getColumnIndexOrThrow(_cursor, "oxygenDayMin");
          final int _cursorIndexOfOxygenDayAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "oxygenDayAvg");
          final int _cursorIndexOfRecentOxygen = CursorUtil.getColumnIndexOrThrow(_cursor, "recentOxygen");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfPost = CursorUtil.getColumnIndexOrThrow(_cursor, "post");
          final OxygenDayEntity _result;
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
            final int _tmpOxygenSleepMax;
            _tmpOxygenSleepMax = _cursor.getInt(_cursorIndexOfOxygenSleepMax);
            final int _tmpOxygenSleepMin;
            _tmpOxygenSleepMin = _cursor.getInt(_cursorIndexOfOxygenSleepMin);
            final int _tmpOxygenSleepAvg;
            _tmpOxygenSleepAvg = _cursor.getInt(_cursorIndexOfOxygenSleepAvg);
            final int _tmpOxygenDayMax;
            _tmpOxygenDayMax = _cursor.getInt(_cursorIndexOfOxygenDayMax);
            final int _tmpOxygenDayMin;
            _tmpOxygenDayMin = _cursor.getInt(_cursorIndexOfOxygenDayMin);
            final int _tmpOxygenDayAvg;
            _tmpOxygenDayAvg = _cursor.getInt(_cursorIndexOfOxygenDayAvg);
            final int _tmpRecentOxygen;
            _tmpRecentOxygen = _cursor.getInt(_cursorIndexOfRecentOxygen);
            final String _tmpData;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmpData = null;
            } else {
              _tmpData = _cursor.getString(_cursorIndexOfData);
            }
            final int _tmpPost;
            _tmpPost = _cursor.getInt(_cursorIndexOfPost);
            _result = new OxygenDayEntity(_tmpId,_tmpSn,_tmpTime,_tmpUserId,_tmpOxygenSleepMax,_tmpOxygenSleepMin,_tmpOxygenSleepAvg,_tmpOxygenDayMax,_tmpOxygenDayMin,_tmpOxygenDayAvg,_tmpRecentOxygen,_tmpData,_tmpPost);
          } else {
            // An empty range emits null to observers, so they must handle a null value.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is returned only when this callable is garbage-collected, because the
      // LiveData may run the query again at any time before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<OxygenDayEntity> getDataListByTime(final int userId, final String address,
      final int startTime, final int endTime) {
    // No LIMIT: every row in the range is returned, greatest id first. With no match the method
    // returns an empty list, never null.
    final String _sql = "SELECT * FROM oxygen where userId = ? and sn = ? and time between ? and ? ORDER BY id DESC";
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
    // Unlike getTodayEntity, this and the other direct reads run on the calling thread, so they
    // block until the cursor is fully read.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOxygenSleepMax = CursorUtil.getColumnIndexOrThrow(_cursor, "oxygenSleepMax");
      final int _cursorIndexOfOxygenSleepMin = CursorUtil.getColumnIndexOrThrow(_cursor, "oxygenSleepMin");
      final int _cursorIndexOfOxygenSleepAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "oxygenSleepAvg");
      final int _cursorIndexOfOxygenDayMax = CursorUtil.getColumnIndexOrThrow(_cursor, "oxygenDayMax");
      final int _cursorIndexOfOxygenDayMin = CursorUtil.getColumnIndexOrThrow(_cursor, "oxygenDayMin");
      final int _cursorIndexOfOxygenDayAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "oxygenDayAvg");
      final int _cursorIndexOfRecentOxygen = CursorUtil.getColumnIndexOrThrow(_cursor, "recentOxygen");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfPost = CursorUtil.getColumnIndexOrThrow(_cursor, "post");
      // Each row becomes its own new entity, so changing an element of the returned list does not
      // touch the database until it is passed back to update or insert.
      final List<OxygenDayEntity> _result = new ArrayList<OxygenDayEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OxygenDayEntity _item;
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
        final int _tmpOxygenSleepMax;
        _tmpOxygenSleepMax = _cursor.getInt(_cursorIndexOfOxygenSleepMax);
        final int _tmpOxygenSleepMin;
        _tmpOxygenSleepMin = _cursor.getInt(_cursorIndexOfOxygenSleepMin);
        final int _tmpOxygenSleepAvg;
        _tmpOxygenSleepAvg = _cursor.getInt(_cursorIndexOfOxygenSleepAvg);
        final int _tmpOxygenDayMax;
        _tmpOxygenDayMax = _cursor.getInt(_cursorIndexOfOxygenDayMax);
        final int _tmpOxygenDayMin;
        _tmpOxygenDayMin = _cursor.getInt(_cursorIndexOfOxygenDayMin);
        final int _tmpOxygenDayAvg;
        _tmpOxygenDayAvg = _cursor.getInt(_cursorIndexOfOxygenDayAvg);
        final int _tmpRecentOxygen;
        _tmpRecentOxygen = _cursor.getInt(_cursorIndexOfRecentOxygen);
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        final int _tmpPost;
        _tmpPost = _cursor.getInt(_cursorIndexOfPost);
        _item = new OxygenDayEntity(_tmpId,_tmpSn,_tmpTime,_tmpUserId,_tmpOxygenSleepMax,_tmpOxygenSleepMin,_tmpOxygenSleepAvg,_tmpOxygenDayMax,_tmpOxygenDayMin,_tmpOxygenDayAvg,_tmpRecentOxygen,_tmpData,_tmpPost);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
