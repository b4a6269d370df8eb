/*
 * Declares the Room data-access operations on watch_sport rows: single and list writes, a
 * table-wide delete, and reads filtered by user_id and sn, often with an inclusive startTime
 * range. Room turns each annotation into the matching SQL statement.
 */
package com.evnenex.datastore.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.evnenex.datastore.database.entity.WatchSportEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@Dao
public interface WatchSportDao {

    /**
     * With REPLACE, a row that conflicts on a key is replaced rather than causing an error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NotNull WatchSportEntity watchSportEntity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertList(@NotNull List<WatchSportEntity> watchSportEntity);

    @Delete
    void delete(@NotNull WatchSportEntity watchSportEntity);

    @Update
    void update(@NotNull WatchSportEntity watchSportEntity);

    /**
     * Has no WHERE clause, so it removes the rows of every user and device.
     */
    @Query("DELETE FROM watch_sport")
    void deleteAll();

    @Query("SELECT * FROM watch_sport where user_id = :userId and sn = :address")
    @NotNull
    List<WatchSportEntity> getAll(int userId, @NotNull String address);

    /**
     * Same query as getTodayWatchSportEntityList, but the LiveData form runs again whenever
     * watch_sport changes.
     */
    @Query("SELECT * FROM watch_sport where user_id = :userId and sn = :address and startTime between :startTime and :endTime")
    @NotNull
    LiveData<List<WatchSportEntity>> getTodayEntity(int userId, @NotNull String address, int startTime, int endTime);

    @Query("SELECT * FROM watch_sport where user_id = :userId and sn = :address and startTime between :startTime and :endTime")
    @NotNull
    List<WatchSportEntity> getTodayWatchSportEntityList(int userId, @NotNull String address, int startTime, int endTime);

    @Query("SELECT * FROM watch_sport where id = :sportId ")
    @NotNull
    WatchSportEntity getEntityById(@NotNull String sportId);

    /**
     * Among matching rows, LIMIT 1 keeps only the one with the greatest id.
     */
    @Query("SELECT * FROM watch_sport where user_id = :userId and sn = :address and startTime between :startTime and :endTime ORDER BY id DESC LIMIT 1")
    @NotNull
    WatchSportEntity getOneDayEntity(int userId, @NotNull String address, int startTime, int endTime);

    @Query("SELECT * FROM watch_sport where user_id = :userId and sn = :address and startTime between :startTime and :endTime")
    @NotNull
    List<WatchSportEntity> getDataListByTime(int userId, @NotNull String address, int startTime, int endTime);

}
