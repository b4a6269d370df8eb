package com.evnenex.datastore.database.dao;

import androidx.room.Dao;

/**
 * The device table's DAO; no caller reads or writes the table through it yet.
 */
@Dao
public interface DeviceDao {
}
