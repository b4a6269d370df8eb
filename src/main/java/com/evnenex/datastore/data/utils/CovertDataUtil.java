package com.evnenex.datastore.data.utils;

import android.annotation.SuppressLint;

import com.evnenex.datastore.data.AppConfigs;

import com.evnenex.datastore.data.bean.HeartDayBean;
import com.evnenex.datastore.data.bean.OxygenDayBean;
import com.evnenex.datastore.data.bean.SleepDayBean;
import com.evnenex.datastore.data.bean.SportBean;
import com.evnenex.datastore.data.bean.StepBean;
import com.evnenex.datastore.data.bean.TemperatureDayBean;
import com.evnenex.datastore.data.bean.WatchSportBean;
import com.evnenex.datastore.database.entity.HeartDayEntity;
import com.evnenex.datastore.database.entity.OxygenDayEntity;
import com.evnenex.datastore.database.entity.SleepDayEntity;
import com.evnenex.datastore.database.entity.SportEntity;
import com.evnenex.datastore.database.entity.StepDayEntity;
import com.evnenex.datastore.database.entity.TemperatureDayEntity;
import com.evnenex.datastore.database.entity.WatchSportEntity;
import com.blankj.utilcode.util.GsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds database entities from server response beans, one entity per list item, each keyed by a
 * string from getId. Every converter passes 1 as the same trailing flag.
 */
public class CovertDataUtil {

    /**
     * The bean and its list must be non-null. An empty list gives an empty result, and the output
     * keeps the input order.
     */
    public static List<HeartDayEntity> converseToHeartDayList(HeartDayBean heartDay) {
        List<HeartDayEntity> list = new ArrayList<>();
        List<HeartDayBean.ListBean> listBean = heartDay.getList();
        for (HeartDayBean.ListBean bean:listBean) {
            // The id joins user id, sn and time, so user 12, sn "A1" and time 1600 give
            // "12A11600". The same triple always yields the same id.
            String id = getId(bean.getUserId(), bean.getSn(), String.valueOf(bean.getTime()));
            HeartDayEntity entity = new HeartDayEntity(
                    id,
                    bean.getSn(),
                    bean.getTime(),
                    bean.getUserId(),
                    bean.getHeartSleepMax(),
                    bean.getHeartSleepMin(),
                    bean.getHeartSleepAvg(),
                    bean.getHeartDayMax(),
                    bean.getHeartDayMin(),
                    bean.getHeartDayAvg(),
                    bean.getRecentHeart(),
                    (bean.getData()),
                    1
            );
            list.add(entity);
        }
        return list;
    }

    public static List<OxygenDayEntity> converseToOxygenDayList(OxygenDayBean oxygenDay) {
        List<OxygenDayEntity> list = new ArrayList<>();
        List<OxygenDayBean.ListBean> listBean = oxygenDay.getList();
        for (OxygenDayBean.ListBean bean:listBean) {
            String id = getId(bean.getUserId(), bean.getSn(), String.valueOf(bean.getTime()));
            // The three zeros fill fields the oxygen bean does not supply. Only the day max, min
            // and average, the recent value and the data come from the bean.
            OxygenDayEntity entity = new OxygenDayEntity(
                    id,
                    bean.getSn(),
                    bean.getTime(),
                    bean.getUserId(),
                    0,
                    0,
                    0,
                    bean.getOxygenDayMax(),
                    bean.getOxygenDayMin(),
                    bean.getOxygenDayAvg(),
                    bean.getRecentOxygen(),
                    (bean.getData()),
                    1
            );
            list.add(entity);
        }
        return list;
    }

    public static List<SleepDayEntity> converseToSleepDayList(SleepDayBean sleepDay) {
        List<SleepDayEntity> list = new ArrayList<>();
        List<SleepDayBean.ListBean> listBean = sleepDay.getList();
        for (SleepDayBean.ListBean bean:listBean) {
            String id = getId(bean.getUserId(), bean.getSn(), String.valueOf(bean.getTime()));
            SleepDayEntity entity = new SleepDayEntity(
                    id,
                    bean.getSn(),
                    bean.getTime(),
                    bean.getUserId(),
                    bean.getTotalMinutes(),
                    bean.getDeepMinutes(),
                    bean.getShallowMinutes(),
                    bean.getAwakeTimes(),
                    bean.getAwakeMinutes(),
                    bean.getBeginTime(),
                    bean.getTimeout(),
                    bean.getDetail(),
                    1,
                    bean.getRemMinutes()
            );
            list.add(entity);
        }
        return list;
    }

