/*
 * Serves two kinds of request through one shared object: signed network calls and local storage
 * reads and writes. Each network method fills a key-sorted TreeMap with its own fields plus a
 * timestamp in seconds and a 16-length salt, signs that map with SignUtils and RSAUtils' private
 * key, adds the result under "sign", and passes the map to the Retrofit service. Each such call
 * runs on the io scheduler and delivers to the caller's or an inline BaseObserver on the main
 * thread. Most network methods cast the Context to LifecycleOwner so AutoDispose ends the
 * subscription with that lifecycle. The storage methods keep no state and forward every call
 * unchanged to a static DAO method.
 */
package com.evnenex.iot.fit.beniodata;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.evnenex.iot.fit.MyApplication;
import com.evnenex.datastore.data.bean.BaseBean;
import com.evnenex.iot.fit.beniobase.BaseEntry;
import com.evnenex.iot.fit.beniobase.BaseObserver;
import com.evnenex.datastore.data.bean.ColumnarItem;
import com.evnenex.datastore.data.bean.DeviceVersionBean;
import com.evnenex.iot.fit.beniodata.bean.HealthSportBean;
import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.iot.fit.beniodata.bean.TokenBean;
import com.evnenex.datastore.data.bean.WatchCenterBean;
import com.evnenex.datastore.data.bean.WeatherWeekBean;
import com.evnenex.iot.fit.beniodata.dao.AlarmDao;
import com.evnenex.iot.fit.beniodata.dao.HeartDayDao;
import com.evnenex.iot.fit.beniodata.dao.OxygenDayDao;
import com.evnenex.iot.fit.beniodata.dao.SleepDayDao;
import com.evnenex.iot.fit.beniodata.dao.SportDao;
import com.evnenex.iot.fit.beniodata.dao.StepDayDao;
import com.evnenex.iot.fit.beniodata.dao.TemperatureDayDao;
import com.evnenex.iot.fit.beniodata.dao.UserDao;
import com.evnenex.iot.fit.beniodata.dao.WatchSportDao;
import com.evnenex.iot.fit.beniodata.locality.MyWatchInfo.AlarmInfo.Alarm;
import com.evnenex.iot.fit.beniodata.locality.MyWatchInfo.HeartDayInfo.HeartDay;
import com.evnenex.iot.fit.beniodata.locality.MyWatchInfo.OxygenDayInfo.OxygenDay;
import com.evnenex.iot.fit.beniodata.locality.MyWatchInfo.SleepDayInfo.SleepDay;
import com.evnenex.iot.fit.beniodata.locality.MyWatchInfo.SportInfo.Sport;
import com.evnenex.iot.fit.beniodata.locality.MyWatchInfo.StepDayInfo.StepDay;
import com.evnenex.iot.fit.beniodata.locality.MyWatchInfo.TemperatureDayInfo.TemperatureDay;
import com.evnenex.iot.fit.beniodata.locality.MyWatchInfo.UserInfo.User;
import com.evnenex.iot.fit.beniodata.locality.MyWatchInfo.WatchSportInfo.WatchSport;
import com.evnenex.iot.fit.myapp.adapter.MyAdapterManager;
import com.evnenex.iot.fit.myapp.utils.EvnenexSystemUtils;
import com.evnenex.iot.fit.myapp.utils.DateUtils;
import com.evnenex.iot.fit.myapp.utils.OkUtils;
import com.evnenex.iot.fit.myapp.utils.RSAUtils;
import com.evnenex.iot.fit.myapp.utils.RetrofitUtil;
import com.evnenex.iot.fit.myapp.utils.SignUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * The only field is the shared instance, so one object can serve every caller and thread; all
 * per-request data lives in local maps built inside each method.
 */
public class WatchRepository implements MyWatchRepository {
    /**
     * volatile makes the write in getInstance visible to threads that read the field outside the
     * lock, so no thread can see a reference to a partly built object.
     */
    private static volatile WatchRepository instance = null;

