/*
 * Processes each GPS fix of a workout. subscribe builds a GpsRecBean whose distance, speed and
 * altitude are measured against earlier fixes in the manager's gpsRecords. It appends the bean to
 * that shared list, adds to the running gpsDistance, sends a GpsParamsConfig to the device unless
 * the SDK is disabled, and emits the Location. Each fix is measured against the last one appended,
 * so arrival order decides which fix counts as previous. accept marks a sport record uploaded on
 * success, notifyCallback forwards device power, and execute passes a Set to the health client's
 * helper e.
 */
package androidx.health.platform.client.impl;

import android.bluetooth.BluetoothDevice;
import android.location.Location;
import android.os.RemoteException;

import androidx.health.platform.client.impl.ipc.RemoteFutureOperation;
import androidx.health.platform.client.service.IHealthDataService;

import com.evnenex.datastore.data.bean.GpsRecBean;
import com.evnenex.datastore.database.entity.SportEntity;
import com.evnenex.devices.uteatbsdk.UteAtbSdkManager;
import com.evnenex.iot.fit.request.SportRequest;
import com.mvvm.architecture.data.response.DataResult;
import com.yc.nadalsdk.bean.GpsParamsConfig;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.log.LogUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.Set;

import io.reactivex.functions.Consumer;
import e0.MathUtils;
import e6.DevicePower;
import app.util.AppGlobals;
import app.util.CoordinateConverter;
import l5.DevicePowerListener;
import params.ParamsHost;
import com.google.gson.Gson;
import io.reactivex.Observable; import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

/**
 * owner and data are reinterpreted per method. emitResult expects the SDK receiver and a Location
 * that may be null.
 */
public final class SportAndGpsCallbacks implements RemoteFutureOperation, ObservableOnSubscribe, Consumer, ParamsHost.Listener {
    /**
     * A SportRequest, BluetoothDevice, SystemReceiver or client, depending on which method runs.
     */
    public final Object owner;
    /**
     * The SportEntity, DevicePower, Location or Set that goes with owner.
     */
    public final Object data;

