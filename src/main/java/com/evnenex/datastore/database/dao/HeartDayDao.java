/*
 * Declares the data-access contract for the heart_day table. Single and batch inserts replace a
 * row on key conflict, and update and delete act on an entity. Every read filters by userId and by
 * the device sn passed as address, and some reads also filter by an inclusive time window.
 */
package com.evnenex.datastore.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.evnenex.datastore.database.entity.HeartDayEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface HeartDayDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NotNull HeartDayEntity entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertList(@NotNull List<HeartDayEntity> list);

    @Update
    void update(@NotNull HeartDayEntity entity);

    @Delete
    void delete(@NotNull HeartDayEntity entity);

    @Query("SELECT * FROM heart_day where userId = :userId and sn = :address")
    @NotNull
    List<HeartDayEntity> getAll(int userId, @NotNull String address);

    /**
     * Returns at most one row: the one with the greatest id in the window, which is not
     * necessarily the latest time. Returns null when nothing matches. getTodayEntity runs the same
     * query but re-emits it as heart_day changes.
     */
    @Query("SELECT * FROM heart_day where userId = :userId and sn = :address and time between :startTime and :endTime ORDER BY id DESC LIMIT 1")
    @Nullable
    HeartDayEntity getAnyDayEntity(int userId, @NotNull String address, int startTime, int endTime);

    @Query("SELECT * FROM heart_day where userId = :userId and sn = :address and time between :startTime and :endTime ORDER BY id DESC LIMIT 1")
    @NotNull
    LiveData<HeartDayEntity> getTodayEntity(int userId, @NotNull String address, int startTime, int endTime);

    /**
     * Rows come back greatest id first, not sorted by time.
     */
    @Query("SELECT * FROM heart_day where userId = :userId and sn = :address and time between :startTime and :endTime ORDER BY id DESC")
    @NotNull
    List<HeartDayEntity> getDataListByTime(int userId, @NotNull String address, int startTime, int endTime);
}
