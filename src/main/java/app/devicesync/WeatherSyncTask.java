/*
 * Pushes weather to the watch on each subscription: first the forecast config passed in, then a
 * today config built from the current conditions. Each response is logged as JSON. The emitted
 * value is the fixed tag string whatever either response says, so subscribers learn only that both
 * calls returned.
 */
package app.devicesync;

import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.bean.WeatherWeekBean;
import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.datastore.data.enums.TemperatureUnit;
import com.evnenex.devices.uteatbsdk.UteAtbSdkManager;
import com.yc.nadalsdk.bean.FutureWeatherConfig;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.TodayWeatherConfig;
import com.yc.nadalsdk.log.LogUtils;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable; import io.reactivex.ObservableOnSubscribe;
import app.weather.WeatherTypeMapper;

public final class WeatherSyncTask implements ObservableOnSubscribe {

    public final UteAtbSdkManager manager;
    public final WeatherWeekBean.CurrentBean currentWeather;
    public final FutureWeatherConfig weatherConfig;

    public WeatherSyncTask(UteAtbSdkManager manager, FutureWeatherConfig weatherConfig, WeatherWeekBean.CurrentBean currentWeather) {
        this.manager = manager;
        this.weatherConfig = weatherConfig;
        this.currentWeather = currentWeather;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        UteAtbSdkManager it = manager;
        FutureWeatherConfig futureWeatherConfig = this.weatherConfig;
        WeatherWeekBean.CurrentBean currentBean = this.currentWeather;
        Response futureWeather = it.uteBleConnection.setFutureWeather(futureWeatherConfig);
        LogUtils.d("UteAtbSdkManager", "setFutureWeather response is " + com.blankj.utilcode.util.GsonUtils.toJson(futureWeather));
        // Temperatures and UV are cast to int, which truncates toward zero, so 23.7 becomes 23 and
        // -2.5 becomes -2.
        TodayWeatherConfig todayWeatherConfig = new TodayWeatherConfig();
        todayWeatherConfig.setCityName(currentBean.getCity());
        todayWeatherConfig.setCurrentTemperature((int) currentBean.getCurTemp());
        todayWeatherConfig.setPublishSource("Internet");
        // Unit 1 marks Fahrenheit, and the stored unit defaults to Fahrenheit when unset, so a
        // fresh config also sends 1.
        todayWeatherConfig.setUnit(DeviceConfig.getInstance().getDeviceConfigInt(DeviceConfigType.TemperatureUnit, TemperatureUnit.FAHRENHEIT.getUnit()) == TemperatureUnit.FAHRENHEIT.getUnit() ? 1 : 0);
        // The publish time is the current Unix time in seconds, taken when the command is built,
        // not when the weather was fetched.
        todayWeatherConfig.setPublishTime((int) (System.currentTimeMillis() / 1000));
        // The current weather type is mapped through WeatherTypeMapper to the phenomenon code sent
        // to the watch.
        todayWeatherConfig.setPhenomenon(WeatherTypeMapper.toPhenomenon(currentBean.getType()));
        todayWeatherConfig.setLowest((int) currentBean.getMinTemp());
        todayWeatherConfig.setHighest((int) currentBean.getMaxTemp());
        todayWeatherConfig.setHum(currentBean.getHumidity());
        todayWeatherConfig.setUv((int) currentBean.getUv());
        Response todayWeather = it.uteBleConnection.setTodayWeather(todayWeatherConfig);
        LogUtils.d("UteAtbSdkManager", "setTodayWeather response is " + com.blankj.utilcode.util.GsonUtils.toJson(todayWeather));
        // This line is reached whenever neither call throws, so a failed response still emits.
        emitter.onNext("UteAtbSdkManager");
    }
}
