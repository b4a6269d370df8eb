/*
 * Declares the data-access contract for the oxygen table, in the same shape as the heart-rate DAO.
 * Inserts replace a row on key conflict, and update and delete act on an entity. Reads filter by
 * userId and the device sn passed as address, some within an inclusive time window.
 */
package com.evnenex.datastore.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.evnenex.datastore.database.entity.OxygenDayEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface OxygenDayDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NotNull OxygenDayEntity entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertList(@NotNull List<OxygenDayEntity> list);

    @Update()
    void update(@NotNull OxygenDayEntity entity);

    @Delete
    void delete(@NotNull OxygenDayEntity entity);

    @Query("SELECT * FROM oxygen where userId = :userId and sn = :address")
    @NotNull
    List<OxygenDayEntity> getAll(int userId, @NotNull String address);

    /**
     * BETWEEN includes both ends, so startTime 100 and endTime 200 match rows at time 100 and 200.
     * The row with the greatest id wins, or null when none match.
     */
    @Query("SELECT * FROM oxygen where userId = :userId and sn = :address and time between :startTime and :endTime ORDER BY id DESC LIMIT 1")
    @Nullable
    OxygenDayEntity getAnyDayEntity(int userId, @NotNull String address, int startTime, int endTime);

    @Query("SELECT * FROM oxygen where userId = :userId and sn = :address and time between :startTime and :endTime ORDER BY id DESC LIMIT 1")
    @NotNull
    LiveData<OxygenDayEntity> getTodayEntity(int userId, @NotNull String address, int startTime, int endTime);

    /**
     * Rows come back greatest id first, not ordered by time, and an empty window gives an empty
     * list.
     */
    @Query("SELECT * FROM oxygen where userId = :userId and sn = :address and time between :startTime and :endTime ORDER BY id DESC")
    @NotNull
    List<OxygenDayEntity> getDataListByTime(int userId, @NotNull String address, int startTime, int endTime);
}
