/*
 * Declares the data contract for a watch account and its health records. It covers remote-style
 * calls for login, registration, email, password, profile edits, token, weather, the watch list
 * and device version, plus local-style lookups and saves for sports, daily heart, sleep, step,
 * oxygen and temperature records, alarms and users. Remote-style methods return void and take a
 * BaseObserver typed with the response bean, so any result can reach the caller only through that
 * observer. Local-style methods hand back lists, single records, ints or a boolean directly as the
 * call's return value. Every method takes a Context as its first argument.
 */
package com.evnenex.iot.fit.beniodata;

import android.content.Context;

import com.evnenex.datastore.data.bean.BaseBean;
import com.evnenex.iot.fit.beniobase.BaseObserver;
import com.evnenex.datastore.data.bean.ColumnarItem;
import com.evnenex.datastore.data.bean.DeviceVersionBean;
import com.evnenex.iot.fit.beniodata.bean.HealthSportBean;
import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.iot.fit.beniodata.bean.TokenBean;
import com.evnenex.datastore.data.bean.WatchCenterBean;
import com.evnenex.datastore.data.bean.WeatherWeekBean;
import com.evnenex.iot.fit.beniodata.locality.MyWatchInfo;

import java.util.List;

/**
 * There are no default methods here, so each method added to this interface must also be added to
 * every implementing class before it compiles.
 */
public interface MyWatchRepository
{
    void getWatch(Context context, String token, String sn, int page, int size, BaseObserver<WatchCenterBean> observer);

    /**
     * Needs nothing beyond the Context; the observer is typed for a TokenBean, whose only field is
     * the token string.
     */
    void getToken(Context context, BaseObserver<TokenBean> observer);

    void getSevenWeather(Context context, String province, String city, String area, BaseObserver<WeatherWeekBean> observer);

    /**
     * Takes phone, email, appId and an int type in one call; the observer is typed for a
     * LoginBean, the same bean type register uses.
     */
    void userLogin(Context context, String phone, String email, String appId, int type, BaseObserver<LoginBean> observer);

    void sendEmail(Context context, String email, BaseObserver<BaseBean> observer);

    void register(Context context, String userName, String email, BaseObserver<LoginBean> observer);

    /**
     * Like sendEmail and the two observer forms of userEdit, the observer is typed only for a
     * BaseBean, so no richer payload type is promised.
     */
    void findEvnenexPassword(Context context, String userName, String email, String psw, BaseObserver<BaseBean> observer);

    /**
     * Unlike the other two userEdit overloads, this one takes no observer and returns void, so the
     * call itself gives the caller no result or completion signal.
     */
    void userEdit(Context context, MyWatchInfo.UserInfo.User user);

    /**
     * The userEdit overloads with an observer differ only in their third parameter: a String uMemo
     * selects this form and an int uSex selects the next.
     */
    void userEdit(Context context, String userId, String uMemo, BaseObserver<BaseBean> observer);

    void userEdit(Context context, String userId, int uSex, BaseObserver<BaseBean> observer);

    void deviceUpdate(Context context, BaseObserver<DeviceVersionBean> observer);

    /**
     * This is the only sport list query that takes a userId; the walk, run, biking, local and
     * all-local variants take just the Context.
     */
    List<MyWatchInfo.SportInfo.Sport> getAllSport(Context context, int userId);

    List<MyWatchInfo.SportInfo.Sport> getAllWalkSport(Context context);

    List<MyWatchInfo.SportInfo.Sport> getAllRunSport(Context context);

    List<MyWatchInfo.SportInfo.Sport> getAllBikingSport(Context context);

    List<MyWatchInfo.SportInfo.Sport> getAllLocalRunSport(Context context);

    List<MyWatchInfo.SportInfo.Sport> getAllLocalBikeSport(Context context);

    MyWatchInfo.SportInfo.Sport getSportById(Context context, int id);

    /**
     * Time is a long here, while getSleepByTime and the day lookups take an int time, so callers
     * must convert to the width each method declares.
     */
    MyWatchInfo.SportInfo.Sport getSportByTime(Context context, long time);

    /**
     * Every insertOrUpdate method here takes a mustUpdate flag and returns an int; this contract
     * does not fix what that int means.
     */
    int insertOrUpdateSportInfo(Context context, MyWatchInfo.SportInfo.Sport sport, boolean mustUpdate);

    /**
     * The week, month and year queries take only the Context, with no user id or date, so the
     * range each covers is chosen inside the implementation.
     */
    List<MyWatchInfo.HeartDayInfo.HeartDay> getWeekHeart(Context context);

