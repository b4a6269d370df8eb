/*
 * Backs the data page. It picks which health columns to show for the bound watch model, reads
 * today's sport records from the local database as LiveData, and fetches paged heart, sleep,
 * oxygen, step, temperature and sport history from the server. Every fetch builds a sorted
 * parameter map, adds a timestamp and a random salt, and signs the map. It then subscribes on the
 * io scheduler and delivers results on the main thread. Each data type has its own page counter,
 * which is read into the request. The result handlers receive this request and the requested time.
 */
package com.evnenex.iot.fit.request;

import android.text.TextUtils;

import androidx.health.platform.client.impl.ipc.AiHistoryAndErrorCallbacks;
import androidx.lifecycle.LiveData;

import app.devicesync.ActionConsumer;
import app.request.handler.ActionCallback;
import app.request.handler.DataResultConsumer;
import app.request.handler.HeartRideResultConsumer;
import app.request.handler.OxygenDataCallback;
import app.request.handler.SleepDataConsumer;
import app.request.handler.StepDataCallback;
import app.request.handler.WatchSportResultConsumer;
import app.util.KeyUtils;
import app.util.RequestSigner;
import app.watch.settings.DataItem;
import app.watch.settings.HomeDataItems;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.database.dao.WatchSportDao;
import com.evnenex.datastore.database.entity.WatchSportEntity;
import com.evnenex.devices.enums.DeviceModelEnum;
import com.evnenex.devices.zhblesdk.GenericCallback;
import com.blankj.utilcode.util.Utils;
import com.kunminx.architecture.domain.result.MutableResult;
import com.mvvm.architecture.data.response.DataResult;
import com.mvvm.architecture.domain.request.Requester;

