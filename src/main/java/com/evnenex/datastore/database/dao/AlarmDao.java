/*
 * Room access to alarms per user and device, where the address is matched against the sn column.
 * The batch insert replaces rows whose key already exists, update writes an existing row by its
 * key, and the two queries return the same rows.
 */
package com.evnenex.datastore.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.evnenex.datastore.database.entity.AlarmEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@Dao
public interface AlarmDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertList(@NotNull List<AlarmEntity> list);

    @Update
    void update(@NotNull AlarmEntity entity);

    /**
     * Runs synchronously, so Room rejects it on the main thread unless main-thread queries are
     * allowed.
     */
    @Query("SELECT * FROM alarm where user_id = :userId and sn = :address")
    @NotNull
    List<AlarmEntity> getAll(int userId, @NotNull String address);

    @Query("SELECT * FROM alarm where user_id = :userId and sn = :address")
    @NotNull
    LiveData<List<AlarmEntity>> getAllLiveData(int userId, @NotNull String address);
}