    List<MyWatchInfo.SleepDayInfo.SleepDay> getWeekSleep(Context context);

    List<MyWatchInfo.StepDayInfo.StepDay> getWeekStep(Context context);

    List<MyWatchInfo.OxygenDayInfo.OxygenDay> getWeekOxygen(Context context);

    List<MyWatchInfo.TemperatureDayInfo.TemperatureDay> getWeekTemperature(Context context);

    List<MyWatchInfo.HeartDayInfo.HeartDay> getMonthHeart(Context context);

    List<MyWatchInfo.SleepDayInfo.SleepDay> getMonthSleep(Context context);

    List<MyWatchInfo.StepDayInfo.StepDay> getMonthStep(Context context);

    List<MyWatchInfo.OxygenDayInfo.OxygenDay> getMonthOxygen(Context context);

    List<MyWatchInfo.TemperatureDayInfo.TemperatureDay> getMonthTemperature(Context context);

    List<MyWatchInfo.HeartDayInfo.HeartDay> getYearHeart(Context context);

    List<MyWatchInfo.SleepDayInfo.SleepDay> getYearSleep(Context context);

    List<MyWatchInfo.StepDayInfo.StepDay> getYearStep(Context context);

    List<MyWatchInfo.OxygenDayInfo.OxygenDay> getYearOxygen(Context context);

    List<MyWatchInfo.TemperatureDayInfo.TemperatureDay> getYearTemperature(Context context);

    /**
     * The today lookups each take a userId, unlike the last-day and history lookups below, which
     * take only the Context.
     */
    MyWatchInfo.HeartDayInfo.HeartDay getTodayHeart(Context context, int userId);

    MyWatchInfo.SleepDayInfo.SleepDay getTodaySleep(Context context, int userId);

    MyWatchInfo.StepDayInfo.StepDay getTodayStep(Context context, int userId);

    MyWatchInfo.OxygenDayInfo.OxygenDay getTodayOxygen(Context context, int userId);

    MyWatchInfo.TemperatureDayInfo.TemperatureDay getTodayTemperature(Context context, int userId);

    MyWatchInfo.HeartDayInfo.HeartDay getLastHeartDay(Context context);

    MyWatchInfo.SleepDayInfo.SleepDay getLastSleepDay(Context context);

    MyWatchInfo.StepDayInfo.StepDay getLastStepDay(Context context);

    MyWatchInfo.OxygenDayInfo.OxygenDay getLastOxygenDay(Context context);

    MyWatchInfo.TemperatureDayInfo.TemperatureDay getLastTemperatureDay(Context context);

    List<MyWatchInfo.HeartDayInfo.HeartDay> getHistoryHeartDay(Context context);

    List<MyWatchInfo.SleepDayInfo.SleepDay> getHistorySleepDay(Context context);

    List<MyWatchInfo.StepDayInfo.StepDay> getHistoryStepDay(Context context);

    List<MyWatchInfo.OxygenDayInfo.OxygenDay> getHistoryOxygenDay(Context context);

    List<MyWatchInfo.TemperatureDayInfo.TemperatureDay> getHistoryTemperatureDay(Context context);

    MyWatchInfo.SleepDayInfo.SleepDay getSleepByTime(Context context, int userId, int time);

    /**
     * Sleep uses two names for its pair: this order form is getSleepDayByTime and returns an int,
     * while the record form above is getSleepByTime.
     */
    int getSleepDayByTime(Context context, int userId, int time, String order);

    int insertOrUpdateSleepDayInfo(Context context, MyWatchInfo.SleepDayInfo.SleepDay sleepDay, boolean mustUpdate);

    /**
     * This overload takes an order string and returns an int, while the same name below returns
     * the record itself; the step, oxygen and temperature day lookups pair up the same way.
     */
    int getHeartDayByTime(Context context, int userId, int time, String order);

    MyWatchInfo.HeartDayInfo.HeartDay getHeartDayByTime(Context context, int userId, int time);

    int insertOrUpdateHeartDayInfo(Context context, MyWatchInfo.HeartDayInfo.HeartDay heartDay, boolean mustUpdate);

    int getStepDayByTime(Context context, int userId, int time, String order);

    MyWatchInfo.StepDayInfo.StepDay getStepDayByTime(Context context, int userId, int time);

    int insertOrUpdateStepDayInfo(Context context, MyWatchInfo.StepDayInfo.StepDay stepDay, boolean mustUpdate);

    int getOxygenDayByTime(Context context, int userId, int time, String order);

    MyWatchInfo.OxygenDayInfo.OxygenDay getOxygenDayByTime(Context context, int userId, int time);

