/*
 * Syncs workout records with the server: uploadRides and uploadRuns send each locally stored ride
 * or run not yet marked as posted, and loadRun and loadRide fetch pages of history. Every request
 * puts its fields into a sorted TreeMap, adds a timestamp in seconds and a random salt, and signs
 * the map with a key read from assets before sending. Calls run on the io scheduler and results
 * arrive on the main thread. Uploads mark an entity as posted only after a successful reply, and
 * each subscription is handed to addDisposable.
 */
package com.evnenex.iot.fit.request;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.request.handler.DataResultConsumer;
import app.request.handler.HeartRideResultConsumer;
import app.util.KeyUtils;
import app.util.RequestSigner;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.database.entity.SportEntity;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.mvvm.architecture.domain.request.Requester;

import api.repository.AccountApi;

import io.reactivex.schedulers.Schedulers;

import storage.DatabaseHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class SportRequest extends Requester {

    /**
     * Local store that supplies both the sport DAO and the current userId.
     */
    public DatabaseHolder repository = new DatabaseHolder(Utils.getApp());
    public DeviceConfig deviceConfig = DeviceConfig.getInstance();
    /**
     * Page numbers sent by loadRun and loadRide; nothing in this class advances them.
     */
    public int runPage = 1;
    public int ridePage = 1;

    public SportRequest() {
        AppConfigs.getInstance();
    }

    public final void uploadRides() {
        // Rides are the entities of sport type 2 for the current user.
        List<SportEntity> sportEntities = repository.database.getSportDao().getAllSportTypeData(repository.userId, 2);
        for (int i = 0; i < sportEntities.size(); i++) {
            SportEntity sportEntity = sportEntities.get(i);
            if (sportEntity.getPost() == 1) { //已经上传过了
                continue;
            }
            // A TreeMap keeps its keys sorted, so the fields reach the signer in the same order
            // every time.
            TreeMap<String, Object> params = new TreeMap<>();
            params.put("upload", 1);
            // Times are stored in milliseconds and sent as whole seconds cast to int.
            params.put("startTime", (int) (sportEntity.getStartTime() / 1000));
            params.put("place", 1);
            params.put("endTime", (int) (sportEntity.getEndTime() / 1000));
            params.put("type", sportEntity.getSport_type());

            params.put("dataSource", 1);

            // These goal and statistic fields are sent as a constant 1 (or 1.0) and are not taken
            // from the entity.
            params.put("calorieGoal", 1);
            params.put("distanceGoal", 1.0);
            params.put("timeGoal", 1);
            params.put("altitude", 1);
            params.put("stride", 1);

            // Float.valueOf and Integer.valueOf throw on non-numeric strings, which stops the loop
            // and leaves later entities unsent.
            params.put("calorie", Float.valueOf(sportEntity.getConsumption()));
            params.put("distanceTotal", Float.valueOf(sportEntity.getDistance()));
            params.put("timeTotal", sportEntity.getDuration());
            params.put("stepNumTotal", 1);
            params.put("speedAverage", Integer.valueOf(sportEntity.getSpeed()));
            params.put("speedQuickest", 1);
            params.put("speedSlowest", 1);
            params.put("strideFrequencyAverage", 1);
            params.put("strideFrequencyQuickest", 1);
            params.put("strideFrequencySlowest", 1);
            params.put("heartRateAverage", 1);
            params.put("heartRateQuickest", 1);
            params.put("heartRateSlowest", 1);
            // The timestamp is in seconds and the salt is new for each request, so two otherwise
            // identical maps sign differently.
            params.put("timestamp", System.currentTimeMillis() / 1000);
            params.put("salt", KeyUtils.generateRandomString());
            // The signature covers only the keys added so far; sign and trackList are put
            // afterwards and are not part of it.
            String signature = RequestSigner.signParams(params, KeyUtils.readKeyFromAssets());
            params.put("sign", signature);
            params.put("trackList", sportEntity.getTrackList());
            // The success handler runs on the main thread and writes post = 1 back through the
            // DAO. On error only a log line is written; post stays 0, so the next call picks the
            // ride up again.
            addDisposable(AccountApi.instance.retrofitApi.postSportRide(params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(result -> {
                        // a sent ride is marked so that it is not sent again
                        if (result.isSuccess()) {
                            sportEntity.setPost(1);
                            repository.database.getSportDao().update(sportEntity);
                        }
                    }, error -> LogUtils.e("SportRequest", "postSportRideData fail", error.getMessage())));
        }
    }

    public final void uploadRuns() {
        ArrayList<SportEntity> sportEntities = new ArrayList<>();
        // Runs combine sport types 3 and 1; either query may come back null or empty and is then
        // skipped.
        List<SportEntity> sport_run_data = repository.database.getSportDao().getAllSportTypeData(repository.userId, 3);
        List<SportEntity> sport_simple_data = repository.database.getSportDao().getAllSportTypeData(repository.userId, 1);
        if (sport_run_data != null && sport_run_data.size() > 0) {
            sportEntities.addAll(sport_run_data);
        }
        if (sport_simple_data != null && sport_simple_data.size() > 0) {
            sportEntities.addAll(sport_simple_data);
        }
        for (int i = 0; i < sportEntities.size(); i++) {
            SportEntity sportEntity = sportEntities.get(i);
            if (sportEntity.getPost() == 1) { //已经上传过了
                continue;
            }
            TreeMap<String, Object> params = new TreeMap<>();
            params.put("upload", 1);
            params.put("startTime", (int) (sportEntity.getStartTime() / 1000));
            params.put("place", 1);
            params.put("endTime", (int) (sportEntity.getEndTime() / 1000));
            params.put("type", sportEntity.getSport_type());

            params.put("dataSource", 1);

            params.put("calorieGoal", 1);
            params.put("distanceGoal", 1.0);
            params.put("timeGoal", 1);
            params.put("altitude", 1);
            params.put("stride", 1);

            params.put("calorie", Float.valueOf(sportEntity.getConsumption()));
            params.put("distanceTotal", Float.valueOf(sportEntity.getDistance()));
            params.put("timeTotal", sportEntity.getDuration());
            params.put("stepNumTotal", 1);
            params.put("speedAverage", Integer.valueOf(sportEntity.getSpeed()));
            params.put("speedQuickest", 1);
            params.put("speedSlowest", 1);
            params.put("strideFrequencyAverage", 1);
            params.put("strideFrequencyQuickest", 1);
            params.put("strideFrequencySlowest", 1);
            params.put("heartRateAverage", 1);
            params.put("heartRateQuickest", 1);
            params.put("heartRateSlowest", 1);
            params.put("timestamp", System.currentTimeMillis() / 1000);
            params.put("salt", KeyUtils.generateRandomString());
            String signature = RequestSigner.signParams(params, KeyUtils.readKeyFromAssets());
            params.put("sign", signature);
            params.put("trackList", sportEntity.getTrackList());
            addDisposable(AccountApi.instance.retrofitApi.postSportRun(params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(result -> {
                        if (result.isSuccess()) {
                            // On success the whole signed parameter map, trackList included, is
                            // logged as JSON at error level.
                            LogUtils.e("SportRequest", "postSportRunData success post data is " + GsonUtils.toJson(params));
                            sportEntity.setPost(1);
                            repository.database.getSportDao().update(sportEntity);
                        }
                    }, error -> LogUtils.e("SportRequest", "postSportRunData fail", error.getMessage())));
        }
    }


    /**
     * Fetches one page of up to 500 runs; time is added only when startTime is positive, so 0 or
     * less leaves it out of the request.
     */
    public final void loadRun(int startTime) {
        TreeMap<String, Object> params = new TreeMap<>();
        if (startTime > 0) {
            params.put("time", startTime);
        }
        params.put("pageSize", 500);
        params.put("page", runPage);
        params.put("timestamp", System.currentTimeMillis() / 1000);
        params.put("salt", KeyUtils.generateRandomString());
        String signature = RequestSigner.signParams(params, KeyUtils.readKeyFromAssets());
        params.put("sign", signature);
        // The reply goes to DataResultConsumer together with this request and startTime.
        addDisposable(AccountApi.instance.retrofitApi.getSportRun(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DataResultConsumer(this, startTime, 1), error -> LogUtils.e("SportRequest", error.getMessage())));

    }

    /**
     * Same as loadRun but for rides, using ridePage and handing the reply to
     * HeartRideResultConsumer.
     */
    public final void loadRide(int startTime) {
        TreeMap<String, Object> params = new TreeMap<>();
        if (startTime > 0) {
            params.put("time", startTime);
        }
        params.put("pageSize", 500);
        params.put("page", ridePage);
        params.put("timestamp", System.currentTimeMillis() / 1000);
        params.put("salt", KeyUtils.generateRandomString());
        String signature = RequestSigner.signParams(params, KeyUtils.readKeyFromAssets());
        params.put("sign", signature);
        addDisposable(AccountApi.instance.retrofitApi.getSportRide(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new HeartRideResultConsumer(this, startTime, 1), error -> LogUtils.e("SportRequest", error.getMessage())));

    }

}
