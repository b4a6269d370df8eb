/*
 * Declares the Room operations on the `sleep_day` table, with the same shape as the oxygen DAO.
 * Inserts replace rows on conflict, and delete and update go through the entity. Reads filter by
 * userId and sn, the address argument, and optionally by an inclusive time range.
 */
package com.evnenex.datastore.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.evnenex.datastore.database.entity.SleepDayEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@Dao
public interface SleepDayDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NotNull SleepDayEntity entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertList(@NotNull List<SleepDayEntity> list);

    @Delete
    void delete(@NotNull SleepDayEntity entity);

    @Update
    void update(@NotNull SleepDayEntity entity);

    /**
     * Has no WHERE clause, so it clears the rows of every user and every device at once.
     */
    @Query("DELETE FROM sleep_day ")
    void deleteAll();

    @Query("SELECT * FROM sleep_day where userId = :userId and sn = :address")
    @NotNull
    List<SleepDayEntity> getAll(int userId, @NotNull String address);

    /**
     * Returns the row in the time range with the greatest id.
     */
    @Query("SELECT * FROM sleep_day where userId = :userId and sn = :address and time between :startTime and :endTime ORDER BY id DESC LIMIT 1")
    @NotNull
    SleepDayEntity getOneDayEntity(int userId, @NotNull String address, int startTime, int endTime);

    @Query("SELECT * FROM sleep_day where userId = :userId and sn = :address and time between :startTime and :endTime ORDER BY id DESC LIMIT 1")
    @NotNull
    LiveData<SleepDayEntity> getTodayEntity(int userId, @NotNull String address, int startTime, int endTime);

    /**
     * Has no ORDER BY, so callers cannot rely on the order of the returned list.
     */
    @Query("SELECT * FROM sleep_day where userId = :userId and sn = :address and time between :startTime and :endTime")
    @NotNull
    List<SleepDayEntity> getSleepEntityListByTime(int userId, @NotNull String address, int startTime, int endTime);
}
