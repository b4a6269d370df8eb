/*
 * Handles the result of a location lookup. On success, it requests a week of weather for the
 * coordinates and the current language code from the account API. Results go to
 * WeatherAndStressCallbacks, which receives this callback and the location, and errors go to
 * DeviceTypeHandler(3). On failure, it only writes a log message.
 */
package app.devicesync;

import android.location.Location;

import api.repository.AccountApi;
import app.util.LocaleUtils;
import app.util.LocationHelper;
import com.evnenex.devices.uteatbsdk.UteAtbSdkManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class LocationReportCallback implements LocationHelper.ResultCallback {
    public final UteAtbSdkManager manager;

    public LocationReportCallback(UteAtbSdkManager uteatbsdkmanager)
    {
        manager = uteatbsdkmanager;
    }

    @Override
    public final void onError()
    {
        // Only logs a fixed message. No retry or fallback request is made.
        com.blankj.utilcode.util.LogUtils.d("UteAtbSdkManager", "\u5B9A\u4F4D\u5931\u8D25");
    }

    @Override
    public final void onResult(Object obj)
    {
        // A result that is not a Location throws ClassCastException here.
        obj = (Location)obj;
        com.blankj.utilcode.util.LogUtils.d("UteAtbSdkManager", "\u5B9A\u4F4D\u6210\u529F");
        String s = LocaleUtils.getLanguageCode();
        // Longitude is passed before latitude, both as decimal strings. The request runs on the io
        // scheduler and results are delivered on the Android main thread.
        AccountApi.instance.queryWeatherWeek(String.valueOf(((Location) (obj)).getLongitude()), String.valueOf(((Location) (obj)).getLatitude()), s).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new androidx.health.platform.client.impl.WeatherAndStressCallbacks(this, ((Location) (obj))), new DeviceTypeHandler(3));
    }
}
