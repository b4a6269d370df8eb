/*
 * Room access to daily step rows, keyed by user and by the sn column, which is matched against the
 * address. Inserts replace rows whose key already exists. The range queries use time bounds,
 * either for one day's latest row or for every row in the range.
 */
package com.evnenex.datastore.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.evnenex.datastore.database.entity.StepDayEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface StepDayDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NotNull StepDayEntity entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertList(@NotNull List<StepDayEntity> list);

    @Update
    void update(@NotNull StepDayEntity entity);

    @Delete
    void delete(@NotNull StepDayEntity entity);

    /**
     * Clears every user's and every device's rows, not just the current ones.
     */
    @Query("DELETE FROM step_day")
    void deleteAll();

    @Query("SELECT * FROM step_day where userId = :userId and sn = :address")
    @NotNull
    List<StepDayEntity> getAll(int userId, @NotNull String address);

    /**
     * BETWEEN includes both bounds; when several rows fall in the range, the one with the highest
     * id wins, and null comes back when none match.
     */
    @Query("SELECT * FROM step_day where userId = :userId and sn = :address and time between :startTime and :endTime ORDER BY id DESC LIMIT 1")
    @Nullable
    StepDayEntity getOneDayEntity(int userId, @NotNull String address, int startTime, int endTime);

    /**
     * Same row as getOneDayEntity, observed; the LiveData holds null while no row matches.
     */
    @Query("SELECT * FROM step_day where userId = :userId and sn = :address and time between :startTime and :endTime ORDER BY id DESC LIMIT 1")
    @NotNull
    LiveData<StepDayEntity> getTodayEntity(int userId, @NotNull String address, int startTime, int endTime);

    /**
     * Every matching row in the range, highest id first.
     */
    @Query("SELECT * FROM step_day where userId = :userId and sn = :address and time between :startTime and :endTime ORDER BY id DESC")
    @NotNull
    List<StepDayEntity> getDataListByTime(int userId, @NotNull String address, int startTime, int endTime);
}