    /**
     * 双重检查加锁机制
     */
    public static WatchRepository getInstance() {
        // The first check runs without locking: once the instance exists, every later caller
        // returns at once without synchronizing.
        if (instance == null) {
            synchronized (WatchRepository.class) {
                // The second check inside the lock is needed because two threads can both pass the
                // first check; it stops the second one from replacing the instance the first
                // already created.
                if (instance == null) {
                    instance = new WatchRepository();
                }
            }
        }
        return instance;
    }

    //登陆接口
    @Override
    public void userLogin(Context context, String account, String password, String country, int loginMethod,
                          BaseObserver<LoginBean> observer) {
        // TreeMap keeps keys in ascending order, so SignUtils receives them in a fixed order that
        // does not depend on insertion order; here that is account, code, others, password, salt,
        // timestamp.
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("account", account);
        params.put("password", password);
        // The country argument travels under the key "code" and loginMethod under "others", so the
        // server sees these key names, not the parameter names.
        params.put("code", country);
        params.put("others", loginMethod);
        // Integer division gives whole seconds and drops the remainder, for example 5250 ms
        // becomes 5.
        params.put("timestamp", System.currentTimeMillis() / 1000L);
        // A new salt is requested on every call, so two requests made within the same second still
        // give different maps to sign.
        params.put("salt", RSAUtils.getRandomString(16));
        // The signature covers every key put so far; "sign" is added only afterwards, so it is not
        // part of its own input, and any field put after this line would be sent outside the
        // signature.
        String sign = SignUtils.makeSign(params, RSAUtils.getPrivateKey());
        // Once inserted, "sign" sorts between "salt" and "timestamp"; that position does not
        // change what was signed.
        params.put("sign", sign);
        // subscribeOn runs the request on the io scheduler and observeOn delivers results on the
        // main thread. AutoDispose then ties the subscription to the lifecycle. The context must
        // be a LifecycleOwner, or the cast throws ClassCastException before subscribe is reached.
        RetrofitUtil.getInstance().initRetrofit().userLogin(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) context)))
                .subscribe(observer);

    }

    //注册接口
    @Override
    public void register(Context context, String account, String password,
                         BaseObserver<LoginBean> observer) {
        // Follows the same signing sequence as userLogin, with only account and password as
        // fields, and its reply uses the same LoginBean type.
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("account", account);
        params.put("password", password);
        params.put("timestamp", System.currentTimeMillis() / 1000L);
        params.put("salt", RSAUtils.getRandomString(16));
        String sign = SignUtils.makeSign(params, RSAUtils.getPrivateKey());
        params.put("sign", sign);
        RetrofitUtil.getInstance().initRetrofit().register(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) context)))
                .subscribe(observer);
    }

    //请求发送验证邮箱接口
    @Override
    public void sendEmail(Context context, String account, BaseObserver<BaseBean> observer) {
        // Besides timestamp and salt only the account is signed; the reply arrives as a plain
        // BaseBean.
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("account", account);
        params.put("timestamp", System.currentTimeMillis() / 1000L);
        params.put("salt", RSAUtils.getRandomString(16));
        String sign = SignUtils.makeSign(params, RSAUtils.getPrivateKey());
        params.put("sign", sign);
        RetrofitUtil.getInstance().initRetrofit().sendEmail(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) context)))
                .subscribe(observer);
    }

    //请求修改重置密码接口
    @Override
    public void findEvnenexPassword(Context context, String account, String newPassword,
                                  String securityCode, BaseObserver<BaseBean> observer) {
        // newPassword goes under "password" and securityCode under "code", the same key name that
        // userLogin uses for the country.
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("account", account);
        params.put("password", newPassword);
        params.put("code", securityCode);
        params.put("timestamp", System.currentTimeMillis() / 1000L);
        params.put("salt", RSAUtils.getRandomString(16));
        String sign = SignUtils.makeSign(params, RSAUtils.getPrivateKey());
        params.put("sign", sign);
        RetrofitUtil.getInstance().initRetrofit().findEvnenexPassword(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) context)))
                .subscribe(observer);
    }

    //用户编辑接口
    @Override
    public void userEdit(Context context, User user) {
        // The birthday is converted and logged before the map is built, so user must not be null,
        // and DateUtils.getStringToDate runs on every call even though birthday is not put in the
        // map.
        Log.e("WatchRepository", "user.birthday=" + DateUtils.getStringToDate(user.birthday));
        SortedMap<String, Object> params = new TreeMap<>();
        // Only a non-null, non-empty nickname is sent, under the key "lenovoAccount"; otherwise
        // the signed map holds just sync, salt and timestamp.
        if (user.nickname != null && user.nickname.length() > 0) {
            params.put("lenovoAccount", user.nickname);
        }
        long timestamps = System.currentTimeMillis() / 1000L;
        params.put("timestamp", timestamps);
        params.put("salt", RSAUtils.getRandomString(16));
        // The sync value is read from the device preferences at the moment of the call and signed
        // along with the other fields.
        int msg = MyApplication.getSpDeviceTools().get_msg_int();
        params.put("sync", msg);
        String sign = SignUtils.makeSign(params, RSAUtils.getPrivateKey());
        params.put("sign", sign);
        // There is no AutoDispose step here, so any Context is accepted and the subscription is
        // not bound to a lifecycle; the result goes to the inline observer below instead of one
        // from the caller.
        RetrofitUtil.getInstance().initRetrofit().userEdit(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>(context, "开始更新") {
                    @Override
                    protected void onSuccees(BaseEntry<BaseBean> baseBaseEntry) throws Exception {
                        // This log line runs for every response that reaches onSuccees, before the
                        // result code is checked.
                        Log.e("WatchRepository", "用户更新成功");
                        // Only a code that OkUtils.checkResult accepts sets the user-info-posted
                        // flag to true; any other code sets it to false, so the flag always
                        // reflects the last response received.
                        if (OkUtils.checkResult(baseBaseEntry.getCode())) {
                            MyApplication.getSpDeviceTools().setUserInfoPost(true);
                        } else {
                            MyApplication.getSpDeviceTools().setUserInfoPost(false);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        Log.e("WatchRepository", "用户更新失败");
                        // Every failure, network or otherwise, sets the same flag to false, so a
                        // failed edit never leaves it true.
                        MyApplication.getSpDeviceTools().setUserInfoPost(false);
                    }
                });
    }

    /**
     * Edits one integer field named by key. A key equal to "timestamp" or "salt" is overwritten by
     * the puts below, and "sign" is replaced after signing. For example, key "timestamp" with
     * value 7 is sent with the current seconds instead of 7.
     */
    @Override
    public void userEdit(Context context, String key, int value, BaseObserver<BaseBean> observer) {
        SortedMap<String, Object> params = new TreeMap<>();
        params.put(key, value);
        long timestamps = System.currentTimeMillis() / 1000L;
        params.put("timestamp", timestamps);
        params.put("salt", RSAUtils.getRandomString(16));
        String sign = SignUtils.makeSign(params, RSAUtils.getPrivateKey());
        params.put("sign", sign);
        // Like the String overload, this one neither casts the context nor uses AutoDispose, so
        // the observer's subscription is not disposed with any lifecycle.
        RetrofitUtil.getInstance().initRetrofit().userEdit(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * String variant of the single-field edit. It follows the same key-collision and signing order
     * as the int overload, with the value stored in the map as a String.
     */
    @Override
    public void userEdit(Context context, String key, String value, BaseObserver<BaseBean> observer) {
        SortedMap<String, Object> params = new TreeMap<>();
        params.put(key, value);
        long timestamps = System.currentTimeMillis() / 1000L;
        params.put("timestamp", timestamps);
        params.put("salt", RSAUtils.getRandomString(16));
        String sign = SignUtils.makeSign(params, RSAUtils.getPrivateKey());
        params.put("sign", sign);
        RetrofitUtil.getInstance().initRetrofit().userEdit(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getToken(Context context, BaseObserver<TokenBean> observer) {
        SortedMap<String, Object> params = new TreeMap<>();
        // The bucket name is fixed in code; callers cannot ask for a token for another bucket.
        params.put("bucket", "watch2-image");
        params.put("timestamp", System.currentTimeMillis() / 1000L);
        params.put("salt", RSAUtils.getRandomString(16));
        String sign = SignUtils.makeSign(params, RSAUtils.getPrivateKey());
        params.put("sign", sign);
        RetrofitUtil.getInstance().initRetrofit().getToken(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) context)))
                .subscribe(observer);
    }

    @Override
    public void getWatch(Context context, String deviceCode, String supportDate, int pageNum, int pageSize, BaseObserver<WatchCenterBean> observer) {
        SortedMap<String, Object> params = new TreeMap<>();
        // deviceCode is sent under the key "deviceName". pageNum and pageSize go out as given,
        // with no range check here.
        params.put("deviceName", deviceCode);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("timestamp", System.currentTimeMillis() / 1000L);
        params.put("salt", RSAUtils.getRandomString(16));
        String sign = SignUtils.makeSign(params, RSAUtils.getPrivateKey());
        params.put("sign", sign);
        RetrofitUtil.getInstance().initRetrofit().getWatch(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) context)))
                .subscribe(observer);
    }

    //固件升级接口
    @Override
    public void deviceUpdate(Context context, BaseObserver<DeviceVersionBean> observer) {
        SortedMap<String, Object> params = new TreeMap<>();
        // deviceCode is added only for WATCH_S8 and WATCH_S2PRO; other watch types send the
        // request without that key, so the signed map differs by watch type.
        if (MyApplication.getInstance().getType() == MyAdapterManager.WatchType.WATCH_S8 || MyApplication.getInstance().getType() == MyAdapterManager.WatchType.WATCH_S2PRO) {
            params.put("deviceCode", MyApplication.getSpDeviceTools().get_device_string_type());
        }
        params.put("timestamp", System.currentTimeMillis() / 1000L);

        // This is a substring match: a language value such as "zh" or "zh-CN" adds lang=zh, while
        // any language without "zh" sends no lang key at all.
        if (EvnenexSystemUtils.getSystemLanguage().contains("zh")) {
            params.put("lang", "zh");
        }
        params.put("salt", RSAUtils.getRandomString(16));
        String sign = SignUtils.makeSign(params, RSAUtils.getPrivateKey());
        params.put("sign", sign);
        RetrofitUtil.getInstance().initRetrofit().deviceUpdate(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) context)))
                .subscribe(observer);
    }


    /**
     * From here to getSportById each method forwards its arguments unchanged to a static DAO call
     * and returns that result directly. The repository adds no threading or caching of its own, so
     * each call runs on the caller's thread.
     */
    @Override
    public User getUserByUsrID(Context context, int uid) {
        return UserDao.getUserByUsrID(context, uid);
    }

    /**
     * isAdd is passed through as given, as in every insertOrUpdate method in this class.
     */
    @Override
    public int insertOrUpdateUserInfo(Context context, User user, boolean isAdd) {
        return UserDao.insertOrUpdateUserInfo(context, user, isAdd);
    }

    /**
     * Alarm operations take no uid, unlike the user-scoped daily-record methods that follow.
     */
    @Override
    public int insertOrUpdateAlarmInfo(Context context, Alarm alarm, boolean isAdd) {
        return AlarmDao.insertOrUpdateAlarmInfo(context, alarm, isAdd);
    }

    @Override
    public List<Alarm> getAllAlarm(Context context) {
        return AlarmDao.getAllAlarm(context);
    }

    @Override
    public Alarm getAlarmById(Context context, int id) {
        return AlarmDao.getAlarmById(context, id);
    }

    @Override
    public boolean removeAlarm(Context context, int alarmId) {
        // The DAO's boolean result is returned unchanged.
        return AlarmDao.removeAlarm(context, alarmId);
    }

    /**
     * Step records: the methods below mirror the sleep, heart, oxygen and temperature blocks, each
     * forwarding to its own DAO.
     */
    @Override
    public int insertOrUpdateStepDayInfo(Context context, StepDay stepDay, boolean isAdd) {
        return StepDayDao.insertOrUpdateStepDayInfo(context, stepDay, isAdd);
    }

    @Override
    public List<StepDay> getAllStepDay(Context context, int uid) {
        return StepDayDao.getAllStepDay(context, uid);
    }

    /**
     * Two overloads share this name. The one with deviceStringType returns an int from the DAO,
     * while the one without returns a StepDay; Java picks between them by argument count.
     */
    @Override
    public int getStepDayByTime(Context context, int uid, int startTime, String deviceStringType) {
        return StepDayDao.getStepDayByTime(context, uid, startTime, deviceStringType);
    }

    @Override
    public StepDay getStepDayByTime(Context context, int uid, int startTime) {
        return StepDayDao.getStepDayByTime(context, uid, startTime);
    }

    @Override
    public StepDay getTodayStep(Context context, int uid) {
        // Takes a uid, while the week, month and year lists below take only a Context.
        return StepDayDao.getTodayStep(context, uid);
    }


    @Override
    public List<StepDay> getWeekStep(Context context) {
        // The week, month, year, history, local and last queries pass no uid, so this class
        // applies no per-user filter to them.
        return StepDayDao.getWeekStep(context);
    }

    @Override
    public List<StepDay> getMonthStep(Context context) {
        return StepDayDao.getMonthStep(context);
    }

    @Override
    public List<StepDay> getYearStep(Context context) {
        return StepDayDao.getYearStep(context);
    }

    @Override
    public List<StepDay> getHistoryStepDay(Context context) {
        return StepDayDao.getHistoryStepDay(context);
    }

    @Override
    public List<StepDay> getLocalStepDay(Context context) {
        return StepDayDao.getLocalStepDay(context);
    }

    @Override
    public StepDay getLastStepDay(Context context) {
        return StepDayDao.getLastStepDay(context);
    }

    @Override
    public int insertOrUpdateSleepDayInfo(Context context, SleepDay sleepDay, boolean isAdd) {
        // Sleep records: the same set of forwarding calls as for steps, backed by SleepDayDao.
        return SleepDayDao.insertOrUpdateSleepDayInfo(context, sleepDay, isAdd);
    }

    @Override
    public List<SleepDay> getAllSleepDay(Context context, int uid) {
        return SleepDayDao.getAllSleepDay(context, uid);
    }

    @Override
    public int getSleepDayByTime(Context context, int uid, int sleepDate, String deviceStringType) {
        // Returns an int, while the lookup by date that returns the SleepDay record itself is
        // getSleepByTime below, under a different name instead of an overload.
        return SleepDayDao.getSleepDayByTime(context, uid, sleepDate, deviceStringType);
    }

    @Override
    public SleepDay getTodaySleep(Context context, int uid) {
        return SleepDayDao.getTodaySleep(context, uid);
    }

    @Override
    public SleepDay getSleepByTime(Context context, int uid, int lastSleepDate) {
        return SleepDayDao.getSleepByTime(context, uid, lastSleepDate);
    }

    @Override
    public List<SleepDay> getWeekSleep(Context context) {
        // Like the step lists, these sleep queries pass only the Context.
        return SleepDayDao.getWeekSleep(context);
    }

    @Override
    public List<SleepDay> getMonthSleep(Context context) {
        return SleepDayDao.getMonthSleep(context);
    }

    @Override
    public List<SleepDay> getYearSleep(Context context) {
        return SleepDayDao.getYearSleep(context);
    }

    @Override
    public List<SleepDay> getHistorySleepDay(Context context) {
        return SleepDayDao.getHistorySleepDay(context);
    }

    @Override
    public List<SleepDay> getLocalSleepDay(Context context) {
        return SleepDayDao.getLocalSleepDay(context);
    }

    @Override
    public SleepDay getLastSleepDay(Context context) {
        return SleepDayDao.getLastSleepDay(context);
    }

    @Override
    public int insertOrUpdateHeartDayInfo(Context context, HeartDay heartDay, boolean isAdd) {
        // Heart records: the same forwarding pattern, backed by HeartDayDao.
        return HeartDayDao.insertOrUpdateHeartDayInfo(context, heartDay, isAdd);
    }

    @Override
    public List<HeartDay> getAllHeartDay(Context context, int uid) {
        return HeartDayDao.getAllHeartDay(context, uid);
    }

    @Override
    public int getHeartDayByTime(Context context, int uid, int startTime, String deviceStringType) {
        // Overload by argument count: this form returns an int, and the three-argument form below
        // returns a HeartDay.
        return HeartDayDao.getHeartDayByTime(context, uid, startTime, deviceStringType);
    }

    @Override
    public HeartDay getHeartDayByTime(Context context, int uid, int startTime) {
        return HeartDayDao.getHeartDayByTime(context, uid, startTime);
    }

    @Override
    public HeartDay getTodayHeart(Context context, int uid) {
        return HeartDayDao.getTodayHeart(context, uid);
    }

    @Override
    public List<HeartDay> getWeekHeart(Context context) {
        // Like the other week, month and year queries, these pass only the Context.
        return HeartDayDao.getWeekHeart(context);
    }

    @Override
    public List<HeartDay> getMonthHeart(Context context) {
        return HeartDayDao.getMonthHeart(context);
    }

    @Override
    public List<HeartDay> getYearHeart(Context context) {
        return HeartDayDao.getYearHeart(context);
    }

    @Override
    public List<HeartDay> getHistoryHeartDay(Context context) {
        return HeartDayDao.getHistoryHeartDay(context);
    }

    @Override
    public List<HeartDay> getLocalHeartDay(Context context) {
        return HeartDayDao.getLocalHeartDay(context);
    }

    @Override
    public HeartDay getLastHeartDay(Context context) {
        return HeartDayDao.getLastHeartDay(context);
    }

    @Override
    public int insertOrUpdateOxygenDayInfo(Context context, OxygenDay oxygenDay, boolean add) {
        // Oxygen records: the flag is named add here rather than isAdd, and it is passed through
        // the same way.
        return OxygenDayDao.insertOrUpdateOxygenDayInfo(context, oxygenDay, add);
    }

    @Override
    public OxygenDay getOxygenDayByTime(Context context, int uid, int startTime) {
        // This three-argument form returns the OxygenDay record, and the four-argument overload
        // below returns an int.
        return OxygenDayDao.getOxygenDayByTime(context, uid, startTime);
    }

    @Override
    public List<OxygenDay> getAllOxygenDay(Context context, int uid) {
        return OxygenDayDao.getAllOxygenDay(context, uid);
    }

    @Override
    public int getOxygenDayByTime(Context context, int uid, int start_time, String deviceStringType) {
        // Differs from the lookup above only by the extra deviceStringType string, which makes
        // Java choose this int-returning form.
        return OxygenDayDao.getOxygenDayByTime(context, uid, start_time, deviceStringType);
    }

    @Override
    public OxygenDay getTodayOxygen(Context context, int uid) {
        return OxygenDayDao.getTodayOxygen(context, uid);
    }

    @Override
    public List<OxygenDay> getWeekOxygen(Context context) {
        return OxygenDayDao.getWeekOxygen(context);
    }

    @Override
    public List<OxygenDay> getMonthOxygen(Context context) {
        return OxygenDayDao.getMonthOxygen(context);
    }

    @Override
    public List<OxygenDay> getYearOxygen(Context context) {
        return OxygenDayDao.getYearOxygen(context);
    }

    @Override
    public List<OxygenDay> getHistoryOxygenDay(Context context) {
        return OxygenDayDao.getHistoryOxygenDay(context);
    }

    @Override
    public List<OxygenDay> getOneDayHistoryOxygen(Context context, int uid, int createTime) {
        // Unlike the oxygen week, month and year lists, this query is scoped by both uid and
        // createTime.
        return OxygenDayDao.getOneDayHistoryOxygen(context, uid, createTime);
    }

    @Override
    public List<OxygenDay> getLocalOxygenDay(Context context) {
        return OxygenDayDao.getLocalOxygenDay(context);
    }

    @Override
    public OxygenDay getLastOxygenDay(Context context) {
        return OxygenDayDao.getLastOxygenDay(context);
    }

    @Override
    public int insertOrUpdateTemperatureDayInfo(Context context, TemperatureDay temperatureDay, boolean isAdd) {
        // Temperature records: the same forwarding pattern, backed by TemperatureDayDao.
        return TemperatureDayDao.insertOrUpdateTemperatureDayInfo(context, temperatureDay, isAdd);
    }

    @Override
    public TemperatureDay getTemperatureDayByTime(Context context, int uid, int lastTemTime) {
        // Returns a TemperatureDay, while the overload with deviceStringType below returns an int.
        return TemperatureDayDao.getTemperatureDayByTime(context, uid, lastTemTime);
    }

    @Override
    public List<TemperatureDay> getAllTemperatureDay(Context context, int uid) {
        return TemperatureDayDao.getAllTemperatureDay(context, uid);
    }

    @Override
    public int getTemperatureDayByTime(Context context, int uid, int startTime, String deviceStringType) {
        return TemperatureDayDao.getTemperatureDayByTime(context, uid, startTime, deviceStringType);
    }

    @Override
    public TemperatureDay getTodayTemperature(Context context, int uid) {
        return TemperatureDayDao.getTodayTemperature(context, uid);
    }


    @Override
    public List<TemperatureDay> getWeekTemperature(Context context) {
        return TemperatureDayDao.getWeekTemperature(context);
    }

    @Override
    public List<TemperatureDay> getMonthTemperature(Context context) {
        return TemperatureDayDao.getMonthTemperature(context);
    }

    @Override
    public List<TemperatureDay> getYearTemperature(Context context) {
        return TemperatureDayDao.getYearTemperature(context);
    }

    @Override
    public List<TemperatureDay> getHistoryTemperatureDay(Context context) {
        return TemperatureDayDao.getHistoryTemperatureDay(context);
    }

    @Override
    public List<TemperatureDay> getOneDayHistoryTemperature(Context context, int uid, int createTime) {
        // Scoped by uid and createTime, like the one-day oxygen history above.
        return TemperatureDayDao.getOneDayHistoryTemperature(context, uid, createTime);
    }

    @Override
    public List<TemperatureDay> getLocalTemperatureDay(Context context) {
        return TemperatureDayDao.getLocalTemperatureDay(context);
    }

    @Override
    public TemperatureDay getLastTemperatureDay(Context context) {
        return TemperatureDayDao.getLastTemperatureDay(context);
    }

    @Override
    public HealthSportBean getHomeWatchSport(Context context) {
        // Returns a HealthSportBean from WatchSportDao, a bean type rather than one of the stored
        // record types used elsewhere in this class.
        return WatchSportDao.getHomeWatchSport(context);
    }

    @Override
    public int insertOrUpdateWatchSportInfo(Context context, WatchSport watchSport, boolean add) {
        // Watch-sport records: the flag is named add and is passed through unchanged.
        return WatchSportDao.insertOrUpdateWatchSportInfo(context, watchSport, add);
    }

    @Override
    public List<ColumnarItem> getHourOfTodayWatchSport(Context context, int sportType, int uid) {
        // This overload adds a sportType filter argument; the two-argument form below passes only
        // uid.
        return WatchSportDao.getHourOfTodayWatchSport(context, sportType, uid);
    }

    @Override
    public List<ColumnarItem> getHourOfTodayWatchSport(Context context, int uid) {
        return WatchSportDao.getHourOfTodayWatchSport(context, uid);
    }

    @Override
    public List<ColumnarItem> getDayOfWeekWatchSport(Context context, int uid) {
        // The hour, day-of-week, day-of-month and month-of-year queries return ColumnarItem lists,
        // the same item type the Sport block below uses.
        return WatchSportDao.getDayOfWeekWatchSport(context, uid);
    }

    @Override
    public List<ColumnarItem> getDayOfMonthWatchSport(Context context, int uid) {
        return WatchSportDao.getDayOfMonthWatchSport(context, uid);
    }

    @Override
    public List<ColumnarItem> getMonthOfYearWatchSport(Context context, int uid) {
        return WatchSportDao.getMonthOfYearWatchSport(context, uid);
    }

    @Override
    public List<WatchSport> getLocalWatchSport(Context context) {
        return WatchSportDao.getLocalWatchSport(context);
    }

    @Override
    public List<WatchSport> getAllWatchSportByType(Context context, int type, int uid) {
        return WatchSportDao.getAllWatchSportByType(context, type, uid);
    }

    @Override
    public WatchSport getWatchSportByStartTime(Context context, int uid, long startTime, String deviceStringType) {
        // startTime is a long here, while the daily-record lookups above take int times.
        return WatchSportDao.getWatchSportByStartTime(context, uid, startTime, deviceStringType);
    }

    @Override
    public int insertOrUpdateSportInfo(Context context, Sport sport, boolean add) {
        // Sport records: the same forwarding pattern, backed by SportDao.
        return SportDao.insertOrUpdateSportInfo(context, sport, add);
    }

    @Override
    public List<Sport> getAllSport(Context context, int uid) {
        return SportDao.getAllSport(context, uid);
    }

    @Override
    public List<Sport> getAllWalkSport(Context context) {
        // The walk, run, biking and local lists take only a Context, so no uid reaches the DAO.
        return SportDao.getAllWalkSport(context);
    }

    @Override
    public List<Sport> getAllRunSport(Context context) {
        return SportDao.getAllRunSport(context);
    }

    @Override
    public List<Sport> getAllBikingSport(Context context) {
        return SportDao.getAllBikingSport(context);
    }

    @Override
    public List<Sport> getAllLocalSport(Context context) {
        return SportDao.getAllLocalSport(context);
    }

    @Override
    public List<Sport> getAllLocalRunSport(Context context) {
        return SportDao.getAllLocalRunSport(context);
    }

    @Override
    public List<Sport> getAllLocalBikeSport(Context context) {
        return SportDao.getAllLocalBikeSport(context);
    }

    @Override
    public Sport getSportByTime(Context context, long timeStart) {
        // Looks a sport up by a long start time alone, with no uid.
        return SportDao.getSportByTime(context, timeStart);
    }

    @Override
    public List<ColumnarItem> getHourOfTodaySport(Context context, int uid) {
        return SportDao.getHourOfTodaySport(context, uid);
    }

    @Override
    public List<ColumnarItem> getDayOfWeekSport(Context context, int uid) {
        return SportDao.getDayOfWeekSport(context, uid);
    }

    @Override
    public List<ColumnarItem> getDayOfMonthSport(Context context, int uid) {
        return SportDao.getDayOfMonthSport(context, uid);
    }

    @Override
    public List<ColumnarItem> getMonthOfYearSport(Context context, int uid) {
        return SportDao.getMonthOfYearSport(context, uid);
    }

    @Override
    public Sport getSportById(Context context, int sportId) {
        // The last storage method; after it comes the final network call.
        return SportDao.getSportById(context, sportId);
    }

    @Override
    public void getSevenWeather(Context context, String lon, String lat, String unit, BaseObserver<WeatherWeekBean> observer) {
        // lon and lat are sent as the caller's strings under their own names, with no parsing or
        // range check here.
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("lon", lon);
        params.put("lat", lat);
        params.put("timestamp", System.currentTimeMillis() / 1000L);
        params.put("salt", RSAUtils.getRandomString(16));
        String sign = SignUtils.makeSign(params, RSAUtils.getPrivateKey());
        params.put("sign", sign);
        // Like the userEdit overloads, this call neither casts the context nor uses AutoDispose,
        // so any Context is accepted and the observer stays subscribed regardless of any
        // lifecycle.
        RetrofitUtil.getInstance().initRetrofit().getSevenWeather(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
