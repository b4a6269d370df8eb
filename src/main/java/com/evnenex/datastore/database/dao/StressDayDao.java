/*
 * Room data access for the stress table. Every read is limited to one user id and one device
 * address, which is stored in the sn column. The plain methods run their SQL when they are called.
 * getTodayEntity instead returns LiveData, which Room queries again whenever the stress table
 * changes.
 */
package com.evnenex.datastore.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.evnenex.datastore.database.entity.StressDayEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface StressDayDao {
    /**
     * REPLACE removes a row whose primary key or unique columns clash and then writes the new one,
     * so inserting the same entity again overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NotNull StressDayEntity entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertList(@NotNull List<StressDayEntity> list);

    @Delete
    void delete(@NotNull StressDayEntity entity);

    @Update
    void update(@NotNull StressDayEntity entity);

    @Query("SELECT * FROM stress where userId = :userId and sn = :address")
    @NotNull
    List<StressDayEntity> getAll(int userId, @NotNull String address);

    /**
     * BETWEEN includes both ends, and rows come back with the newest id first.
     */
    @Query("SELECT * FROM stress where userId = :userId and sn = :address and time between :startTime and :endTime ORDER BY id DESC")
    @NotNull
    List<StressDayEntity> getDataListByTime(int userId, @NotNull String address, int startTime, int endTime);

    /**
     * The row with the highest id in the range wins, so the most recently inserted entry for the
     * day is returned; null when nothing matches.
     */
    @Query("SELECT * FROM stress where userId = :userId and sn = :address and time between :todayZero and :tomorrowZero ORDER BY id DESC LIMIT 1")
    @Nullable
    StressDayEntity getAnyDayEntity(int userId, @NotNull String address, int todayZero, int tomorrowZero);

    /**
     * Same query as getAnyDayEntity; the LiveData holds null while no row matches.
     */
    @Query("SELECT * FROM stress where userId = :userId and sn = :address and time between :todayZero and :tomorrowZero ORDER BY id DESC LIMIT 1")
    @NotNull
    LiveData<StressDayEntity> getTodayEntity(int userId, @NotNull String address, int todayZero, int tomorrowZero);
}