    public SportAndGpsCallbacks(Object owner, Object data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void accept(Object obj) {
        SportRequest sportRequest = (SportRequest) owner;
        SportEntity sportEntity = (SportEntity) data;
        DataResult dataResult = (DataResult) obj;
        
        // A null request throws here before the result is looked at.
        sportRequest.getClass();
        if (dataResult.isSuccess()) {
            sportEntity.setPost(1);
            // The entity is marked in memory first, so the row written carries post 1.
            sportRequest.repository.database.getSportDao().update(sportEntity);
        }
    }

    public final void notifyCallback(Object obj) {
        // Only this notifyCallback forwards anything: the stored device and power go to
        // onDevicePower.
        BluetoothDevice device = (BluetoothDevice) owner;
        DevicePower devicePower = (DevicePower) data;
        
        ((DevicePowerListener) obj).onDevicePower(device, devicePower);
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        UteAtbSdkManager.SystemReceiver receiver = (UteAtbSdkManager.SystemReceiver) owner;
        Location location = (Location) data;
        
        UteAtbSdkManager manager = receiver.manager;
        manager.getClass();
        // A null location skips tracking and the device push, but null is still emitted at the
        // end.
        if (location != null) {
            // The fix time, not the phone clock, sets the intervals used in the speed calculations
            // below.
            Date date = new Date(location.getTime());
            GpsRecBean gpsRecBean = new GpsRecBean(date, location);
            gpsRecBean.lat = location.getLatitude();
            gpsRecBean.lng = location.getLongitude();

            // With no earlier fix, distance, speed and altitude all start at zero.
            int recordCount = manager.gpsRecords.size();
            float speed = 0.0F;
            float distance;
            double altitude;

            if (recordCount > 0) {
                // The previous fix is the last element appended, that is, the one that arrived
                // just before this one.
                GpsRecBean lastGpsRecBean = manager.gpsRecords.get(manager.gpsRecords.size() - 1);
                distance = Math.abs(lastGpsRecBean.loc.distanceTo(location));
                // speed is first ten times the metres since the previous fix, then divided by the
                // seconds between the fixes. 5 m over 2 s gives 50, then 25. Equal timestamps make
                // that divisor zero, which gives Infinity, or NaN when the distance is also zero.
                speed = 10.0F * distance;
                // distance per second since the previous point
                float perSecond = speed / (((date.getTime() - lastGpsRecBean.getDate().getTime()) * 1.0F) / 1000.0F);
                // -999 stands for a fix without altitude. The device below reads getAltitude
                // directly instead.
                altitude = location.hasAltitude() ? location.getAltitude() : -999.0D;
                // A zero rate keeps ten times the distance as speed. With zero distance that is 0
                // too. Infinity and NaN are not zero, so they replace it.
                if (perSecond != 0.0F) {
                    speed = perSecond;
                }
            } else {
                // Unlike later fixes, the first one records altitude 0 even when the Location has
                // an altitude.
                altitude = 0.0D;
                distance = 0.0F;
            }

            // once enough points are stored, the speed is taken over the last interval
            if (AppGlobals.interval > 1 && manager.gpsRecords.size() >= AppGlobals.interval - 1) {
                // Reached with interval N > 1 and at least N-1 records. Speed becomes plain metres
                // per second from the record N-1 back: with interval 5 and 10 records, records[6].
                ArrayList<GpsRecBean> records = manager.gpsRecords;
                // With interval 2 this picks the last stored record, the same previous fix used
                // above.
                GpsRecBean recBean = records.get(records.size() - (AppGlobals.interval - 1));
                // This replaces any speed from the earlier step, without the factor of ten: 30 m
                // over 6 s gives 5. Equal timestamps again divide by zero.
                speed = Math.abs(location.distanceTo(recBean.loc)) / (((date.getTime() - recBean.getDate().getTime()) * 1.0F) / 1000.0F);
            }

            gpsRecBean.distance = distance;
            // The same rounding is applied again for the device config, so the record and the
            // device get the same speed.
            gpsRecBean.speed = MathUtils.roundSpeed(speed);
            gpsRecBean.alt = altitude;

            // The fix is appended only after both lookups, so the indexes above count earlier
            // fixes only.
            manager.gpsRecords.add(gpsRecBean);
            location.getSpeed();
            // gpsDistance is only ever added to in this method, so the total keeps growing across
            // fixes.
            manager.gpsDistance += distance;
            date.getTime();
            date.getTime();
            manager.getClass();
            // Distances go to the device in tenths of a metre, truncated: a total of 123.45 m
            // becomes 1234.
            int totalDistance = (int) (manager.gpsDistance * 10.0F);
            // Truncated toward zero, so 12.9 m becomes 12.
            int altitude2 = (int) location.getAltitude();
            // End time is in epoch seconds from the phone clock, not the fix time.
            int timestamp = (int) (System.currentTimeMillis() / 1000L);
            double latitude = MathUtils.round(location.getLatitude());
            double longitude = MathUtils.round(location.getLongitude());
            // The GCJ-02 pair is converted from the already rounded coordinates. Both pairs are
            // sent.
            double[] gcj = CoordinateConverter.offsetCoordinates(latitude, longitude);
            double gcjLatitude = MathUtils.round(gcj[0]);
            double gcjLongitude = MathUtils.round(gcj[1]);
            double bearing = MathUtils.round(location.getBearing());
            double accuracy = MathUtils.round(location.getAccuracy());

            GpsParamsConfig gpsParamsConfig = new GpsParamsConfig();
            gpsParamsConfig.setSpeed(MathUtils.roundSpeed(speed));
            gpsParamsConfig.setAltitude(altitude2);
            gpsParamsConfig.setTotalDistance(totalDistance);
            // The segment distance is scaled like the total: 4.56 m becomes 45.
            gpsParamsConfig.setDistance((int) (distance * 10.0F));
            // gpsStartTime is read as already set on the manager; this method never changes it.
            gpsParamsConfig.setStartTime(manager.gpsStartTime);
            gpsParamsConfig.setEndTime(timestamp);
            gpsParamsConfig.setGpsLatitude(latitude);
            gpsParamsConfig.setGpsLongitude(longitude);
            gpsParamsConfig.setGcj02Latitude(gcjLatitude);
            gpsParamsConfig.setGcj02Longitude(gcjLongitude);
            gpsParamsConfig.setBearing(bearing);
            gpsParamsConfig.setAccuracy(accuracy);

            // Cleared first so that each setGpsParams call carries exactly this one config.
            manager.cachedItems.clear();
            manager.cachedItems.add(gpsParamsConfig);

            // When disabled, the record list and total distance still advance. Only the device
            // call is skipped.
            if (!UteAtbSdkManager.isDisabled) {
                // The Response is only logged. A failed write does not stop the emission below.
                Response response = manager.uteBleConnection.setGpsParams(manager.cachedItems);
                LogUtils.d("UteAtbSdkManager", new StringBuilder("setGpsParams response =")
                        .append(new Gson().toJson(response))
                        .toString());
            }
        }
        // The stream is not completed here, so one subscription emits exactly one value per call.
        emitter.onNext(location);
    }

    @Override
    public final void execute(Object obj, com.google.common.util.concurrent.SettableFuture future) throws RemoteException {
        // The Set's contents are not checked here; the raw Set goes to helper e with the service
        // and the future.
        ServiceBackedHealthDataClient.e((ServiceBackedHealthDataClient) owner, (Set) data, (IHealthDataService) obj, future);
    }
}