    int insertOrUpdateOxygenDayInfo(Context context, MyWatchInfo.OxygenDayInfo.OxygenDay oxygenDay, boolean mustUpdate);

    int getTemperatureDayByTime(Context context, int userId, int time, String order);

    MyWatchInfo.TemperatureDayInfo.TemperatureDay getTemperatureDayByTime(Context context, int userId, int time);

    int insertOrUpdateTemperatureDayInfo(Context context, MyWatchInfo.TemperatureDayInfo.TemperatureDay temperatureDay, boolean mustUpdate);

    List<MyWatchInfo.AlarmInfo.Alarm> getAllAlarm(Context context);

    MyWatchInfo.AlarmInfo.Alarm getAlarmById(Context context, int id);

    int insertOrUpdateAlarmInfo(Context context, MyWatchInfo.AlarmInfo.Alarm alarm, boolean mustUpdate);

    /**
     * Returns a boolean, unlike the int from insertOrUpdateAlarmInfo, and is the only removal
     * method in this contract.
     */
    boolean removeAlarm(Context context, int alarmId);

    MyWatchInfo.UserInfo.User getUserByUsrID(Context context, int usrID);

    int insertOrUpdateUserInfo(Context context, MyWatchInfo.UserInfo.User user, boolean mustUpdate);

    HealthSportBean getHomeWatchSport(Context context);

    List<MyWatchInfo.WatchSportInfo.WatchSport> getLocalWatchSport(Context context);

    /**
     * startTime is an int here but a long in getWatchSportByStartTime below, so watch sport times
     * must be narrowed or widened to match.
     */
    List<MyWatchInfo.WatchSportInfo.WatchSport> getAllWatchSportByType(Context context, int type, int startTime);

    MyWatchInfo.WatchSportInfo.WatchSport getWatchSportByStartTime(Context context, int type, long startTime, String order);

    int insertOrUpdateWatchSportInfo(Context context, MyWatchInfo.WatchSportInfo.WatchSport sport, boolean mustUpdate);

    List<MyWatchInfo.StepDayInfo.StepDay> getLocalStepDay(Context context);

    List<MyWatchInfo.HeartDayInfo.HeartDay> getLocalHeartDay(Context context);

    List<MyWatchInfo.OxygenDayInfo.OxygenDay> getLocalOxygenDay(Context context);

    List<MyWatchInfo.SleepDayInfo.SleepDay> getLocalSleepDay(Context context);

    List<MyWatchInfo.TemperatureDayInfo.TemperatureDay> getLocalTemperatureDay(Context context);

    /**
     * Takes an explicit int startTime and endTime pair, unlike the week, month and year queries,
     * which receive no range.
     */
    List<MyWatchInfo.TemperatureDayInfo.TemperatureDay> getOneDayHistoryTemperature(Context context, int startTime, int endTime);

    List<MyWatchInfo.OxygenDayInfo.OxygenDay> getOneDayHistoryOxygen(Context context, int startTime, int endTime);

    List<MyWatchInfo.SportInfo.Sport> getAllLocalSport(Context context);

    /**
     * Each ColumnarItem query takes an int step, and each of the week, month, year and today
     * groupings comes in a Sport form and a WatchSport form.
     */
    List<ColumnarItem> getDayOfWeekSport(Context context, int step);

    List<ColumnarItem> getDayOfMonthSport(Context context, int step);

    List<ColumnarItem> getMonthOfYearSport(Context context, int step);

    List<ColumnarItem> getDayOfWeekWatchSport(Context context, int step);

    List<ColumnarItem> getDayOfMonthWatchSport(Context context, int step);

    List<ColumnarItem> getMonthOfYearWatchSport(Context context, int step);

    List<ColumnarItem> getHourOfTodaySport(Context context, int step);

    List<ColumnarItem> getHourOfTodayWatchSport(Context context, int step);

    /**
     * Differs from the two-argument form above only by the extra int type.
     */
    List<ColumnarItem> getHourOfTodayWatchSport(Context context, int step,int type);

    /**
     * These five list queries take an int named id rather than userId, one for each daily record
     * kind.
     */
    List<MyWatchInfo.HeartDayInfo.HeartDay> getAllHeartDay(Context context, int id);
    List<MyWatchInfo.SleepDayInfo.SleepDay> getAllSleepDay(Context context, int id);
    List<MyWatchInfo.StepDayInfo.StepDay> getAllStepDay(Context context, int id);
    List<MyWatchInfo.OxygenDayInfo.OxygenDay> getAllOxygenDay(Context context, int id);
    List<MyWatchInfo.TemperatureDayInfo.TemperatureDay> getAllTemperatureDay(Context context, int id);
}