import storage.DatabaseHolder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import api.repository.AccountApi;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class DataPageRequest extends Requester {
    public final MutableResult<DataResult<List<DataItem>>> dataResult = new MutableResult<>();

    public String mPendingMac;
    public DeviceConfig deviceConfig;
    public AppConfigs appConfigs;
    /**
     * Each updateColumnList call clears and refills this list. The posted DataResult carries this
     * same list instance, so a later update changes the list that earlier observers received.
     */
    public ArrayList<DataItem> selectedColumns;

    public DatabaseHolder sportRepository;
    /**
     * Page counters start at 1 and are sent as the page parameter. This class only reads them, and
     * the plain page field serves the watch sport fetch.
     */
    public int sleepPage = 1;
    public int stepPage = 1;
    public int heartPage = 1;
    public int oxygenPage = 1;
    public int temperaturePage = 1;
    public int page = 1;

    public DataPageRequest() {
        deviceConfig = DeviceConfig.getInstance();
        appConfigs = AppConfigs.getInstance();
        selectedColumns = new ArrayList<>();
        sportRepository = new DatabaseHolder(Utils.getApp());
    }

    /**
     * With no bound device or an empty device name, the base six columns are used in the order
     * heart, sleep, temperature, calorie, oxygen, sport. With a device, the same six are added and
     * then adjusted per model. Either way the list is posted through dataResult.
     */
    public final void updateColumnList(HomeDataItems items) {
        selectedColumns.clear();
        if (!deviceConfig.isHasBindDevice() || TextUtils.isEmpty(deviceConfig.getDeviceName())) {
            // 基础布局
            selectedColumns.add(items.heartItem);
            selectedColumns.add(items.sleepItem);
            selectedColumns.add(items.temperatureItem);
            selectedColumns.add(items.calorieItem);
            selectedColumns.add(items.oxygenItem);
            selectedColumns.add(items.sportItem);
        } else {
            DeviceModelEnum model = DeviceModelEnum.fromDeviceName(deviceConfig.getDeviceName());

            selectedColumns.add(items.heartItem);
            selectedColumns.add(items.sleepItem);
            selectedColumns.add(items.temperatureItem);
            selectedColumns.add(items.calorieItem);
            selectedColumns.add(items.oxygenItem);
            selectedColumns.add(items.sportItem);

            // Per-model adjustments, keyed by the model's enum ordinal; a name of no known model
            // (the default stack) keeps the base six
            switch (model == null ? -1 : model.ordinal()) {
                // These ordinals match the ones DevicePageRequest.buildDeviceItems switches on, so
                // reordering DeviceModelEnum changes both lists.
                case 5:
                case 15:
                case 16:
                    // remove drops the first matching item and stress is appended last. Ordinals
                    // 5, 15 and 16 therefore give heart, sleep, calorie, oxygen, sport, stress.
                    selectedColumns.remove(items.temperatureItem);
                    selectedColumns.add(items.stressItem);
                    break;
                case 8:
                case 9:
                case 10:
                case 11:
                case 13:
                case 14:
                    selectedColumns.remove(items.temperatureItem);
                    break;
                case 3:
                    selectedColumns.remove(items.oxygenItem);
                    break;
                case 12:
                case 17:
                    selectedColumns.remove(items.temperatureItem);
                    selectedColumns.remove(items.sportItem);
                    break;
                default:
                    break;
            }
        }

        DataResult<List<DataItem>> result = new DataResult<>();
        result.setData(selectedColumns);
        dataResult.setValue(result);
    }

    /**
     * Returns the DAO's LiveData for the current user and device between
     * DatabaseHolder.todayStart() and todayEnd(), and the caller observes it for the rows. The log
     * line only records the two bounds.
     */
    public final LiveData<List<WatchSportEntity>> loadTodaySport() {
        DatabaseHolder holder = this.sportRepository;
        int startTime = DatabaseHolder.todayStart();
        int endTime = DatabaseHolder.todayEnd();
        WatchSportDao watchSportDao = holder.database.getWatchSportDao();
        com.blankj.utilcode.util.LogUtils.d("WatchSportEntity",
                "today starTime is " + startTime + " endTime is " + endTime);
        return watchSportDao.getTodayEntity(holder.userId, DatabaseHolder.currentDevice(), startTime, endTime);
    }

    /**
     * When nowTime is 0 or negative, time is left out of both the request and the signature. The
     * sign is computed over every entry present at that point, including timestamp and salt. It is
     * added last so that it does not cover itself.
     */
    public final void requestHeartData(int nowTime) {
        TreeMap<String, Object> params = new TreeMap<>();
        if (nowTime > 0) {
            params.put("time", nowTime);
        }
        params.put("pageSize", 500);
        params.put("page", heartPage);
        long timestamp = System.currentTimeMillis() / 1000; // 当前时间戳（秒）
        params.put("timestamp", timestamp);

        String salt = KeyUtils.generateRandomString();
        params.put("salt", salt);

        String secretKey = KeyUtils.readKeyFromAssets();
        // A TreeMap walks its keys in sorted order (page, pageSize, salt, time, timestamp), so the
        // order that signParams sees is fixed regardless of put order.
        String signature = RequestSigner.signParams(params, secretKey);
        params.put("sign", signature);
        // Success goes to HeartRideResultConsumer with this request and nowTime, and errors go to
        // GenericCallback.
        addDisposable(AccountApi.instance.retrofitApi.getHeartDay(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new HeartRideResultConsumer(this, nowTime, 0),
                        new GenericCallback(this, 1)));
    }

    /**
     * Same signed recipe as requestHeartData, using sleepPage and getSleepDay. Errors go to
     * ActionCallback.
     */
    public final void requestSleepData(int nowTime) {
        TreeMap<String, Object> params = new TreeMap<>();
        if (nowTime > 0) {
            params.put("time", nowTime);
        }
        params.put("pageSize", 500);
        params.put("page", sleepPage);
        long timestamp = System.currentTimeMillis() / 1000; // 当前时间戳（秒）
        params.put("timestamp", timestamp);

        String salt = KeyUtils.generateRandomString();
        params.put("salt", salt);

        String secretKey = KeyUtils.readKeyFromAssets();
        String signature = RequestSigner.signParams(params, secretKey);
        params.put("sign", signature);
        addDisposable(AccountApi.instance.retrofitApi.getSleepDay(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SleepDataConsumer(this, nowTime),
                        new ActionCallback(this, 1)));
    }

    /**
     * Same recipe with oxygenPage and getOxygenDay. The success handler gets this request and
     * nowTime.
     */
    public final void requestOxygenData(int nowTime) {
        TreeMap<String, Object> params = new TreeMap<>();
        if (nowTime > 0) {
            params.put("time", nowTime);
        }
        params.put("pageSize", 500);
        params.put("page", oxygenPage);
        long timestamp = System.currentTimeMillis() / 1000; // 当前时间戳（秒）
        params.put("timestamp", timestamp);

        String salt = KeyUtils.generateRandomString();
        params.put("salt", salt);

        String secretKey = KeyUtils.readKeyFromAssets();
        String signature = RequestSigner.signParams(params, secretKey);
        params.put("sign", signature);
        addDisposable(AccountApi.instance.retrofitApi.getOxygenDay(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new OxygenDataCallback(this, nowTime),
                        new androidx.constraintlayout.core.state.BirthdayAndSyncResetCallbacks(this, 1)));
    }

    /**
     * Same recipe with stepPage and getStepDay, plus a debug log of the requested time.
     */
    public final void requestStepData(int nowTime) {
        TreeMap<String, Object> params = new TreeMap<>();
        com.blankj.utilcode.util.LogUtils.d("DataPageRequest", "getStepData time is " + nowTime);
        if (nowTime > 0) {
            params.put("time", nowTime);
        }
        params.put("pageSize", 500);
        params.put("page", stepPage);
        long timestamp = System.currentTimeMillis() / 1000; // 当前时间戳（秒）
        params.put("timestamp", timestamp);

        String salt = KeyUtils.generateRandomString();
        params.put("salt", salt);

        String secretKey = KeyUtils.readKeyFromAssets();
        String signature = RequestSigner.signParams(params, secretKey);
        params.put("sign", signature);
        addDisposable(AccountApi.instance.retrofitApi.getStepDay(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new StepDataCallback(this, nowTime),
                        new ActionConsumer(this, 1)));
    }

    /**
     * Same recipe with temperaturePage and getTemperatureDay.
     */
    public final void requestTemperatureData(int nowTime) {
        TreeMap<String, Object> params = new TreeMap<>();
        if (nowTime > 0) {
            params.put("time", nowTime);
        }
        params.put("pageSize", 500);
        params.put("page", temperaturePage);
        long timestamp = System.currentTimeMillis() / 1000; // 当前时间戳（秒）
        params.put("timestamp", timestamp);

        String salt = KeyUtils.generateRandomString();
        params.put("salt", salt);

        String secretKey = KeyUtils.readKeyFromAssets();
        String signature = RequestSigner.signParams(params, secretKey);
        params.put("sign", signature);
        addDisposable(AccountApi.instance.retrofitApi.getTemperatureDay(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DataResultConsumer(this, nowTime, 0),
                        new AiHistoryAndErrorCallbacks(this, 1)));
    }

    /**
     * Same recipe written inline with the shared page counter. The sign argument is evaluated
     * before its put, so the map still has no sign entry when it is signed.
     */
    public final void requestWatchSportData(int nowTime) {
        TreeMap<String, Object> params = new TreeMap<>();
        if (nowTime > 0) {
            params.put("time", nowTime);
        }
        params.put("pageSize", 500);
        params.put("page", page);
        params.put("timestamp", System.currentTimeMillis() / 1000);
        params.put("salt", KeyUtils.generateRandomString());
        params.put("sign", RequestSigner.signParams(params, KeyUtils.readKeyFromAssets()));
        addDisposable(AccountApi.instance.retrofitApi.getWatchSport(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new WatchSportResultConsumer(this, nowTime), throwable -> { }));
    }
}