    @SuppressLint("CheckResult")
    public static List<SportEntity> converseToSportList(SportBean sport) {
        // The user id comes from AppConfigs.getInstance().getUserBean().getUserId() rather than the bean, so every entity from one call
        // carries the same user id.
        int userId = AppConfigs.getInstance().getUserBean().getUserId();
        List<SportEntity> list = new ArrayList<>();
        List<SportBean.ListBean> listBean = sport.getList();
        for (SportBean.ListBean bean : listBean) {
            // The sn is empty and the start time is scaled by 1000 first, so user 12 and start
            // 1600 give "121600000".
            String id = getId(userId, "", String.valueOf(bean.getStartTime() * 1000));
            String track = bean.getTrackList();
            String distance = String.valueOf(bean.getDistanceTotal());
            String calorie = String.valueOf(bean.getCalorie());
            String speed = String.valueOf(bean.getSpeedAverage());
            // A missing track is replaced by g_2.c of an empty list, so the entity never stores a
            // null track.
            if (null == track) {
                track = GsonUtils.toJson(new ArrayList<>());
            }
            if (null == distance || null == calorie || null == speed) {
                continue;
            }
            // Start and end times are multiplied by 1000L and stored in that scaled form.
            SportEntity entity = new SportEntity(
                    id,
                    userId,
                    bean.getStartTime() * 1000L,
                    bean.getEndTime() * 1000L,
                    bean.getTimeTotal(),
                    track,
                    bean.getType(),
                    distance,
                    calorie,
                    speed,
                    1
            );
            list.add(entity);
        }
        return list;
    }

    public static List<StepDayEntity> converseToStepDayList(StepBean step) {
        List<StepDayEntity> list = new ArrayList<>();
        List<StepBean.ListBean> listBean = step.getList();
        for (StepBean.ListBean bean:listBean) {
            String id = getId(bean.getUserId(), bean.getSn(), String.valueOf(bean.getTime()));
            StepDayEntity entity = new StepDayEntity(
                    id,
                    bean.getSn(),
                    bean.getTime(),
                    bean.getUserId(),
                    bean.getCount(),
                    bean.getCalorie(),
                    bean.getDistance(),
                    bean.getDetail(),
                    1
            );
            list.add(entity);
        }
        return list;
    }

    public static List<TemperatureDayEntity> converseToTempDayList(TemperatureDayBean tempDay) {
        List<TemperatureDayEntity> list = new ArrayList<>();
        List<TemperatureDayBean.ListBean> listBean = tempDay.getList();
        for (TemperatureDayBean.ListBean bean:listBean) {
            String id = getId(bean.getUserId(), bean.getSn(), String.valueOf(bean.getTime()));
            // As with oxygen, the three zeros stand for fields the temperature bean does not
            // supply.
            TemperatureDayEntity entity = new TemperatureDayEntity(
                    id,
                    bean.getSn(),
                    bean.getTime(),
                    bean.getUserId(),
                    0,
                    0,
                    0,
                    bean.getHeatDayMax(),
                    bean.getHeatDayMin(),
                    bean.getHeatDayAvg(),
                    bean.getRecentHeat(),
                    (bean.getData()),
                    1
            );
            list.add(entity);
        }
        return list;
    }

    public static List<WatchSportEntity> converseToWatchSportDayList(WatchSportBean watchSportBean) {
        // The user id comes from AppConfigs.getInstance().getUserBean().getUserId(), as in converseToSportList.
        int userId = AppConfigs.getInstance().getUserBean().getUserId();
        List<WatchSportEntity> list = new ArrayList<>();
        List<WatchSportBean.ListBean> listBean = watchSportBean.getList();
        for (WatchSportBean.ListBean bean : listBean) {
            // Unlike converseToSportList, the start time goes into the id unscaled, and the sn is
            // included.
            String id = getId(userId, bean.getSn(), String.valueOf(bean.getStartTime()));
            WatchSportEntity entity = new WatchSportEntity(
                    id,
                    userId,
                    bean.getSn(),
                    bean.getStartTime(),
                    bean.getDuration(),
                    bean.getSportType(),
                    bean.getCalories(),
                    bean.getHeartOrigin(),
                    bean.getMaxHeart(),
                    bean.getMinHeart(),
                    bean.getStep(),
                    bean.getSportUIType(),
                    bean.getSportDistance(),
                    bean.getSportHR(),
                    bean.getSkippingCount(),
                    1, null
            );
            list.add(entity);
        }
        return list;
    }

    /**
     * There is no separator, so different triples can produce one string. For example, (1, "23",
     * "4") and (12, "3", "4") both give "1234".
     */
    public static String getId(int userId,String sn, String startTime) {
        return userId + sn + startTime;
    }
}
