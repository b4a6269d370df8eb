/*
 * Pushes three display settings to the watch in a fixed order: time format, language together with
 * a distance-unit flag, and temperature unit. Each response is only logged. A tag string is then
 * emitted. The ParamsHost listener role does nothing.
 */
package app.devicesync;

import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.datastore.data.enums.DistanceUnit;
import com.evnenex.datastore.data.enums.TemperatureUnit;
import com.evnenex.datastore.data.enums.TimeFormat;
import com.evnenex.devices.uteatbsdk.UteAtbSdkManager;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.TimeDisplay;
import com.yc.nadalsdk.log.LogUtils;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable; import io.reactivex.ObservableOnSubscribe;
import params.ParamsHost;

public final class DeviceSettingsSync implements ObservableOnSubscribe, ParamsHost.Listener {
    public final Object target;
    public final int timeFormat;

    public DeviceSettingsSync(Object target, int timeFormat) {
        this.target = target;
        this.timeFormat = timeFormat;
    }

    public final void onParams(Object obj) {
        // the received data source is not used
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        UteAtbSdkManager manager = (UteAtbSdkManager)this.target;
        TimeDisplay timeDisplay = new TimeDisplay();
        // Only the 24-hour code maps to device format 2. Every other value, including unknown
        // codes, maps to 1. For example, passing HOUR_FORMAT_24's code gives setTimeFormat(2).
        if (this.timeFormat == TimeFormat.HOUR_FORMAT_24.getCode()) {
            timeDisplay.setTimeFormat(2);
        } else {
            timeDisplay.setTimeFormat(1);
        }
        Response response = manager.uteBleConnection.setTimeDisplay(timeDisplay);
        LogUtils.e("UteAtbSdkManager", "setTimeDisplay  response = " + com.blankj.utilcode.util.GsonUtils.toJson(response));
        // The stored distance unit defaults to metric. The flag is true only when the stored value
        // equals the imperial unit, so a missing setting sends 0.
        boolean imperial = DeviceConfig.getInstance().getDeviceConfigInt(DeviceConfigType.DistanceUnit, DistanceUnit.METRICE.getUnit()) == DistanceUnit.MPERIAL.getUnit();
        // The manager's language type is sent together with the distance flag, 1 for imperial and
        // 0 for metric.
        Response response2 = manager.uteBleConnection.setLanguage(manager.getLanguageType(), imperial ? 1 : 0);
        LogUtils.d("UteAtbSdkManager", "setLanguage  response = " + com.blankj.utilcode.util.GsonUtils.toJson(response2));
        // The same variable is reused for temperature. Here the default is Fahrenheit, so a
        // missing setting sends 1, unlike the distance default above.
        imperial = DeviceConfig.getInstance().getDeviceConfigInt(DeviceConfigType.TemperatureUnit, TemperatureUnit.FAHRENHEIT.getUnit()) == TemperatureUnit.FAHRENHEIT.getUnit();
        Response response3 = manager.uteBleConnection.setTemperatureUnit(imperial ? 1 : 0);
        LogUtils.d("UteAtbSdkManager", "setTemperatureUnit  response = " + com.blankj.utilcode.util.GsonUtils.toJson(response3));
        // The tag is emitted regardless of the three responses.
        emitter.onNext((Object)"UteAtbSdkManager");
    }
}
