/*
 * Declares Room data access for daily temperature rows in temperature_day, filtered by user id and
 * device sn, with the same write and query set as StressDayDao_Impl; Room builds the
 * implementation from these annotations.
 */
package com.evnenex.datastore.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.evnenex.datastore.database.entity.TemperatureDayEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 体温的dao类
 */
@Dao
public interface TemperatureDayDao {

    /**
     * REPLACE overwrites a stored row that clashes on its key instead of throwing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NotNull TemperatureDayEntity dayEntity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertList(@NotNull List<TemperatureDayEntity> data);

    @Delete
    void delete(@NotNull TemperatureDayEntity dayEntity);

    @Update
    void update(@NotNull TemperatureDayEntity dayEntity);

    @Query("SELECT * FROM temperature_day where userId = :userId and sn = :address")
    @NotNull List<TemperatureDayEntity> getAll(int userId, @NotNull String address);

    /**
     * Emits again whenever temperature_day changes; both time bounds are inclusive, and the row
     * with the greatest id wins.
     */
    @Query("SELECT * FROM temperature_day where userId = :userId and sn = :address and time between :startTime and :endTime ORDER BY id DESC LIMIT 1")
    @NotNull LiveData<TemperatureDayEntity> getTodayEntity(int userId, @NotNull String address, int startTime, int endTime);

    /**
     * Returns null when no row falls between startTime and endTime.
     */
    @Query("SELECT * FROM temperature_day where userId = :userId and sn = :address and time between :startTime and :endTime ORDER BY id DESC LIMIT 1")
    @Nullable TemperatureDayEntity getAnyDayEntity(int userId, @NotNull String address, int startTime, int endTime);

    @Query("SELECT * FROM temperature_day where userId = :userId and sn = :address and time between :startTime and :endTime ORDER BY id DESC")
    @NotNull List<TemperatureDayEntity> getDataListByTime(int userId, @NotNull String address, int startTime, int endTime);

}
